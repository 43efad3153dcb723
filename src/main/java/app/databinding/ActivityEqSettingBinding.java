/*
 * Holds the EQ screen's root and its child views as final fields, among them a nested
 * EqSliderBinding for the slider panel, so screen code reaches views directly. getRoot returns
 * only this screen's root; the slider views are reached through icEqAdjust rather than through
 * fields here. The two custom-EQ rows come as matching pairs of container and check-mark image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the EQ screen; icEqAdjust is the included slider panel, in constructor order.
 */
public final class ActivityEqSettingBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * clEqCustom1 pairs with ivEqCustom1Checked below, and clEqCustom2 with ivEqCustom2Checked.
     */
    public final RelativeLayout clEqCustom1;
    public final RelativeLayout clEqCustom2;
    /**
     * A binding, not a view: its own root comes from icEqAdjust.getRoot(), and the sliders are its
     * fields.
     */
    public final EqSliderBinding icEqAdjust;
    public final ImageView ivEqCustom1Checked;
    public final ImageView ivEqCustom2Checked;
    public final LinearLayout llCustomEq;
    public final LinearLayout llPressEq;
    public final RecyclerView rvEqPreset;
    public final TextView tvEqConfirm;
    public final TextView tvEqMode;
    public final TextView tvEqReset;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Twelve arguments in field order; the two RelativeLayouts, the two ImageViews and the three
     * LinearLayouts are same-typed runs, so a swap inside a run compiles silently.
     */
    public ActivityEqSettingBinding(LinearLayout root, RelativeLayout clEqCustom1, RelativeLayout clEqCustom2, EqSliderBinding icEqAdjust, ImageView ivEqCustom1Checked, ImageView ivEqCustom2Checked, LinearLayout llCustomEq, LinearLayout llPressEq, RecyclerView rvEqPreset, TextView tvEqConfirm, TextView tvEqMode, TextView tvEqReset) {
        this.root = root;
        this.clEqCustom1 = clEqCustom1;
        this.clEqCustom2 = clEqCustom2;
        this.icEqAdjust = icEqAdjust;
        this.ivEqCustom1Checked = ivEqCustom1Checked;
        this.ivEqCustom2Checked = ivEqCustom2Checked;
        this.llCustomEq = llCustomEq;
        this.llPressEq = llPressEq;
        this.rvEqPreset = rvEqPreset;
        this.tvEqConfirm = tvEqConfirm;
        this.tvEqMode = tvEqMode;
        this.tvEqReset = tvEqReset;
    }
}
