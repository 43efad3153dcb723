/*
 * View binding for a settings row with an icon, a Switch and four TextViews under a
 * ConstraintLayout root. It only stores the views and returns the root from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwitchSettingBinding implements androidx.viewbinding.ViewBinding {
    public final TextView actionText;

    public final ImageView iconView;

    public final Switch switchView;

    public final TextView detailText;
    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * The four TextViews are assigned in parameter order: title, subtitle, detail, then action
     * text.
     */
    public SwitchSettingBinding(ConstraintLayout constraintLayout, ImageView imageView, Switch switchView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = constraintLayout;
        this.iconView = imageView;
        this.switchView = switchView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
        this.actionText = textView4;
    }
}
