/*
 * Shows an hour, minute and second wheel picker placed at the bottom of the screen at full width.
 * onCreateDialog checks the four required views, wraps them in a BindingHolder, labels and styles
 * the wheel, limits its range and wires OK and cancel. onStart then moves and sizes the window
 * once the dialog exists. The OK listener receives the binding along with this fragment.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.device.ui.MusicDataObserver;
import app.ui.listeners.ActionClickListener;
import com.bumptech.glide.SizeUtils;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.google.android.material.datepicker.ViewClickHandler;
import com.zalverio.audio.R;

import picker.TimeValue;
import views.BindingHolder;
import views.ViewFinder;

public class TimePickerFragment extends DialogFragment {
    public static final int DEFAULT_CODE = 0;
    public MusicDataObserver timeModel;

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View rootview = requireActivity().getLayoutInflater().inflate(R.layout.dialog_time_picker, null, false);
        // missingId follows each lookup, so a missing view is reported by its resource name in the
        // exception at the end.
        int missingId = R.id.time_picker;
        TimeWheelLayout timePicker = ViewFinder.findChildViewById(rootview, R.id.time_picker);
        if (timePicker != null) {
            missingId = R.id.tv_cancel;
            TextView tvCancel = ViewFinder.findChildViewById(rootview, R.id.tv_cancel);
            if (tvCancel != null) {
                missingId = R.id.tv_ok;
                TextView tvOk = ViewFinder.findChildViewById(rootview, R.id.tv_ok);
                if (tvOk != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = ViewFinder.findChildViewById(rootview, R.id.tv_title);
                    if (tvTitle != null) {
                        final BindingHolder binding = new BindingHolder((ConstraintLayout) rootview, timePicker, tvCancel, tvOk, tvTitle, 5);
                        builder.setView(binding.getRoot());
                        TimeWheelLayout timeWheelLayout = (TimeWheelLayout) binding.firstView;
                        // The labels are read from string resources each time the dialog is
                        // created.
                        String h = getString(R.string.hour);
                        String m = getString(R.string.minute);
                        String s = getString(R.string.second_simple);
                        // The hour, minute and second label views take these strings in that
                        // order.
                        timeWheelLayout.hourLabelView.setText(h);
                        timeWheelLayout.minuteLabelView.setText(m);
                        timeWheelLayout.secondLabelView.setText(s);
                        // One padding value, computed once from 8 through SizeUtils.dpToPx, is
                        // shared by the label paddings below.
                        int labelPadding = SizeUtils.dpToPx(requireContext(), 8.0f);
                        // Start and end are passed to setRange as 0,1,0 and 23,59,0. The default is
                        // a TimeValue built without arguments.
                        TimeValue startValue = TimeValue.of(0, 1, 0);
                        TimeValue endValue = TimeValue.of(23, 59, 0);
                        timeWheelLayout.setRange(startValue, endValue, null);
                        timeWheelLayout.setDefaultValue(new TimeValue());
                        // The hour label gets labelPadding on both sides, and the minute label gets
                        // it on the left only.
                        timeWheelLayout.getHourLabelView().setPadding(labelPadding, 0, labelPadding, 0);
                        timeWheelLayout.getMinuteLabelView().setPadding(labelPadding, 0, 0, 0);
                        // Style: no indicator lines, a curtain in the selected-item color with a
                        // small radius from dpToPx of 5, and three rows visible. The selected row
                        // is bold at 18 against 15 for the others, both in the text color.
                        timeWheelLayout.setIndicatorEnabled(false);
                        timeWheelLayout.setCurtainEnabled(true);
                        timeWheelLayout.setAtmosphericEnabled(true);
                        timeWheelLayout.setCurtainColor(getContext().getColor(R.color.picker_selected_item_bg_color));
                        timeWheelLayout.setCurtainRadius(SizeUtils.dpToPx(getContext(),5.0f));
                        timeWheelLayout.setCurtainCorner(1);
                        timeWheelLayout.setVisibleItemCount(3);
                        timeWheelLayout.setSelectedTextBold(true);
                        timeWheelLayout.setSelectedTextColor(getContext().getColor(R.color.text_color));
                        timeWheelLayout.setTextColor(getContext().getColor(com.zalverio.audio.R.color.text_color));
                        timeWheelLayout.setSelectedTextSize(SizeUtils.spToPx(getContext(),18.0f));
                        timeWheelLayout.setTextSize(SizeUtils.spToPx(getContext(),15.0f));
                        // OK is wired to ActionClickListener action 13 with the binding, and
                        // cancel to action 12 of ViewClickHandler.
                        tvOk.setOnClickListener(new ActionClickListener(this, 13, binding));
                        ((TextView) binding.secondView).setOnClickListener(new ViewClickHandler(12, this));
                        Dialog dialog = builder.create();
                        // Unlike the message dialogs, a tap outside dismisses the picker. The
                        // window is clear with a 0.4 dim.
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setDimAmount(0.4f);
                        return dialog;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = rootview.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without a dialog there is no window to position.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity with width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) places the
            // picker as a full-width sheet along the bottom edge at its natural height. Zeroing
            // the decor padding removes the default inset so it reaches both sides and the bottom.
            params.gravity = Gravity.BOTTOM;
            params.width = -1;
            params.height = -2;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }
    }
}
