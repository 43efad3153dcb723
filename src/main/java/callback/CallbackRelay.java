package callback;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.zalverio.audio.data.UiInfo;
import com.zalverio.audio.ui.HomeActivity;
import com.zalverio.audio.ui.account.AccountManageActivity;
import com.zalverio.audio.ui.account.LoginActivity;

import app.account.store.ActivityStack;
import app.dialog.CommonDialogCallback;
import app.viewmodel.UserCallback;
import bluetooth.device.RcspHolder;
import datasource.CallbackDispatcher;
import util.AppLog;

/**
 * Relays a result on: 21 the key settings read (RcspHolder) to its listener as UiInfo, 26 the
 * account deletion (CallbackDispatcher 17) to the login screen, 28 the phone or email change result
 * dialog (CallbackDispatcher 19 or 27) closing its screen.
 */
public final class CallbackRelay implements OnRcspActionCallback, UserCallback, CommonDialogCallback {
    public final int kind;
    public final Object target;

    public CallbackRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(BluetoothDevice device, Object result) {
        RcspHolder holder = (RcspHolder) this.target;
        AppLog.log("KeySettingModelImpl", "getDeviceSettingsInfo onSuccess " + result);
        if (holder.listener != null) {
            holder.listener.updateLiveData(new UiInfo((ADVInfoResponse) result));
        }
    }

    @Override
    public final void onError(BluetoothDevice device, BaseError error) {
        AppLog.log("KeySettingModelImpl", "getDeviceSettingsInfo onError " + error);
    }

    @Override
    public final void onSuccess(Object result) {
        AccountManageActivity activity = (AccountManageActivity) ((CallbackDispatcher) this.target).target;
        AppLog.startActivity(activity, LoginActivity.class);
        activity.finish();
        ActivityStack.instance.finishActivity(HomeActivity.class);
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
