/*
 * Holds the change-email screen's root layout and its four child views as final fields, so screen
 * code reaches each view directly instead of looking it up again; getRoot returns the root layout,
 * which is the view to install as the screen's content.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the change-email screen, in constructor order.
 */
public final class ActivityEditEmailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText emailEdit;
    public final EditText codeEdit;
    public final TextView getCodeButton;
    public final TextView submitButton;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Stores each argument as given, with no check; a null passed here stays null in its field and
     * only fails when that field is used.
     */
    public ActivityEditEmailBinding(ConstraintLayout root, EditText emailEdit, EditText codeEdit, TextView getCodeButton, TextView submitButton) {
        this.root = root;
        this.emailEdit = emailEdit;
        this.codeEdit = codeEdit;
        this.getCodeButton = getCodeButton;
        this.submitButton = submitButton;
    }
}
