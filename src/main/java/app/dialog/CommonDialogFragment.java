/*
 * Shows a message dialog whose title, text, optional icon, confirm label and cancel button come
 * from public fields that the caller sets before the dialog is created. onCreateDialog inflates
 * the layout, checks that every required view exists, applies those fields and wires both buttons
 * to CommonDialogClickListener, which dismisses the dialog and reports confirm or cancel to
 * callback. onDestroyView puts all six fields back to defaults, so a reused instance must have
 * them set again before each show.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.zalverio.audio.R;

import views.ViewFinder;

public class CommonDialogFragment extends DialogFragment {
    public static final int DEFAULT_CODE = 0;
    public CommonDialogCallback callback;
    public int iconRes;
    public String message = "";
    public boolean showCancel = true;
    public String title = "";
    public String confirmText = "";

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View rootview = requireActivity().getLayoutInflater().inflate(R.layout.dialog_common, null, false);
        // missingId always holds the ID of the lookup in progress. When any lookup returns null,
        // the code falls out of the nested checks and the exception below names that exact view.
        int missingId = R.id.iv_msg_icon;
        final ImageView imgIcon = ViewFinder.findChildViewById(rootview, R.id.iv_msg_icon);
        if (imgIcon != null) {
            missingId = R.id.msg_header_container;
            if (ViewFinder.findChildViewById(rootview, R.id.msg_header_container) != null) {
                missingId = R.id.tv_cancel;
                final TextView tvCancel = ViewFinder.findChildViewById(rootview, R.id.tv_cancel);
                if (tvCancel != null) {
                    missingId = R.id.tv_msg;
                    final TextView tvMsg = ViewFinder.findChildViewById(rootview, R.id.tv_msg);
                    if (tvMsg != null) {
                        missingId = R.id.tv_msg_title;
                        final TextView tvTitle = ViewFinder.findChildViewById(rootview, R.id.tv_msg_title);
                        if (tvTitle != null) {
                            missingId = R.id.tv_ok;
                            final TextView tvOk = ViewFinder.findChildViewById(rootview, R.id.tv_ok);
                            if (tvOk != null) {
                                missingId = R.id.view_height_line;
                                if (ViewFinder.findChildViewById(rootview, R.id.view_height_line) != null) {
                                    missingId = R.id.view_width_line;
                                    final View widthLine = ViewFinder.findChildViewById(rootview, R.id.view_width_line);
                                    if (widthLine != null) {
                                        builder.setView((ConstraintLayout) rootview);
                                        tvTitle.setText(title);
                                        tvMsg.setText(message);
                                        // An empty confirmText leaves the label the layout already
                                        // has. After onDestroyView, the field holds the ok string
                                        // instead.
                                        if(!ViewFinder.isEmpty(confirmText)){
                                            tvOk.setText(confirmText);
                                        }
                                        // A non-zero iconRes swaps the title for the icon, so an
                                        // icon and a title are never shown together.
                                        if (iconRes != 0) {
                                            imgIcon.setVisibility(View.VISIBLE);
                                            tvTitle.setVisibility(View.GONE);
                                            imgIcon.setImageResource(iconRes);
                                        } else {
                                            imgIcon.setVisibility(View.GONE);
                                            tvTitle.setVisibility(View.VISIBLE);
                                        }
                                        // With showCancel false, the cancel text is removed from
                                        // the layout, while the divider is only made invisible and
                                        // so still takes up its space.
                                        if (showCancel) {
                                            tvCancel.setVisibility(View.VISIBLE);
                                            widthLine.setVisibility(View.VISIBLE);
                                        } else {
                                            tvCancel.setVisibility(View.GONE);
                                            widthLine.setVisibility(View.INVISIBLE);
                                        }
                                        // Action 0 on OK reports confirm, and action 1 on cancel
                                        // reports cancel.
                                        tvOk.setOnClickListener(new CommonDialogClickListener(this, 0));
                                        tvCancel.setOnClickListener(new CommonDialogClickListener(this, 1));
                                        Dialog dialog = builder.create();
                                        // Taps outside the dialog do not close it. The transparent
                                        // window background lets the layout's own shape show over
                                        // a 0.4 dim.
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.getWindow().setDimAmount(0.4f);
                                        return dialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; the resource name turns the numeric ID into a
        // readable one for the message.
        String resourceName = rootview.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Resets every field that callers set and drops the callback, so the fragment no longer
        // refers to it. confirmText becomes the ok string rather than the initial empty string.
        super.onDestroyView();
        callback = null;
        iconRes = 0;
        showCancel = true;
        title = "";
        message = "";
        confirmText = getString(R.string.ok);
        // Restores cancelability in case a caller turned it off for this showing.
        setCancelable(true);
        Dialog window = getDialog();
        if (window != null) {
            window.setCancelable(true);
        }
    }
}
