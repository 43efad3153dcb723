package app.device.ui;

import android.view.View;

public final class DeviceClickHandler implements View.OnClickListener {

    public final int mode;
    public final DeviceListFragment owner;

    public DeviceClickHandler(DeviceListFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int k1 = this.mode;
        DeviceListFragment owner = this.owner;
        // Every mode value, 0 or otherwise, does the same thing and starts a scan on the owning
        // list fragment.
        switch (k1) {
            case 0:
                k1 = DeviceListFragment.DEFAULT_CODE;
                owner.startScan();
                return;
            default:
                k1 = DeviceListFragment.DEFAULT_CODE;
                owner.startScan();
                return;
        }
    }
}
