/*
 * Holds the feedback form's root and its views as final fields: a text input, three image slots
 * each with an add icon, a delete icon and an image, device and feedback type pickers with their
 * texts, a submit button and a my-feedback link. getRoot returns the root layout. Only slots 2 and
 * 3 have their own container, so slot 1 is not shown or hidden through a container here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the feedback form, in constructor order.
 */
public final class FeedbackBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * clImage2 and clImage3 wrap image slots 2 and 3; there is no clImage1 field.
     */
    public final ConstraintLayout clImage2;
    public final ConstraintLayout clImage3;
    public final EditText etFeedback;
    /**
     * Each slot index n links ivAddn, ivDeleten and ivImagen across these nine ImageViews.
     */
    public final ImageView ivAdd1;
    public final ImageView ivAdd2;
    public final ImageView ivAdd3;
    public final ImageView ivDelete1;
    public final ImageView ivDelete2;
    public final ImageView ivDelete3;
    public final ImageView ivImage1;
    public final ImageView ivImage2;
    public final ImageView ivImage3;
    /**
     * llDeviceType pairs with tvDeviceType and llFeedbackType with tvFeedbackType.
     */
    public final LinearLayout llDeviceType;
    public final LinearLayout llFeedbackType;
    public final TextView tvDeviceType;
    public final TextView tvFeedbackType;
    public final TextView tvSubmit;
    public final TextView tvMyFeedback;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Nineteen arguments in field order; the nine ImageViews run add 1-3, delete 1-3, image 1-3,
     * so a caller passing them slot by slot would misbind all but the first and last.
     */
    public FeedbackBinding(ConstraintLayout root, ConstraintLayout clImage2, ConstraintLayout clImage3, EditText etFeedback, ImageView ivAdd1, ImageView ivAdd2, ImageView ivAdd3, ImageView ivDelete1, ImageView ivDelete2, ImageView ivDelete3, ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, LinearLayout llDeviceType, LinearLayout llFeedbackType, TextView tvDeviceType, TextView tvFeedbackType, TextView tvSubmit, TextView tvMyFeedback) {
        this.root = root;
        this.clImage2 = clImage2;
        this.clImage3 = clImage3;
        this.etFeedback = etFeedback;
        this.ivAdd1 = ivAdd1;
        this.ivAdd2 = ivAdd2;
        this.ivAdd3 = ivAdd3;
        this.ivDelete1 = ivDelete1;
        this.ivDelete2 = ivDelete2;
        this.ivDelete3 = ivDelete3;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.llDeviceType = llDeviceType;
        this.llFeedbackType = llFeedbackType;
        this.tvDeviceType = tvDeviceType;
        this.tvFeedbackType = tvFeedbackType;
        this.tvSubmit = tvSubmit;
        this.tvMyFeedback = tvMyFeedback;
    }
}
