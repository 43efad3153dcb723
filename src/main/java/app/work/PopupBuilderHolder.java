package app.work;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the splash screen (activity_splash, kind 29): the root and its image.
 */
public final class PopupBuilderHolder implements ViewBinding {
    public final int kind;
    public final Object root;
    public final Object firstView;

    @Override
    public final View getRoot() {
        return (View) this.root;
    }

    public PopupBuilderHolder(ConstraintLayout root, ImageView firstView, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
    }
}
