/*
 * Holds a white-noise row's root layout, its Material image and its name text as final fields,
 * plus an int kind tag; getRoot returns the root.
 */
package app.device;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of a white-noise row (item_white_noise, kind 20): the root, the image and the name.
 */
public final class MultiModeWorker implements ViewBinding {
    /**
     * Set from the constructor's last argument and never changed afterwards.
     */
    public final int kind;
    public final ConstraintLayout root;
    public final ShapeableImageView image;
    public final TextView name;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * kind comes last in the argument list but is stored first; the order of assignments has no
     * effect since none reads another field.
     */
    public MultiModeWorker(ConstraintLayout root, ShapeableImageView image, TextView name, int kind) {
        this.kind = kind;
        this.root = root;
        this.image = image;
        this.name = name;
    }
}
