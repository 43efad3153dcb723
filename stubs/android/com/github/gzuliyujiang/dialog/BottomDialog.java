// Stand-in for AndroidPicker's BottomDialog (not served by Maven): a dialog at the bottom of the screen built from b(), d() and c().
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BottomDialog extends Dialog {
    /** The host activity. */
    public final Activity a;
    /** The content view. */
    public View b;

    public BottomDialog(Activity activity) {
        super(activity);
        a = activity;
    }

    /** Makes the content view. */
    public abstract View b();

    /** Loads the data, after d(). */
    public abstract void c();

    /** Finds and sets up the views of b. */
    public abstract void d();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = b();
        setContentView(b);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        d();
        c();
    }
}
