/*
 * Routes callbacks from several unrelated sources to the one object held in target: picker
 * results, permission and dialog answers, account requests, firmware upgrade events, a feedback
 * picker, EQ settings and device commands. Each method casts target to the type it needs, and the
 * methods that switch on kind pick their branch from it. The kind and target given to the
 * constructor must therefore match the callback the instance is registered for, or a
 * ClassCastException follows. Some branches pass this instance on inside new CallbackRelay or
 * ActionRouter objects, so later results come back here.
 */
package datasource;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;

import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.zalverio.audio.R;
import com.zalverio.audio.data.response.CommonResponse;
import com.zalverio.audio.data.response.ProductInfo;
import com.zalverio.audio.data.response.ResponseCode;
import com.zalverio.audio.database.entity.EqInfoEntity;
import com.zalverio.audio.ui.DeviceFindGoogleActivity;
import com.zalverio.audio.ui.DeviceSettingsActivity;
import com.zalverio.audio.ui.FirmwareUpgradeActivity;
import com.zalverio.audio.ui.HomeActivity;
import com.zalverio.audio.ui.SplashActivity;
import com.zalverio.audio.ui.account.AccountManageActivity;
import com.zalverio.audio.ui.account.EditEmailActivity;
import com.zalverio.audio.ui.account.EditPasswordActivity;
import com.zalverio.audio.ui.account.EditPhoneActivity;
import com.zalverio.audio.ui.setting.FeedbackActivity;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import callback.CallbackRelay;
import bluetooth.command.CommandCallback;
import app.databinding.ActivityFirmwareUpgradeBinding;
import app.databinding.FeedbackBinding;
import bluetooth.device.EqSettingsListener;
import bluetooth.device.RcspHolder;
import app.dialog.CommonDialogCallback;
import app.dialog.OnPickerSelectListener;
import eq.EqConstants;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import app.device.ui.CallbackAdapter;
import app.scheduler.ActionRouter;
import settings.UserInfoCallback;
import options.RingState;
import logging.AppLog;
import views.ViewFinder;
import app.viewmodel.EqualizerViewModel;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.UserActionCallback;
import app.viewmodel.UserCallback;

