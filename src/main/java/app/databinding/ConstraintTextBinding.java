package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a layout with a single TextView under a ConstraintLayout root. getRoot() returns that
 * root.
 */
public final class ConstraintTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final TextView textView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public ConstraintTextBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.textView = textView;
    }
}
