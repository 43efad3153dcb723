/*
 * View binding for a layout with three LinearLayouts and a TextView under a ConstraintLayout root.
 * It only stores the views, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThreeLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final TextView label;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;
    public final ConstraintLayout root;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * The three LinearLayouts become first, second and third in parameter order, and the TextView
     * becomes label.
     */
    public ThreeLayoutBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView) {
        this.root = constraintLayout;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.label = textView;
    }
}
