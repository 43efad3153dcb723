package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's own holder of the application context (set by the Application at start), with the
 * short toast the screens show.
 */
public final class AppContext {
    public static Context context;

    private AppContext() {
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
