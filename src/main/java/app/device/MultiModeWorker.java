package app.device;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of a white-noise row (item_white_noise, kind 20): payloadB the root, payloadC the image,
 * payloadD the name.
 */
public final class MultiModeWorker implements ViewBinding {
    public final int kind;
    public final Object payloadB;
    public final Object payloadC;
    public final Object payloadD;

    @Override
    public final View getRoot() {
        return (View) this.payloadB;
    }

    public MultiModeWorker(ConstraintLayout root, ShapeableImageView image, TextView name, int kind) {
        this.kind = kind;
        this.payloadB = root;
        this.payloadC = image;
        this.payloadD = name;
    }
}
