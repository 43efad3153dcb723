/*
 * Keeps the binding of one small device row and uses the binding's root view as the row's
 * itemView.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import binding.KeyFunctionItemBinding;

public final class SmallDeviceViewHolder extends RecyclerView.ViewHolder {
    public final KeyFunctionItemBinding binding;

    public SmallDeviceViewHolder(KeyFunctionItemBinding keyFunctionItemBinding) {
        super(keyFunctionItemBinding.getRoot());
        this.binding = keyFunctionItemBinding;
    }
}
