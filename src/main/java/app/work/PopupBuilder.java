package app.work;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a layout with a single image under its root: kind 28 the loading dialog's spinner,
 * kind 29 the splash picture.
 */
public final class PopupBuilder implements ViewBinding {
    public final View root;
    public final View firstView;
    public final int kind;

    public PopupBuilder(View root, View firstView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.kind = kind;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
