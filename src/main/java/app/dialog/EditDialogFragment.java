/*
 * Shows a dialog with a single text field, an optional title and hint, and two buttons.
 * onCreateDialog inflates the layout and confirms that every required view exists. It packs those
 * views into an AddressKeysOrEditBinding and hands that binding to an ActionClickListener, so that
 * listener can reach the field after the dialog is built. title and hint must be set before the
 * dialog is created to take effect.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.ui.listeners.ActionClickListener;
import com.google.android.material.datepicker.ViewClickHandler;
import com.zalverio.audio.R;

import views.ViewFinder;
import parser.AddressKeysOrEditBinding;

public class EditDialogFragment extends DialogFragment {
    public static final int DEFAULT_CODE = 0;
    public EditDialogListener listener;
    public String title;
    public String hint;


    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View rootview = requireActivity().getLayoutInflater().inflate(R.layout.dialog_common_edit, null, false);
        // missingId tracks the lookup in progress. A null result drops out of the nesting, and the
        // exception at the end names that view.
        int missingId = R.id.msg_header_container;
        ConstraintLayout headerContainer = ViewFinder.findChildViewById(rootview, R.id.msg_header_container);
        if (headerContainer != null) {
            missingId = R.id.tv_cancel;
            TextView tvCancel = ViewFinder.findChildViewById(rootview, R.id.tv_cancel);
            if (tvCancel != null) {
                missingId = R.id.tv_msg;
                EditText etMsg = ViewFinder.findChildViewById(rootview, R.id.tv_msg);
                if (etMsg != null) {
                    missingId = R.id.tv_msg_title;
                    TextView tvTitle = ViewFinder.findChildViewById(rootview, R.id.tv_msg_title);
                    if (tvTitle != null) {
                        missingId = R.id.tv_ok;
                        TextView tvOk = ViewFinder.findChildViewById(rootview, R.id.tv_ok);
                        if (tvOk != null) {
                            missingId = R.id.view_height_line;
                            View heightLine = ViewFinder.findChildViewById(rootview, R.id.view_height_line);
                            if (heightLine != null) {
                                missingId = R.id.view_width_line;
                                View widthLine = ViewFinder.findChildViewById(rootview, R.id.view_width_line);
                                if (widthLine != null) {
                                    // The binding takes the root and the seven looked-up views in
                                    // the order they were found.
                                    final AddressKeysOrEditBinding binding = new AddressKeysOrEditBinding((ConstraintLayout) rootview,
                                            headerContainer, tvCancel, etMsg, tvTitle, tvOk, heightLine, widthLine);
                                    if (!ViewFinder.isEmpty(null)) {
                                        ((EditText) binding.d).setText(null);
                                    }
                                    // Title and hint are applied only when non-empty, so null or
                                    // an empty string keeps what the layout defines.
                                    if (!ViewFinder.isEmpty(title)) {
                                        ((TextView) binding.e).setText(title);
                                    }
                                    if (!ViewFinder.isEmpty(hint)) {
                                        ((EditText) binding.d).setHint(hint);
                                    }
                                    // The field then accepts at most 20 characters: pasting 25
                                    // into an empty field keeps the first 20. The view in binding
                                    // field f gets ActionClickListener action 11 with the whole
                                    // binding, and the one in field c gets ViewClickHandler action
                                    // 10.
                                    builder.setView((ConstraintLayout) binding.a);
                                    ((EditText) binding.d).setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                                    ((TextView) binding.f).setOnClickListener(new ActionClickListener(this, 11, binding));
                                    ((TextView) binding.c).setOnClickListener(new ViewClickHandler(10, this));
                                    // Outside taps do not close the dialog. The clear background
                                    // and 0.4 dim match the other dialogs in this package.
                                    Dialog dialog = builder.create();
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
        // Only reached after a failed lookup; the message names the view that missingId points at.
        String resourceName = rootview.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
