package app.device.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DeviceListBinding;

public final class DeviceListObserver implements Observer {

    public final DeviceListFragment owner;

    public DeviceListObserver(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null list is treated like an empty one: the flag becomes false and the adapter is
        // cleared with a new empty list.
        List devices = (List) obj;
        DeviceListFragment deviceListFragment = this.owner;
        MutableLiveData hasDevices = deviceListFragment.hasDevices;
        if (devices != null) {
            // The flag holds true only when at least one device is present.
            hasDevices.setValue(devices.size() > 0);
            deviceListFragment.adapter.setItems(devices);
        } else {
            hasDevices.setValue(Boolean.FALSE);
            deviceListFragment.adapter.setItems(new ArrayList());
        }
        deviceListFragment.binding.llAddDevice.setVisibility(((Boolean) hasDevices.getValue()).booleanValue() ? View.GONE : View.VISIBLE);
        // When the flag is true, the empty view is GONE and the list VISIBLE. When it is false,
        // the values are swapped, so exactly one of the two is visible.
        DeviceListBinding deviceListBinding = deviceListFragment.binding;
        deviceListBinding.rvDeviceList.setVisibility(!((Boolean) hasDevices.getValue()).booleanValue() ? View.GONE : View.VISIBLE);
    }
}
