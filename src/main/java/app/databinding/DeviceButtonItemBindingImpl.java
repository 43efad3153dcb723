/*
 * Concrete binding for the device row. The constructor maps the inflated tree into an array, keeps
 * the views, marks bindings pending and asks for a rebind. executeBindings then copies the
 * device's image, MAC and name into the views. dirtyFlags is read and written under this object's
 * lock in every method here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceListItem;

public final class DeviceButtonItemBindingImpl extends DeviceButtonItemBinding {
    /**
     * Maps view id sl_bt_earphone to slot 4 of the five-slot array that mapBindings fills.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending-change bits. executeBindings updates the views only when bit 0 or bit 1 is set (mask
     * 3).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.sl_bt_earphone, 4);
    }

    public DeviceButtonItemBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        int productImageResId;
        String str2;
        String str3;
        // The flags are taken and cleared under the lock. A change that arrives during binding
        // then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceListItem deviceListItem = this.device;
        // With no device, the views get image resource 0 and null texts, so the row is emptied
        // rather than left showing an earlier device.
        if ((j & 3) == 0 || deviceListItem == null) {
            productImageResId = 0;
            str2 = null;
            str3 = null;
        } else {
            productImageResId = deviceListItem.getProductImageResId();
            String mac = deviceListItem.getMac();
            str2 = deviceListItem.getDeviceName();
            str3 = mac;
        }
        if ((j & 3) != 0) {
            this.iconView.setImageResource(productImageResId);
            com.bumptech.glide.UiUtils.setTextIfChanged(this.macText, str3);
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
        // Five slots: 0 is the root, 1 the icon, 2 the name, 3 the MAC (as the constructor indexes
        // them), and 4 the view keyed in VIEWS_WITH_IDS.
        Object[] objArr = new Object[5];
        mapBindings(view, objArr, VIEWS_WITH_IDS, true);
        return objArr;
    }

    private DeviceButtonItemBindingImpl(View view, Object[] objArr) {
        super(view, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.macText.setTag(null);
        this.nameText.setTag(null);
        // Storing this binding as a tag on the root lets code that holds only the view get its
        // binding back.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 pending makes the first executeBindings() pass bind all three views.
            this.dirtyFlags = 2L;
        }
        // Schedules executeBindings instead of running it now, so the first bind happens after
        // construction has finished.
        requestRebind();
    }
}
