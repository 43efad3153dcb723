/*
 * Keeps the binding of one product row and uses the binding's root view as the row's itemView.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import binding.KeyFunctionItemBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final KeyFunctionItemBinding binding;

    public ProductViewHolder(KeyFunctionItemBinding keyFunctionItemBinding) {
        super(keyFunctionItemBinding.getRoot());
        this.binding = keyFunctionItemBinding;
    }
}
