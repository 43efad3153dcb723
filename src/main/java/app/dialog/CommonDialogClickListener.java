/*
 * Turns a tap on a dialog button into a dismissal of the owning CommonDialogFragment, followed by
 * a call on that fragment's callback, with the action code picking which callback method runs.
 */
package app.dialog;

import android.view.View;

public final class CommonDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CommonDialogFragment dialog;

    public CommonDialogClickListener(CommonDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CommonDialogFragment fragment = this.dialog;
        // Action 0 means confirm, and every other value, such as the 1 used for the cancel button,
        // means cancel. Each branch dismisses first and skips the call when no callback is set.
        switch (this.action) {
            case 0: {
                fragment.dismiss();
                CommonDialogCallback callback = fragment.callback;
                if (callback != null) {
                    callback.onConfirm();
                    return;
                }
                return;
            }
            default: {
                fragment.dismiss();
                CommonDialogCallback callback = fragment.callback;
                if (callback != null) {
                    callback.onCancel();
                    return;
                }
                return;
            }
        }
    }
}