import java.util.ArrayList;
import permissions.PermissionRequest;
import permissions.PermissionCallback;
import permissions.PermissionGroups;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour and
 * {@link #target} holds the object the callbacks act on.
 */
public final class CallbackDispatcher implements OnResultCallbackListener, OnRcspActionCallback, CommonDialogCallback, IUpgradeCallback, UserCallback, OnPickerSelectListener, PermissionCallback, EqSettingsListener
{
	/**
	 * Picks the branch in onSuccess, onFailure, onCancel, onConfirm and the two device-command
	 * callbacks; a kind without its own branch takes the default path.
	 */
	public int kind;
	/**
	 * Object the callbacks act on; the type it must have depends on kind and on which method is
	 * called.
	 */
	public final Object target;

	public CallbackDispatcher(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onResult(ArrayList list)
	{
		((OnResultCallbackListener) this.target).onResult(list);
	}

	@Override
	public final void onResult(boolean granted)
	{
		if (granted) {
			// A denial does nothing; only a grant opens the avatar picker, for the activity
			// reached through two nested targets.
			UserInfoActivity.openAvatarPicker(((UserInfoCallback) ((n4.PasswordChangeCallback) target).target).activity);
		}
	}

	@Override
	public final void onSuccess(Object result)
	{
		CommonResponse response = (CommonResponse) result;
		// Kind 27 is the email change, which answers as the phone change does.
		if (kind == 27) {
			EditEmailActivity activity = (EditEmailActivity) target;
			// Error code 0 counts as success. The dialog then shows the success text and gets a
			// CallbackRelay of kind 28 that wraps this instance. Any other code shows that code's
			// own text and no follow-up.
			activity.showResultDialog(response.getErrorCode() == 0, response.getErrorCode() == 0 ? activity.getString(R.string.modification_successful) : ResponseCode.getCodeString(activity, response.getErrorCode()), response.getErrorCode() == 0 ? new CallbackRelay(28, this) : null);
			return;
		}
		// Any kind other than 27 is taken to hold an EditPhoneActivity.
		if (response.getErrorCode() == 0) {
			((EditPhoneActivity) target).showResultDialog(true, ((EditPhoneActivity) target).getString(R.string.modification_successful), new CallbackRelay(28, this));
		} else {
			int errorCode = response.getErrorCode();
			((EditPhoneActivity) target).showResultDialog(false, ResponseCode.getCodeString(((EditPhoneActivity) target), errorCode), null);
		}
	}

	@Override
	public final void onFailure()
	{
		// Kinds 19 and 27 are the phone and email edits; every other kind must hold an
		// EqualizerViewModel.
		switch (kind) {
			case 19:
				((EditPhoneActivity) target).showResultDialog(false, ((EditPhoneActivity) target).getString(R.string.modification_failed), null);
				break;
			case 27:
				((EditEmailActivity) target).showResultDialog(false, ((EditEmailActivity) target).getString(R.string.modification_failed), null);
				break;
			default:
				// Fall back to the default gains.
				((EqualizerViewModel) target).model.applyEq(EqConstants.EQ_MODE, EqConstants.DEFAULT_GAINS);
				break;
		}
	}

	@Override
	public final void onCancel()
	{
		switch (kind) {
			// This is the ringing prompt: cancelling sets the device back to NORMAL, and
			// confirming sets it to RINGING.
			case 13:
				((DeviceFindGoogleActivity) target).viewModel.ringDevice(RingState.NORMAL);
				break;
			// Declining the policy closes the splash screen.
			case 16:
				((SplashActivity) target).finish();
				break;
			case 18:
				((EditPasswordActivity) ((n4.PasswordChangeCallback) target).target).finish();
				break;
			// Other kinds ignore a cancel.
			default:
				break;
		}
	}

	@Override
	public final void onConfirm()
	{
		switch (kind) {
			case 13:
				((DeviceFindGoogleActivity) target).viewModel.ringDevice(RingState.RINGING);
				break;
			case 14: {
				DeviceSettingsActivity deviceSettingsActivity = (DeviceSettingsActivity) target;
				PermissionRequest request = new PermissionRequest(deviceSettingsActivity);
				request.permission(PermissionGroups.LOCATION);
				// The permission result comes back through an ActionRouter of kind 7 that holds
				// this instance.
				request.request(new ActionRouter(7, this));
				break;
			}
			case 16: {
				// The agreement flag is written first, so it is recorded before the SDKs start and
				// the home screen opens; apply saves it asynchronously.
				SharedPreferences.Editor editor = (SharedPreferences.Editor) CallbackAdapter.getInstance().source;
				editor.putBoolean("is_agree_policy", true);
				editor.apply();

				SplashActivity splashActivity = (SplashActivity) target;
				splashActivity.initSdks();
				AppLog.startActivity(splashActivity, HomeActivity.class);
				// Finishing the splash screen keeps it off the back stack once the home screen is
				// shown.
				splashActivity.finish();
				break;
			}
			case 17: {
				ImageUploadViewModel imageUploadViewModel = ((AccountManageActivity) target).viewModel;
				CallbackRelay relay = new CallbackRelay(26, this);
				// Asks the server to delete the account; the reply reaches a CallbackRelay of kind
				// 26 that wraps this instance.
				imageUploadViewModel.apiClient.deleteUser().enqueue(new UserActionCallback(relay, 1));
				break;
			}
			default:
				((EditPasswordActivity) ((n4.PasswordChangeCallback) target).target).finish();
				break;
		}
	}

	@Override
	public final void onCancelOTA()
	{
		AppLog.debug(((FirmwareUpgradeActivity) target).tag, "onCancelOTA");
		// Cancelling the upgrade and an upgrade error both end on the same failure screen.
		FirmwareUpgradeActivity.showUpgradeFailed((FirmwareUpgradeActivity) target);
	}

	@Override
	public final void onProgress(int type, float progress)
	{
		AppLog.debug(((FirmwareUpgradeActivity) target).tag, "onProgress type = " + type + " progress = " + progress);
		// A progress of 42.6 rounds to 43, which sets the bar and shows "43%".
		int rounded = Math.round(progress);
		((ActivityFirmwareUpgradeBinding) ((FirmwareUpgradeActivity) target).binding).piUpgrade.setProgress(rounded);
		((ActivityFirmwareUpgradeBinding) ((FirmwareUpgradeActivity) target).binding).tvUpgrade.setText(rounded + "%");
	}

	@Override
	public final void onStartOTA()
	{
		AppLog.debug(((FirmwareUpgradeActivity) target).tag, "onStartOTA");
	}

	@Override
	public final void onStopOTA()
	{
		AppLog.debug(((FirmwareUpgradeActivity) target).tag, "onStopOTA");
		// On completion the version is read from the current status value, which must be a
		// ProductInfo. The success tip is then shown, and the progress control stops taking taps.
		String ver = ((ProductInfo) ((FirmwareUpgradeActivity) target).firmwareViewModel.getStatusLiveData().getValue()).getFirmwareVersion();
		// The version line stays unchanged when there is no version.
		if (!ViewFinder.isEmpty(ver)) {
			((ActivityFirmwareUpgradeBinding) ((FirmwareUpgradeActivity) target).binding).tvFirmwareVersion.setText(((FirmwareUpgradeActivity) target).getString(R.string.current_firmware_version, ver));
		}
		((ActivityFirmwareUpgradeBinding) ((FirmwareUpgradeActivity) target).binding).tvUpgradeTip.setText(R.string.upgrade_success);
		((ActivityFirmwareUpgradeBinding) ((FirmwareUpgradeActivity) target).binding).piUpgrade.setClickable(false);
	}

	@Override
	public final void onError(BaseError error)
	{
		AppLog.debug(((FirmwareUpgradeActivity) target).tag, "onError + " + error);
		FirmwareUpgradeActivity.showUpgradeFailed((FirmwareUpgradeActivity) target);
	}

	@Override
	public final void onNeedReconnect(String mac, boolean isNeedReconnect)
	{
		AppLog.debug(((FirmwareUpgradeActivity) target).tag, "onNeedReconnect mac = " + mac + " isNeedReconnect = " + isNeedReconnect);
	}

	/**
	 * Shows the chosen label and keeps its index as the selected feedback type.
	 */
	@Override
	public final void onSelected(int index, String item)
	{
		((FeedbackBinding) ((FeedbackActivity) target).binding).tvFeedbackType.setText(item);
		((FeedbackActivity) target).feedbackType = index;
	}

	@Override
	public final void onEqInfo(EqInfoEntity info)
	{
		// Expects at least ten gains in the entry; the first ten are unboxed into a float array
		// and applied in EQ_MODE.
		float[] gains = new float[10];
		for (int i = 0; i < 10; i++) {
			gains[i] = (Float) info.getGain().get(i);
		}
		((EqualizerViewModel) target).model.applyEq(EqConstants.EQ_MODE, gains);
	}

	@Override
	public final void onError(BluetoothDevice device, com.jieli.bluetooth.bean.base.BaseError error)
	{
		// These device-command callbacks only log for kinds 10 and 11, and errors only log for
		// every kind.
		switch (kind) {
			case 10:
				AppLog.debug("DeviceManager", "stopAdvNotify onError");
				break;
			case 11:
				AppLog.debug("EqModelImpl", "configEqInfo onError");
				break;
			default:
				AppLog.debug("KeySettingModelImpl", "setUI onError " + error);
				break;
		}
	}

	@Override
	public final void onSuccess(BluetoothDevice device, Object result)
	{
		switch (kind) {
			case 10:
				AppLog.debug("DeviceManager", "stopAdvNotify onSuccess");
				break;
			case 11:
				AppLog.debug("EqModelImpl", "configEqInfo onSuccess");
				break;
			default:
				// The default kind expects an Integer result and an RcspHolder target.
				AppLog.debug("KeySettingModelImpl", "setUI onSuccess " + (Integer) result);

				RcspHolder holder = (RcspHolder) target;
				// After logging, it asks the device in use for settings info, and the answer comes
				// through a CommandCallback of kind 21 on the holder.
				holder.controller.getDeviceSettingsInfo(holder.controller.getUsingDevice(), 4, new CommandCallback(21, holder));
				break;
		}
	}
}
