/*
 * Holds the firmware upgrade screen's root, a linear progress indicator and four text views as
 * final fields; getRoot returns the root layout for use as content.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of the firmware upgrade screen, in constructor order.
 */
public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A Material LinearProgressIndicator rather than a plain ProgressBar, so progress is set
     * through that component's own API.
     */
    public final LinearProgressIndicator piUpgrade;
    public final TextView tvDesc;
    public final TextView tvFirmwareVersion;
    public final TextView tvUpgrade;
    public final TextView tvUpgradeTip;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The four TextView arguments follow the field order tvDesc, tvFirmwareVersion, tvUpgrade,
     * tvUpgradeTip; same type means a swap compiles silently.
     */
    public ActivityFirmwareUpgradeBinding(ConstraintLayout root, LinearProgressIndicator piUpgrade, TextView tvDesc, TextView tvFirmwareVersion, TextView tvUpgrade, TextView tvUpgradeTip) {
        this.root = root;
        this.piUpgrade = piUpgrade;
        this.tvDesc = tvDesc;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvUpgrade = tvUpgrade;
        this.tvUpgradeTip = tvUpgradeTip;
    }
}
