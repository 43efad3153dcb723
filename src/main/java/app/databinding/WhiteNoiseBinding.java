/*
 * Holds the white noise page's root, four image views and three text views as final fields;
 * getRoot returns the root layout for use as content.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the white noise page, in constructor order.
 */
public final class WhiteNoiseBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * ivPlayOrPause, ivSelectMusic and ivTiming act as controls; ivWhiteNoiseBg is the background
     * image; all four share the ImageView type.
     */
    public final ImageView ivPlayOrPause;
    public final ImageView ivSelectMusic;
    public final ImageView ivTiming;
    public final ImageView ivWhiteNoiseBg;
    public final TextView tvTimeWelcome;
    public final TextView tvWelcome;
    public final TextView tvWnoiseName;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Eight arguments in field order; the three TextViews are tvTimeWelcome, tvWelcome,
     * tvWnoiseName, and a swap among them compiles silently.
     */
    public WhiteNoiseBinding(ConstraintLayout root, ImageView ivPlayOrPause, ImageView ivSelectMusic, ImageView ivTiming, ImageView ivWhiteNoiseBg, TextView tvTimeWelcome, TextView tvWelcome, TextView tvWnoiseName) {
        this.root = root;
        this.ivPlayOrPause = ivPlayOrPause;
        this.ivSelectMusic = ivSelectMusic;
        this.ivTiming = ivTiming;
        this.ivWhiteNoiseBg = ivWhiteNoiseBg;
        this.tvTimeWelcome = tvTimeWelcome;
        this.tvWelcome = tvWelcome;
        this.tvWnoiseName = tvWnoiseName;
    }
}
