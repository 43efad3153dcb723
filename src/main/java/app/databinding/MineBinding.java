/*
 * Holds the "me" page's root, a user header container with an avatar image and name text, and
 * seven YscocoItemRelativiLayout menu rows as final fields; getRoot returns the root layout. The
 * page code that builds this object attaches each row's action through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalverio.audio.view.YscocoItemRelativiLayout;

/**
 * Views of the "me" page, in constructor order.
 */
public final class MineBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * clUser holds ivUser and tvUserName; it is a separate ConstraintLayout from root.
     */
    public final ConstraintLayout clUser;
    /**
     * A Material ShapeableImageView, so any rounding comes from its shape appearance rather than
     * from a wrapping view.
     */
    public final ShapeableImageView ivUser;
    public final TextView tvUserName;
    /**
     * The seven menu rows share one type; their names alone tell each row's purpose.
     */
    public final YscocoItemRelativiLayout yslAboutUs;
    public final YscocoItemRelativiLayout yslAppVersion;
    public final YscocoItemRelativiLayout yslFeedBack;
    public final YscocoItemRelativiLayout yslPersonalInformation;
    public final YscocoItemRelativiLayout yslPrivacyPolicy;
    public final YscocoItemRelativiLayout yslUserAgreement;
    public final YscocoItemRelativiLayout yslSettings;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Eleven arguments; the rows follow field order yslAboutUs, yslAppVersion, yslFeedBack,
     * yslPersonalInformation, yslPrivacyPolicy, yslUserAgreement, yslSettings, and a swap compiles
     * silently.
     */
    public MineBinding(ConstraintLayout root, ConstraintLayout clUser, ShapeableImageView ivUser, TextView tvUserName, YscocoItemRelativiLayout yslAboutUs, YscocoItemRelativiLayout yslAppVersion, YscocoItemRelativiLayout yslFeedBack, YscocoItemRelativiLayout yslPersonalInformation, YscocoItemRelativiLayout yslPrivacyPolicy, YscocoItemRelativiLayout yslUserAgreement, YscocoItemRelativiLayout yslSettings) {
        this.root = root;
        this.clUser = clUser;
        this.ivUser = ivUser;
        this.tvUserName = tvUserName;
        this.yslAboutUs = yslAboutUs;
        this.yslAppVersion = yslAppVersion;
        this.yslFeedBack = yslFeedBack;
        this.yslPersonalInformation = yslPersonalInformation;
        this.yslPrivacyPolicy = yslPrivacyPolicy;
        this.yslUserAgreement = yslUserAgreement;
        this.yslSettings = yslSettings;
    }
}
