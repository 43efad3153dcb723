/*
 * Relays a result to the screen held by the CallbackDispatcher in target. onSuccess treats that
 * screen as the account screen. It starts LoginActivity, finishes the account screen, then asks
 * ActivityStack to close the home and settings screens. Both dialog buttons finish the held
 * activity. onFailure does nothing.
 */
package callback;

import android.app.Activity;

import com.zalverio.audio.ui.HomeActivity;
import com.zalverio.audio.ui.account.AccountManageActivity;
import com.zalverio.audio.ui.account.LoginActivity;
import com.zalverio.audio.ui.setting.SettingsActivity;

import app.account.store.ActivityStack;
import app.dialog.CommonDialogCallback;
import app.viewmodel.UserCallback;
import datasource.CallbackDispatcher;
import logging.AppLog;

/**
 * Relays a result on: 26 the account deletion (CallbackDispatcher 17) to the login screen, 28 the
 * phone or email change result dialog (CallbackDispatcher 19 or 27) closing its screen.
 */
public final class CallbackRelay implements UserCallback, CommonDialogCallback {
    public final int kind;
    public final Object target;

    public CallbackRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        // This double cast throws ClassCastException unless target is a CallbackDispatcher whose
        // own target is an AccountManageActivity.
        AccountManageActivity activity = (AccountManageActivity) ((CallbackDispatcher) this.target).target;
        // Login is started before the other screens finish, so the task keeps a screen while they
        // close.
        AppLog.startActivity(activity, LoginActivity.class);
        activity.finish();
        ActivityStack.instance.finishActivity(HomeActivity.class);
        ActivityStack.instance.finishActivity(SettingsActivity.class);
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onConfirm() {
        ((Activity) ((CallbackDispatcher) this.target).target).finish();
    }

    @Override
    public final void onCancel() {
        ((Activity) ((CallbackDispatcher) this.target).target).finish();
    }
}
