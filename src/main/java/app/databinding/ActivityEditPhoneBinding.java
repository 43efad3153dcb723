/*
 * Holds the change-phone screen's root layout, its phone and code inputs and two buttons as final
 * fields; getRoot returns the root layout for use as content.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the change-phone screen, in constructor order.
 */
public final class ActivityEditPhoneBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText phoneEdit;
    public final EditText codeEdit;
    public final TextView getCodeButton;
    public final TextView submitButton;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * phoneEdit and codeEdit are both EditText, as are the two TextView buttons, so argument order
     * alone decides which view lands in which field.
     */
    public ActivityEditPhoneBinding(ConstraintLayout root, EditText phoneEdit, EditText codeEdit, TextView getCodeButton, TextView submitButton) {
        this.root = root;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.getCodeButton = getCodeButton;
        this.submitButton = submitButton;
    }
}
