/*
 * Holds the device list page's root, two add-device containers and the device RecyclerView as
 * final fields; getRoot returns the root layout for use as content.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the device list page, in constructor order.
 */
public final class DeviceListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout llAddDevice;
    public final LinearLayout llAddDeviceTwo;
    public final RecyclerView rvDeviceList;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * llAddDevice and llAddDeviceTwo share a type, so only argument order keeps them apart.
     */
    public DeviceListBinding(ConstraintLayout root, LinearLayout llAddDevice, LinearLayout llAddDeviceTwo, RecyclerView rvDeviceList) {
        this.root = root;
        this.llAddDevice = llAddDevice;
        this.llAddDeviceTwo = llAddDeviceTwo;
        this.rvDeviceList = rvDeviceList;
    }
}
