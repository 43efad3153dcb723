package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's own holder of the application context (set by the Application at start), with the
 * short toast the screens show.
 */
public final class c_2 {
    public static Context b;

    private c_2() {
    }

    public static void Q(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
