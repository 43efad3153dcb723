/*
 * Gives the key settings screen typed access to its views: four RelativeLayout rows, one per key
 * gesture, each named like a TextView, plus a battery-case label and a top view. The constructor
 * only stores its arguments, and getRoot hands back the root layout.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the key settings screen, in constructor order.
 */
public final class KeySettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The four RelativeLayout rows pair by gesture name with the four click TextViews below.
     */
    public final RelativeLayout rlDouble;
    public final RelativeLayout rlLongPress;
    public final RelativeLayout rlSingle;
    public final RelativeLayout rlTriple;
    public final TextView tvBatteryCase;
    public final TextView tvDoubleClick;
    public final TextView tvLongPress;
    public final TextView tvSingleClick;
    public final TextView tvTripleClick;
    public final View viewTop;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Arguments come in the order double, long press, single, triple. Several arguments share a
     * type, so callers must pass views in exactly this order, or wrong views compile into the
     * wrong fields.
     */
    public KeySettingBinding(ConstraintLayout root, RelativeLayout rlDouble, RelativeLayout rlLongPress, RelativeLayout rlSingle, RelativeLayout rlTriple, TextView tvBatteryCase, TextView tvDoubleClick, TextView tvLongPress, TextView tvSingleClick, TextView tvTripleClick, View viewTop) {
        this.root = root;
        this.rlDouble = rlDouble;
        this.rlLongPress = rlLongPress;
        this.rlSingle = rlSingle;
        this.rlTriple = rlTriple;
        this.tvBatteryCase = tvBatteryCase;
        this.tvDoubleClick = tvDoubleClick;
        this.tvLongPress = tvLongPress;
        this.tvSingleClick = tvSingleClick;
        this.tvTripleClick = tvTripleClick;
        this.viewTop = viewTop;
    }
}
