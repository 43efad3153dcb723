/*
 * Gives the settings screen typed access to its views: four navigation rows, a switch, the current
 * language label and the sign-out text. The constructor just stores each view, and getRoot returns
 * the root layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the settings screen, in constructor order.
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout llAccountManagement;
    public final LinearLayout llChangeLanguage;
    public final LinearLayout llPrivacyPolicy;
    public final LinearLayout llUserAgreement;
    /**
     * This is the platform android.widget.Switch; callers read and set its checked state directly.
     */
    public final Switch swRecordLocation;
    public final TextView tvLanguage;
    public final TextView tvSignOut;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The four LinearLayout arguments share a type, as do the two TextViews, so passing them out
     * of order still compiles.
     */
    public SettingsBinding(ConstraintLayout root, LinearLayout llAccountManagement, LinearLayout llChangeLanguage, LinearLayout llPrivacyPolicy, LinearLayout llUserAgreement, Switch swRecordLocation, TextView tvLanguage, TextView tvSignOut) {
        this.root = root;
        this.llAccountManagement = llAccountManagement;
        this.llChangeLanguage = llChangeLanguage;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llUserAgreement = llUserAgreement;
        this.swRecordLocation = swRecordLocation;
        this.tvLanguage = tvLanguage;
        this.tvSignOut = tvSignOut;
    }
}
