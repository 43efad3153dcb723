/*
 * Holds the account management screen's root and three of its views. All four are final and set
 * once by the constructor; getRoot hands back the root, as ViewBinding requires.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the account management screen, in constructor order.
 */
public final class ActivityAccountManageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout editPhoneLayout;
    public final LinearLayout editPasswordLayout;
    public final TextView deleteAccountText;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The views are stored exactly as passed, with no null checks. The two LinearLayout parameters
     * share a type, so swapping them still compiles.
     */
    public ActivityAccountManageBinding(ConstraintLayout root, LinearLayout editPhoneLayout, LinearLayout editPasswordLayout, TextView deleteAccountText) {
        this.root = root;
        this.editPhoneLayout = editPhoneLayout;
        this.editPasswordLayout = editPasswordLayout;
        this.deleteAccountText = deleteAccountText;
    }
}
