// Stand-in for AndroidPicker's BottomDialog (not served by Maven): a dialog at the bottom of the screen built from createContentView(), initView() and initData().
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
    public final Activity activity;
    /** The content view. */
    public View contentView;

    public BottomDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** Makes the content view. */
    public abstract View createContentView();

    /** Loads the data, after initView(). */
    public abstract void initData();

    /** Finds and sets up the views of the content view. */
    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = createContentView();
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
        initData();
    }
}
