/*
 * Keeps the binding of one video row and uses the binding's first view, a ConstraintLayout, as the
 * row's itemView.
 */
package app.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.device2.MultiHolder;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final MultiHolder binding;

    public VideoViewHolder(MultiHolder multiHolder) {
        super((ConstraintLayout) multiHolder.first);
        this.binding = multiHolder;
    }
}
