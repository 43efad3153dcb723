/*
 * Holds the device scan screen's root and its device list, both set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the device scan screen, in constructor order.
 */
public final class ActivityDeviceAddBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvDeviceList;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Both views are stored exactly as passed, with no checks; the caller must find them before
     * constructing this.
     */
    public ActivityDeviceAddBinding(ConstraintLayout root, RecyclerView rvDeviceList) {
        this.root = root;
        this.rvDeviceList = rvDeviceList;
    }
}
