package app.work;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the loading dialog (dialog_loading, kind 28): the root and its spinning image.
 */
public final class PopupBuilder implements ViewBinding {
    public final int kind;
    public final Object root;
    public final Object firstView;

    @Override
    public final View getRoot() {
        return (View) this.root;
    }

    public PopupBuilder(ConstraintLayout root, ImageView firstView, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
    }
}
