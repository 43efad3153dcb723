/*
 * Maps a tapped key-setting row to the gesture it edits and opens the activity's function picker
 * for that gesture. It also passes along the row's own text view. One instance is made per row,
 * told apart by kind.
 */
package listeners;

import android.view.View;

import com.zalverio.audio.ui.KeySettingActivity;

import databinding.KeySettingBinding;
import options.KeyUiAction;

/**
 * Key rows: 0 single, 1 double, 2 triple click, 3 long press; each opens the function picker.
 */
public final class KeyClickListener implements View.OnClickListener {
    public final KeySettingActivity activity;
    /**
     * Fixed at construction; it selects which gesture and which text view onClick passes on.
     */
    public final int kind;

    public KeyClickListener(KeySettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The binding is read from the activity on each click rather than kept in a field.
        KeySettingBinding binding = this.activity.binding;
        switch (this.kind) {
            case 0:
                this.activity.showFunctionDialog(KeyUiAction.SINGLE_CLICK, binding.tvSingleClick);
                return;
            case 1:
                this.activity.showFunctionDialog(KeyUiAction.DOUBLE_CLICK, binding.tvDoubleClick);
                return;
            case 2:
                this.activity.showFunctionDialog(KeyUiAction.TRIPLE_CLICK, binding.tvTripleClick);
                return;
            // Any kind other than 0, 1 or 2 lands here, so kind 3 and any out-of-range value open
            // the long-press picker.
            default:
                this.activity.showFunctionDialog(KeyUiAction.LONG_PRESS, binding.tvLongPress);
                return;
        }
    }
}
