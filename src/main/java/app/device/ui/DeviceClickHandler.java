/*
 * Sends a click on a device-list control to DeviceListFragment.startScan; every mode value leads
 * to that same scan call.
 */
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
        DeviceListFragment owner = this.owner;
        switch (this.mode) {
            case 0:
                owner.startScan();
                return;
            default:
                owner.startScan();
                return;
        }
    }
}
