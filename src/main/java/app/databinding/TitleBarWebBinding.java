package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalverio.audio.view.TitleBarLayout;

/**
 * Views of a layout with a TitleBarLayout and a WebView under one ConstraintLayout root.
 * getRoot() returns the root.
 */
public final class TitleBarWebBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final TitleBarLayout titleBar;
    public final WebView webView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Arguments run root, title bar, web view.
     */
    public TitleBarWebBinding(ConstraintLayout constraintLayout, TitleBarLayout titleBarLayout, WebView webView) {
        this.root = constraintLayout;
        this.titleBar = titleBarLayout;
        this.webView = webView;
    }
}
