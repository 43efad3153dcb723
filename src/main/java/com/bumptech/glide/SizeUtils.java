package com.bumptech.glide;

import android.content.Context;
import android.util.TypedValue;

/**
 * The app's own size helpers: density-independent and scaled pixels to pixels.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /** dp in pixels, rounded to the nearest whole pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** sp in pixels. */
    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
