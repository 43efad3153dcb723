/*
 * Gives a feedback row typed access to its three image slots and five text fields. The constructor
 * stores them along with kind, and getRoot returns the row's root layout.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a feedback row (item_feedback); kind 2 is the only one built.
 */
public final class FeedbackItemBinding implements ViewBinding {
    /**
     * Stored but not read by any code here; it is the constructor's last argument, after the
     * views.
     */
    public final int kind;
    public final ConstraintLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView contactText;
    public final TextView deviceTypeText;
    public final TextView feedbackText;
    public final TextView feedbackTypeText;
    public final TextView timeText;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The ImageViews and TextViews share types, so passing two in the wrong order compiles and
     * shows data in the wrong place.
     */
    public FeedbackItemBinding(ConstraintLayout root, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                               TextView contactText, TextView deviceTypeText, TextView feedbackText,
                               TextView feedbackTypeText, TextView timeText, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.contactText = contactText;
        this.deviceTypeText = deviceTypeText;
        this.feedbackText = feedbackText;
        this.feedbackTypeText = feedbackTypeText;
        this.timeText = timeText;
    }
}
