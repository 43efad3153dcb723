/*
 * Keeps the binding of one preset row so bind calls can reach its views, and uses the binding's
 * first view, a RelativeLayout, as the row's itemView.
 */
package app.list;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.KeyFunctionItemBinding;

public final class EqPresetViewHolder extends RecyclerView.ViewHolder {
    public final KeyFunctionItemBinding binding;

    public EqPresetViewHolder(KeyFunctionItemBinding keyFunctionItemBinding) {
        super((RelativeLayout) keyFunctionItemBinding.first);
        this.binding = keyFunctionItemBinding;
    }
}
