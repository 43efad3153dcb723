/*
 * Holds the change-password screen's root layout, its three password inputs and the submit button
 * as final fields; getRoot returns the root layout for use as content.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.view.PasswordCustomLayout;

/**
 * Views of the change-password screen, in constructor order.
 */
public final class ActivityEditPasswordBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * oldPasswordEdit, passwordEdit and confirmPasswordEdit share one type, so only constructor
     * position tells them apart.
     */
    public final PasswordCustomLayout oldPasswordEdit;
    public final PasswordCustomLayout passwordEdit;
    public final PasswordCustomLayout confirmPasswordEdit;
    public final TextView submitButton;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Swapping two of the password arguments still compiles but binds the wrong input to each
     * field, so keep the order in step with the field list.
     */
    public ActivityEditPasswordBinding(ConstraintLayout root, PasswordCustomLayout oldPasswordEdit, PasswordCustomLayout passwordEdit, PasswordCustomLayout confirmPasswordEdit, TextView submitButton) {
        this.root = root;
        this.oldPasswordEdit = oldPasswordEdit;
        this.passwordEdit = passwordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.submitButton = submitButton;
    }
}
