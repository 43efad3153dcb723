/*
 * Keeps the binding of one FAQ title row, with the binding's payload view, a ConstraintLayout, as
 * the itemView and its target view holding the title text.
 */
package app.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TaggedResultCallback;

public final class FaqTitleViewHolder extends RecyclerView.ViewHolder {
    public final TaggedResultCallback binding;

    public FaqTitleViewHolder(TaggedResultCallback taggedResultCallback) {
        super((ConstraintLayout) taggedResultCallback.payload);
        this.binding = taggedResultCallback;
    }
}
