/*
 * Abstract data-binding base for a swipeable device row. It keeps the swipe container, an inner
 * ConstraintLayout, two LinearLayouts, the icon and the two texts, plus the DeviceListItem that
 * the implementation binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalverio.audio.data.DeviceListItem;
import com.zalverio.audio.view.SwipeItemLayout;

public abstract class SwipeDeviceItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;
    public final TextView macText;
    public final TextView nameText;
    /**
     * Here root is an inner ConstraintLayout. The view passed to super is the top of the row,
     * which the implementation gives as the SwipeItemLayout.
     */
    public final ConstraintLayout root;
    public final SwipeItemLayout swipeLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout firstLayout;
    /**
     * Read by the implementation's executeBindings to fill the icon and texts and to set
     * visibility from the connection state.
     */
    public DeviceListItem device;
    public static final int DEFAULT_VALUE = 0;

    public SwipeDeviceItemBinding(View view, ConstraintLayout constraintLayout, ImageView iconView, SwipeItemLayout swipeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, TextView macText, TextView nameText) {
        super(view);
        this.root = constraintLayout;
        this.iconView = iconView;
        this.swipeLayout = swipeLayout;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.macText = macText;
        this.nameText = nameText;
    }
}
