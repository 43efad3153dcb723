/*
 * Holds the login screen's root, email and phone inputs, a password layout, an agreement check
 * layout and three text buttons as final fields; getRoot returns the root layout for use as
 * content.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.view.AgreementCheckLayout;
import com.zalverio.audio.view.PasswordCustomLayout;

/**
 * Views of the login screen, in constructor order.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * emailEdit and phoneEdit are both EditText; the binding holds both, so which one is shown or
     * read is up to the screen code.
     */
    public final EditText emailEdit;
    public final EditText phoneEdit;
    public final PasswordCustomLayout passwordEdit;
    /**
     * An AgreementCheckLayout, so reading its checked state goes through that class rather than a
     * CheckBox field.
     */
    public final AgreementCheckLayout agreement;
    public final TextView loginButton;
    public final TextView registerText;
    public final TextView forgetPasswordText;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Eight arguments in field order; the three trailing TextViews are loginButton, registerText,
     * forgetPasswordText, and a swap among them compiles silently.
     */
    public ActivityLoginBinding(ConstraintLayout root, EditText emailEdit, EditText phoneEdit, PasswordCustomLayout passwordEdit, AgreementCheckLayout agreement, TextView loginButton, TextView registerText, TextView forgetPasswordText) {
        this.root = root;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.agreement = agreement;
        this.loginButton = loginButton;
        this.registerText = registerText;
        this.forgetPasswordText = forgetPasswordText;
    }
}
