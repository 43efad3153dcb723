/*
 * Picker listener for one key-gesture row on the key settings screen. The chosen label goes into
 * the row's TextView, and the matching function goes through the device view model to both
 * earbuds. kind is stored but not read.
 */
package callback;

import android.widget.TextView;

import com.zalverio.audio.ui.KeySettingActivity;

import app.dialog.OnPickerSelectListener;
import options.KeyUiAction;
import options.KeyUiFunction;
import options.KeyDeviceSide;

/**
 * Kind 4: the function picked for a key gesture is shown in its row and sent to both earbuds.
 */
public final class OptionSelectedCallback implements OnPickerSelectListener {
    public final KeySettingActivity activity;
    public final KeyUiAction action;
    public final TextView textView;
    public final int kind;

    public OptionSelectedCallback(KeySettingActivity activity, KeyUiAction action, TextView textView, int kind) {
        this.activity = activity;
        this.action = action;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public final void onSelected(int position, String value) {
        this.textView.setText(value);
        // position indexes the activity's FunctionList, so the picker items must follow that
        // list's order. For example, position 2 sends FunctionList.get(2).
        this.activity.deviceViewModel.configKeySetting(KeyDeviceSide.ALL, this.action, (KeyUiFunction) this.activity.FunctionList.get(position));
    }
}
