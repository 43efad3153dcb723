package views;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a dialog layout with four views under its root: kind 4 the policy dialog (agree,
 * disagree, tip, title), kind 5 the time picker (picker, cancel, ok, title).
 */
public final class BindingHolder implements ViewBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int kind;

    public BindingHolder(View root, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return root;
    }
}
