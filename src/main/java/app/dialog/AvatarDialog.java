/*
 * Builds an AlertDialog from the dialog_date_picker layout, finds its five child views, and fails
 * at once if any is missing. The views go into a PickerBinding whose root becomes the dialog's
 * content; OK routes to the shared ActionClickListener, Cancel just dismisses. Touching outside
 * also closes the dialog, and the window background is made transparent so the layout draws its
 * own frame.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.PickerBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.zalverio.audio.R;

import app.ui.listeners.ActionClickListener;

import settings.AvatarUploadCallback;

import views.ViewFinder;

/**
 * Birthday picker of the profile screen (a date wheel, despite the name). OK hands the holder to
 * ActionClickListener 10, which sends the date through callback.
 */
public class AvatarDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Nothing in this class assigns it; the OK listener reaches it through this fragment.
     */
    public AvatarUploadCallback callback;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Inflated with a null parent and attachToRoot false, because the AlertDialog builder
        // attaches the view itself through setView.
        View root = requireActivity().getLayoutInflater().inflate(R.layout.dialog_date_picker, null, false);
        // Each lookup returns null if the id is absent, which the check below turns into one
        // failure.
        DateWheelLayout dateWheel = ViewFinder.findChildViewById(root, R.id.date_picker);
        TextView tvCancel = ViewFinder.findChildViewById(root, R.id.tv_cancel);
        TextView tvOk = ViewFinder.findChildViewById(root, R.id.tv_ok);
        View heightLine = ViewFinder.findChildViewById(root, R.id.view_height_line);
        View widthLine = ViewFinder.findChildViewById(root, R.id.view_width_line);
        // Any missing view throws before a binding or listener exists, so no listener is ever
        // attached to a partial layout.
        if (dateWheel == null || tvCancel == null || tvOk == null || heightLine == null || widthLine == null) {
            throw new NullPointerException("Missing required view in dialog_date_picker");
        }
        // Slot c is the date wheel that ActionClickListener 10 reads.
        PickerBinding binding = new PickerBinding((ConstraintLayout) root, dateWheel, tvCancel, tvOk, heightLine, widthLine, 8);
        builder.setView(binding.getRoot());
        // Passes this fragment and the binding, so the listener can reach both callback and the
        // date wheel.
        tvOk.setOnClickListener(new ActionClickListener(this, 10, binding));
        // Cancel only dismisses, with no call to callback, so the birthday stays as it was.
        tvCancel.setOnClickListener(view -> dismiss());
        Dialog dialog = builder.create();
        // Touching outside cancels the same way as Cancel: the dialog closes and callback is not
        // reached.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // getWindow can return null, so the background is only set when a window exists.
        if (window != null) {
            // A transparent window background lets the inflated layout's own background and shape
            // show instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
