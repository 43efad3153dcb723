/*
 * Keeps the binding of one feedback row and uses the binding's root view as the row's itemView.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import layouts.FeedbackItemBinding;

public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
    public final FeedbackItemBinding binding;

    public FeedbackViewHolder(FeedbackItemBinding feedbackItemBinding) {
        super(feedbackItemBinding.getRoot());
        this.binding = feedbackItemBinding;
    }
}
