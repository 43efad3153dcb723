/*
 * Binds saved devices into swipe rows, each with three click targets: the row itself, the map
 * layout and the delete layout. setItems replaces the whole list and redraws every row. Delete
 * removes nothing here. It opens a confirm dialog on the DeviceListFragment that callback targets
 * and passes the device's mac on in TaggedCallback 2.
 */
package app.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceListItem;
import com.zalverio.audio.ui.DeviceFindGoogleActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SwipeDeviceItemBindingImpl;
import app.databinding.TaggedCallback;
import app.device.ui.DeviceListFragment;
import app.device.ui.DeviceListObserver;
import app.dialog.CommonDialogFragment;
import app.ui.listeners.ActionClickListener;

import datasource.CallbackDispatcher;

/**
 * Saved devices as swipe rows (item_device). A tap connects (ActionClickListener 1); the revealed
 * menu finds the device on the map or, once confirmed, deletes it (TaggedCallback 2).
 */
public final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.SwipeViewHolder> {
    /** Its target is the DeviceListFragment. */
    public CallbackDispatcher callback;
    public DeviceListObserver itemClickListener;
    public final List<DeviceListItem> items = new ArrayList<>();

    /**
     * Copies the caller's elements into items, so later changes to the caller's list don't show.
     * notifyDataSetChanged rebinds every row without diffing.
     */
    public final void setItems(List list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final SwipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SwipeViewHolder(new SwipeDeviceItemBindingImpl(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false)));
    }

    @Override
    public final void onBindViewHolder(@NonNull SwipeViewHolder holder, int position) {
        DeviceListItem item = items.get(position);
        SwipeDeviceItemBindingImpl binding = holder.binding;
        binding.device = item;
        // Setting device alone does not redraw the row. Bit 1 of dirtyFlags marks it as changed
        // under the binding's own lock, and requestRebind then schedules the update.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.requestRebind();
        binding.root.setOnClickListener(new ActionClickListener(this, 1, item));
        // The map screen gets the device's mac as the "mac" extra.
        binding.secondLayout.setOnClickListener(view -> view.getContext().startActivity(
                new Intent(view.getContext(), DeviceFindGoogleActivity.class).putExtra("mac", item.getMac())));
        binding.firstLayout.setOnClickListener(view -> {
            // The swipe menu closes first, whatever the dialog's outcome.
            binding.swipeLayout.close();
            // Without callback, a tap on delete only closes the menu.
            if (callback == null) {
                return;
            }
            // callback.target must be a DeviceListFragment; any other target fails with a
            // ClassCastException.
            DeviceListFragment fragment = (DeviceListFragment) callback.target;
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.title = fragment.getString(R.string.tips);
            dialog.message = fragment.getString(R.string.delete_device_tip);
            dialog.callback = new TaggedCallback(fragment, item.getMac(), 2);
            // Shown on the fragment's child manager, so the dialog belongs to that fragment.
            dialog.show(fragment.getChildFragmentManager(), fragment.tag);
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's binding so onBindViewHolder can reach its views.
     */
    public static final class SwipeViewHolder extends RecyclerView.ViewHolder {
        public final SwipeDeviceItemBindingImpl binding;

        public SwipeViewHolder(SwipeDeviceItemBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
