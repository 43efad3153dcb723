package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a layout with a single EditText under a ConstraintLayout root. getRoot() returns that
 * root.
 */
public final class ConstraintEditTextBinding implements androidx.viewbinding.ViewBinding {

    public final EditText editText;
    public final ConstraintLayout root;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public ConstraintEditTextBinding(ConstraintLayout constraintLayout, EditText editText) {
        this.root = constraintLayout;
        this.editText = editText;
    }
}
