package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.device.MultiModeWorker;

/**
 * Holds a music row. Its itemView is the ConstraintLayout in binding.root, which also takes
 * the click listener.
 */
public final class WhiteNoiseViewHolder extends RecyclerView.ViewHolder {
    public final MultiModeWorker binding;

    public WhiteNoiseViewHolder(MultiModeWorker multiModeWorker) {
        super(multiModeWorker.root);
        this.binding = multiModeWorker;
    }
}
