/*
 * Closes the policy dialog when one of its two buttons is tapped, then passes the answer to the
 * fragment's CallbackDispatcher if one is set.
 */
package app.dialog;

import android.view.View;

import datasource.CallbackDispatcher;

public final class PolicyClickListener implements View.OnClickListener {
    public final int action;
    public final PolicyDialogFragment dialog;

    public PolicyClickListener(PolicyDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PolicyDialogFragment fragment = this.dialog;
        // Action 0 confirms and any other action cancels. The dialog is dismissed before the
        // listener runs.
        switch (this.action) {
            case 0: {
                fragment.dismiss();
                CallbackDispatcher listener = fragment.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                return;
            }
            default: {
                fragment.dismiss();
                CallbackDispatcher listener = fragment.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                return;
            }
        }
    }
}
