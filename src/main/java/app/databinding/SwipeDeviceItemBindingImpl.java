/*
 * Concrete binding for the swipeable device row. The constructor maps the inflated tree into a
 * ten-slot array, keeps two extra views the base class lacks, marks bindings pending and requests
 * a rebind. executeBindings then pushes the device's image, MAC, name and connected state into the
 * views. The flags are read and cleared under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceListItem;
import com.zalverio.audio.view.SwipeItemLayout;

public final class SwipeDeviceItemBindingImpl extends SwipeDeviceItemBinding {
    /**
     * Id-mapped slots: clv_device at 6 becomes root, ll_find_device at 8 becomes secondLayout and
     * ll_delete at 9 becomes firstLayout. ll_slide goes to slot 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    /**
     * Taken from slot 4. Hiding it with INVISIBLE rather than GONE keeps its space in the layout.
     */
    public final LinearLayout deviceLayout;
    public final View overlayView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.clv_device, 6);
        VIEWS_WITH_IDS.put(R.id.ll_slide, 7);
        VIEWS_WITH_IDS.put(R.id.ll_find_device, 8);
        VIEWS_WITH_IDS.put(R.id.ll_delete, 9);
    }

    public SwipeDeviceItemBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean z;
        String str;
        boolean z3;
        String str2;
        // Read and clear under the lock, so that bits set by another thread during this pass are
        // kept for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceListItem deviceListItem = this.device;
        // Starts as VISIBLE. It becomes GONE for overlayView when z is false, that is, when the
        // device is connected.
        int i = View.VISIBLE;
        int i2 = 0;
        if ((j & 3) != 0) {
            if (deviceListItem != null) {
                i2 = deviceListItem.getProductImageResId();
                String mac = deviceListItem.getMac();
                boolean isConnected = deviceListItem.isConnected();
                str2 = deviceListItem.getDeviceName();
                str = mac;
                z3 = isConnected;
            } else {
                str2 = null;
                z3 = false;
                str = null;
            }
            z = !z3;
        } else {
            // In this branch the view updates below are skipped, because they test the same mask.
            str = null;
            z3 = false;
            z = false;
            str2 = null;
        }
        // Connected shows deviceLayout (VISIBLE) and hides overlayView (GONE). Disconnected
        // or null gives deviceLayout INVISIBLE and overlayView VISIBLE.
        if ((j & 3) != 0) {
            this.iconView.setImageResource(i2);
            this.deviceLayout.setVisibility(z3 ? View.VISIBLE : View.INVISIBLE);
            View view = this.overlayView;
            if (!z) {
                i = View.GONE;
            }
            view.setVisibility(i);
            com.bumptech.glide.UiUtils.setTextIfChanged(this.macText, str);
            com.bumptech.glide.UiUtils.setTextIfChanged(this.nameText, str2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private static Object[] mapBindings(View view) {
        // Ten slots: 0 is the swipe layout, 1 the icon, 2 the name, 3 the MAC, 4 deviceLayout, 5
        // overlayView, and 6 to 9 the views mapped by id.
        Object[] objArr = new Object[10];
        mapBindings(view, objArr, VIEWS_WITH_IDS, true);
        return objArr;
    }

    private SwipeDeviceItemBindingImpl(View view, Object[] objArr) {
        // The arguments follow the base constructor's order, so slot 9 goes to firstLayout and
        // slot 8 to secondLayout.
        super(view, (ConstraintLayout) objArr[6], (ImageView) objArr[1], (SwipeItemLayout) objArr[0], (LinearLayout) objArr[9], (LinearLayout) objArr[8], (TextView) objArr[3], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        this.swipeLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[4];
        this.deviceLayout = linearLayout;
        linearLayout.setTag(null);
        View view2 = (View) objArr[5];
        this.overlayView = view2;
        view2.setTag(null);
        this.macText.setTag(null);
        this.nameText.setTag(null);
        // Tags the top view with this binding, so the binding can be recovered from the view
        // alone.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Value 2 sets bit 1, which executeBindings() tests with mask 3, so the first pass binds every
            // view.
            this.dirtyFlags = 2L;
        }
        // Schedules the first executeBindings pass instead of running it during construction.
        requestRebind();
    }
}
