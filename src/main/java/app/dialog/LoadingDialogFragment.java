/*
 * Shows a dialog that outside taps do not close, whose only looked-up view is an image that spins
 * without end. onCreateDialog checks that the image exists and wraps it with the root in a
 * PopupBuilder. It then starts the rotation on the view read back from that wrapper and returns
 * the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.work.PopupBuilder;
import com.zalverio.audio.R;

import views.ViewFinder;

public class LoadingDialogFragment extends DialogFragment {

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View rootview = requireActivity().getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
        ImageView loadingView = ViewFinder.findChildViewById(rootview, R.id.iv_loading);
        // The image is the only required view, so the thrown message always names it.
        if (loadingView == null) {
            String resourceName = rootview.getResources().getResourceName(R.id.iv_loading);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        PopupBuilder binding = new PopupBuilder((ConstraintLayout) rootview, loadingView, 28);
        final ImageView imageView = (ImageView) binding.firstView;
        if (imageView != null) {
            // Turns from 0 to 360 degrees around the view's own center, using pivot type 1 with
            // 0.5 and 0.5. A repeat count of -1 repeats forever, the linear interpolator keeps the
            // speed even, and each turn lasts 1000 ms.
            Animation animation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            animation.setFillAfter(true);
            animation.setRepeatCount(-1);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration((long) 1000.0f);
            imageView.startAnimation(animation);
        }
        builder.setView((ConstraintLayout) binding.root);
        Dialog dialog = builder.create();
        // Outside taps do not close the dialog, and the window is clear with a 0.4 dim.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0.4f);
        return dialog;
    }
}
