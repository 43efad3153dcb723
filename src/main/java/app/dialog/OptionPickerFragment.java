/*
 * Shows a wheel picker with OK and cancel buttons, centered and spanning the full screen width.
 * Callers set items and defaultPosition before the dialog is created. onCreateDialog checks the
 * required views, styles the wheel, loads the items and hands the PickerBinding to an
 * ActionClickListener. onStart then resizes the window, which only exists once the dialog has been
 * created.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.PickerBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.ui.listeners.ActionClickListener;
import com.bumptech.glide.SizeUtils;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.android.material.datepicker.ViewClickHandler;
import com.zalverio.audio.R;

import java.util.List;

import views.ViewFinder;

public class OptionPickerFragment extends DialogFragment {
    public OnPickerSelectListener callback;
    public int defaultPosition = 0;
    public static final int DEFAULT_CODE = 0;
    public List items;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        final View rootview = requireActivity().getLayoutInflater().inflate(R.layout.dialog_picker, null, false);
        // missingId names the view being looked up, so a missing one is reported by ID in the
        // exception at the end.
        int missingId = R.id.tv_cancel;
        TextView tvCancel = ViewFinder.findChildViewById(rootview, R.id.tv_cancel);
        if (tvCancel != null) {
            missingId = R.id.tv_ok;
            TextView tvOk = ViewFinder.findChildViewById(rootview, R.id.tv_ok);
            if (tvOk != null) {
                missingId = R.id.view_height_line;
                View heightLine = ViewFinder.findChildViewById(rootview, R.id.view_height_line);
                if (heightLine != null) {
                    missingId = R.id.view_width_line;
                    View widthLine = ViewFinder.findChildViewById(rootview, R.id.view_width_line);
                    if (widthLine != null) {
                        missingId = R.id.wheel_option;
                        OptionWheelLayout wheelLayout = ViewFinder.findChildViewById(rootview, R.id.wheel_option);
                        if (wheelLayout != null) {
                            PickerBinding binding = new PickerBinding((ConstraintLayout) rootview, tvCancel, tvOk, heightLine, widthLine, wheelLayout, 8);
                            builder.setView(binding.getRoot());
                            OptionWheelLayout wheel = (OptionWheelLayout) binding.g;
                            // Style: no indicator lines, a curtain in the selected-item color with
                            // a radius of SizeUtils.dpToPx of 50 behind the selected row, and
                            // three rows visible. The selected row differs in color and size (17
                            // against 15 through spToPx).
                            wheel.setIndicatorEnabled(false);
                            wheel.setCurtainEnabled(true);
                            wheel.setAtmosphericEnabled(true);
                            wheel.setCurtainColor(getContext().getColor(R.color.picker_selected_item_bg_color));
                            wheel.setCurtainCorner(1);
                            wheel.setCurtainRadius(SizeUtils.dpToPx(getContext(),50.0f));
                            wheel.setVisibleItemCount(3);
                            wheel.setSelectedTextBold(false);
                            wheel.setSelectedTextColor(getContext().getColor(R.color.whilte_color));
                            wheel.setTextColor(getContext().getColor(R.color.color_999));
                            wheel.setSelectedTextSize(SizeUtils.spToPx(getContext(),17.0f));
                            wheel.setTextSize(SizeUtils.spToPx(getContext(),15.0f));
                            // A null items list gives the wheel no new data, while defaultPosition
                            // is applied either way. The TextView in binding field d then gets
                            // ActionClickListener action 12 with the binding, and the one in field
                            // c gets ViewClickHandler action 11.
                            if (items!=null){
                                ((OptionWheelLayout) binding.g).setData(items);
                            }
                            ((OptionWheelLayout) binding.g).setDefaultPosition(defaultPosition);
                            ((TextView) binding.d).setOnClickListener(new ActionClickListener(this,12,binding));
                            ((TextView) binding.c).setOnClickListener(new ViewClickHandler(11,this));
                            Dialog dialog = builder.create();
                            // Unlike the message dialogs, a tap outside dismisses this one. The
                            // window is null-checked before styling.
                            dialog.setCanceledOnTouchOutside(true);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                window.setDimAmount(0.4f);
                            }
                            return dialog;
                        }
                    }
                }
            }
        }
        String resourceName = rootview.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without a dialog there is no window to resize.
        Dialog window = getDialog();
        if (window == null) {
            return;
        }
        Window win = window.getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the picker spans the
            // screen width at its natural height. Clearing the decor padding removes the window's
            // default inset so it reaches both edges.
            params.gravity = Gravity.CENTER;
            params.width = -1;
            params.height = -2;
            win.getDecorView().setPadding(0, 0, 0, 0);
            win.setAttributes(params);
        }
    }

    /**
     * A null list is ignored and the earlier list is kept. The list is stored by reference and
     * only reaches the wheel in onCreateDialog, so calling this after the dialog is built does not
     * change what it shows.
     */
    public final void setItems(List items) {
        if (items == null) {
            return;
        }
        this.items = items;
    }
}
