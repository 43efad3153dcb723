/*
 * Abstract data-binding base for a device list row. It holds the icon, MAC and name views found in
 * the inflated layout, plus the DeviceListItem that the implementation reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalverio.audio.data.DeviceListItem;

public abstract class DeviceButtonItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;
    public final TextView macText;
    public final TextView nameText;
    /**
     * Read by the implementation's executeBindings. Assigning it only changes the field: no dirty
     * bit is set here.
     */
    public DeviceListItem device;
    public static final int DEFAULT_VALUE = 0;

    public DeviceButtonItemBinding(View view, ImageView iconView, TextView macText, TextView nameText) {
        super(view);
        this.iconView = iconView;
        this.macText = macText;
        this.nameText = nameText;
    }
}
