/*
 * Keeps a scanned row's binding and gives its root to RecyclerView as the item view.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeviceButtonItemBinding;

/**
 * Holds a scanned-device row (item_device_scanned).
 */
public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final DeviceButtonItemBinding binding;

    public DeviceViewHolder(DeviceButtonItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
