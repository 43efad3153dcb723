/*
 * View binding that pairs a TitleBarLayout with a LinearLayout content area under a
 * ConstraintLayout root. Its fields are set once in the constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalverio.audio.view.TitleBarLayout;

public final class TitleBarContentBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout contentLayout;
    public final ConstraintLayout root;

    public final TitleBarLayout titleBar;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * In the parameter order, the content layout comes before the title bar.
     */
    public TitleBarContentBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TitleBarLayout titleBarLayout) {
        this.root = constraintLayout;
        this.contentLayout = linearLayout;
        this.titleBar = titleBarLayout;
    }
}
