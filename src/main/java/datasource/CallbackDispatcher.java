package datasource;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.luck.lib.camerax.widget.CaptureLayout;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.zalverio.audio.ui.account.EditPasswordActivity;
import com.zalverio.audio.ui.account.EditPhoneActivity;
import com.zalverio.audio.ui.setting.FeedbackActivity;
import com.zalverio.audio.ui.setting.UserInfoActivity;
import com.yalantis.ucrop.UCropActivity;

import callback.CallbackRelay;
import app.databinding.ActivityFirmwareUpgradeBinding;
import app.databinding.FeedbackBinding;
import app.databinding.MainTabBinding;
import bluetooth.device.EqSettingsListener;
import bluetooth.device.RcspHolder;
import app.dialog.CommonDialogCallback;
import app.dialog.OnPickerSelectListener;
import eq.EqConstants;
import app.ui.listeners.HomeNavigationObserver;
import media.ImageSelectCallback;
import app.device.ui.CallbackAdapter;
import app.scheduler.ActionRouter;
import settings.UserInfoCallback;
import options.RingState;
import logging.AppLog;
import app.viewmodel.EqualizerViewModel;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.UserActionCallback;
import app.viewmodel.UserCallback;

import h1.e2_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour and
 * {@link #target} holds the object the callbacks act on.
 */
public final class CallbackDispatcher implements com.google.android.material.internal.m_2, i.m_2, com.google.gson.internal.n_2, c8.e_2, e8.f_2, y8.i_2, u8.b_2, OnRcspActionCallback, CommonDialogCallback, IUpgradeCallback, UserCallback, OnPickerSelectListener, c8.d_2, u8.h_2, EqSettingsListener, oa.a_2, ia.c_2
{
	/**
	 * kind picks the branch in the shared methods, and target must be of the type that branch
	 * casts to, or a ClassCastException follows.
	 */
	public int kind;
	public final Object target;

	public CallbackDispatcher(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 29 builds its own target with minutes as the unit; any other kind gets an empty list of
	 * the kind removeListener iterates.
	 */
	public CallbackDispatcher(final int kind)
	{
		this.kind = kind;
		if (this.kind != 29) {
			this.target = new CopyOnWriteArrayList<>();
		} else {
			this.kind = 29;
			n7.a_2.g(TimeUnit.MINUTES, "timeUnit");
			this.target = new wb.n_2(vb.f_2.h, TimeUnit.MINUTES);
		}
	}

	/**
	 * Always kind 29, whatever unit is given.
	 */
	public CallbackDispatcher(TimeUnit unit)
	{
		n7.a_2.g(unit, "timeUnit");
		this.kind = 29;
		this.target = new wb.n_2(vb.f_2.h, unit);
	}

	public CallbackDispatcher(wb.n_2 source) {
		this.kind = 29;
		this.target = source;
	}

	/**
	 * Queued listeners run after the new source is stored; the queue is emptied only after all of
	 * them run.
	 */
	public final void onSourceChanged(final r6.f_2 source) {
		r6.g_2 transferListener = (r6.g_2) target;
		transferListener.a = source;
		for (final k6.g_2 listener : (LinkedList<k6.g_2>) transferListener.c) {
			listener.a();
		}
		transferListener.c.clear();
		transferListener.b = null;
	}

	public final void removeListener(final i4.s_2 listener)
	{
		// Iteration works on a snapshot of the list, so removing inside the loop is allowed; every
		// holder whose listener is this exact instance goes.
		for (ListenerHolder holder : (CopyOnWriteArrayList<ListenerHolder>) target) {
			if (holder.listener == listener) {
				// Flagged before removal, so code still holding this holder sees it as removed.
				holder.removed = true;
				((CopyOnWriteArrayList) target).remove(holder);
			}
		}
	}

	@Override
	public final void b(ArrayList list)
	{
		((ImageSelectCallback) this.target).b(list);
	}

	@Override
	public final void c(boolean granted)
	{
		// Denial does nothing.
		if (granted) {
			UserInfoActivity.openAvatarPicker(((UserInfoCallback) ((n4.f_2) target).b).activity);
		}
	}

	@Override
	public final void t(String path, String result)
	{
		// Null or empty paths are ignored.
		if (TextUtils.isEmpty(path)) {
			return;
		}
		c9.c_2 source = (c9.c_2) target;
		LocalMedia media = (LocalMedia) ((ConcurrentHashMap) source.d).get(path);
		if (media != null) {
			// An existing value is kept; only an empty one is filled.
			if (TextUtils.isEmpty(media.i)) {
				media.i = result;
			}
			// With H set, result also replaces d, and A records whether result is non-empty.
			if (((n8.g_2) source.f).f.H) {
				media.d = result;
				media.A = !TextUtils.isEmpty(result);
			}
			((ConcurrentHashMap) source.d).remove(path);
		}
	}

	@Override
	public final void onSuccess(Object result)
	{
		CommonResponse response = (CommonResponse) result;
		// Error code 0 means success; any other code is turned into a message by ResponseCode.
		if (response.getErrorCode() == 0) {
			((EditPhoneActivity) target).showResult(true, ((EditPhoneActivity) target).getString(R.string.modification_successful), new CallbackRelay(28, this));
		} else {
			int errorCode = response.getErrorCode();
			((EditPhoneActivity) target).showResult(false, ResponseCode.getCodeString(((EditPhoneActivity) target), errorCode), null);
		}
	}

	@Override
	public final void onFailure()
	{
		// Kind 19 is the phone edit; every other kind must hold an EqualizerViewModel.
		switch (kind) {
			case 19:
				((EditPhoneActivity) target).showResult(false, ((EditPhoneActivity) target).getString(R.string.modification_failed), null);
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
		// Kinds without a case ignore the cancel.
		switch (kind) {
			case 13:
				((DeviceFindGoogleActivity) target).viewModel.setState(RingState.NORMAL);
				break;
			case 16:
				((SplashActivity) target).finish();
				break;
			case 18:
				((EditPasswordActivity) ((n4.f_2) target).b).finish();
				break;
			default:
				break;
		}
	}

	@Override
	public final Object w()
	{
		Object obj;
		try {
			// target must be a no-argument Constructor.
			obj = ((Constructor) target).newInstance();
		} catch (InstantiationException e) {
			throw new RuntimeException("Failed to invoke constructor '" + z7.c_2.b((Constructor) target) + "' with no args", e);
		} catch (InvocationTargetException e2) {
			// getCause unwraps, so the constructor's own exception becomes the cause.
			throw new RuntimeException("Failed to invoke constructor '" + z7.c_2.b((Constructor) target) + "' with no args", e2.getCause());
		} catch (IllegalAccessException e3) {
			throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
		}
		return obj;
	}

	@Override
	public final void onConfirm()
	{
		// Kinds without a case, such as 18, finish the password screen held in field b of target.
		switch (kind) {
			case 13:
				((DeviceFindGoogleActivity) target).viewModel.setState(RingState.RINGING);
				break;
			case 14: {
				DeviceSettingsActivity deviceSettingsActivity = (DeviceSettingsActivity) target;
				h.h_2 request = new h.h_2(deviceSettingsActivity);
				request.D(w2.f_2.K);
				request.E(new ActionRouter(7, this));
				break;
			}
			case 16: {
				// Agreement is written with apply(), which saves asynchronously, before the SDKs
				// start and home opens.
				SharedPreferences.Editor editor = (SharedPreferences.Editor) CallbackAdapter.getInstance().source;
				editor.putBoolean("is_agree_policy", true);
				editor.apply();

				SplashActivity splashActivity = (SplashActivity) target;
				splashActivity.initSdks();
				AppLog.startActivity(splashActivity, HomeActivity.class);
				// Finished after starting home, so the splash screen is not left in the back
				// stack.
				splashActivity.finish();
				break;
			}
			case 17: {
				ImageUploadViewModel imageUploadViewModel = ((AccountManageActivity) target).viewModel;
				CallbackRelay relay = new CallbackRelay(26, this);
				imageUploadViewModel.apiClient.deleteUser().enqueue(new UserActionCallback(relay, 1));
				break;
			}
			default:
				((EditPasswordActivity) ((n4.f_2) target).b).finish();
				break;
		}
	}

	@Override
	public final void onCancelOTA()
	{
		AppLog.debug(((FirmwareUpgradeActivity) target).tag, "onCancelOTA");
		FirmwareUpgradeActivity.showUpgradeFailed((FirmwareUpgradeActivity) target);
	}

	@Override
	public final void q()
	{
		CaptureLayout captureLayout = (CaptureLayout) target;
		e8.f_2 listener;
		if ((listener = captureLayout.a) != null) {
			listener.q();
		}
		// 4 is View.INVISIBLE: hidden but still taking layout space.
		captureLayout.l.setVisibility(4);
	}

	@Override
	public final e2_2 r(View view, e2_2 insets, j4.b_2 padding)
	{
		// Insets are added to the existing padding, not substituted; bottom padding 8 with inset
		// 24 becomes 32.
		padding.d = insets.b() + padding.d;
		boolean isRtl = h1.f0_2.d(view) == 1;
		int left = insets.c();
		int right = insets.d();
		// Start and end padding follow the layout direction.
		padding.a += isRtl ? right : left;
		padding.c += isRtl ? left : right;
		h1.f0_2.k(view, padding.a, padding.b, padding.c, padding.d);
		return insets;
	}

	@Override
	public final void p(long duration)
	{
		CaptureLayout captureLayout = (CaptureLayout) target;
		if (captureLayout.a != null) {
			captureLayout.a.p(duration);
		}
	}

	@Override
	public final void e(long time)
	{
		CaptureLayout captureLayout = (CaptureLayout) target;
		if (captureLayout.a != null) {
			captureLayout.a.e(time);
		}
	}

	@Override
	public final void h(long time)
	{
		CaptureLayout captureLayout = (CaptureLayout) target;
		if (captureLayout.a != null) {
			captureLayout.a.h(time);
		}
		captureLayout.c();
	}

	@Override
	public final void onProgress(int type, float progress)
	{
		AppLog.debug(((FirmwareUpgradeActivity) target).tag, "onProgress type = " + type + " progress = " + progress);
		// Rounded to a whole percent; 42.5 shows as 43%.
		int rounded = Math.round(progress);
		((ActivityFirmwareUpgradeBinding) ((FirmwareUpgradeActivity) target).binding).progressView.setProgress(rounded);
		((ActivityFirmwareUpgradeBinding) ((FirmwareUpgradeActivity) target).binding).progressText.setText(rounded + "%");
	}

	@Override
	public final void onStartOTA()
	{
		AppLog.debug(((FirmwareUpgradeActivity) target).tag, "onStartOTA");
	}

	@Override
	public final void m(float scale)
	{
		CaptureLayout captureLayout = (CaptureLayout) target;
		if (captureLayout.a != null) {
			captureLayout.a.m(scale);
		}
	}

	@Override
	public final void onStopOTA()
	{
		AppLog.debug(((FirmwareUpgradeActivity) target).tag, "onStopOTA");
		String ver = ((ProductInfo) ((FirmwareUpgradeActivity) target).firmwareViewModel.getProductInfo().d()).getFirmwareVersion();
		// The version line stays unchanged when D returns true.
		if (!n4.x_2.D(ver)) {
			((ActivityFirmwareUpgradeBinding) ((FirmwareUpgradeActivity) target).binding).versionText.setText(((FirmwareUpgradeActivity) target).getString(R.string.current_firmware_version, ver));
		}
		((ActivityFirmwareUpgradeBinding) ((FirmwareUpgradeActivity) target).binding).statusText.setText(R.string.upgrade_success);
		((ActivityFirmwareUpgradeBinding) ((FirmwareUpgradeActivity) target).binding).progressView.setClickable(false);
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

	@Override
	public final void onSelected(int index, String item)
	{
		((FeedbackBinding) ((FeedbackActivity) target).binding).typeText.setText(item);
		((FeedbackActivity) target).selectedIndex = index;
	}

	@Override
	public final void onEqInfo(EqInfoEntity info)
	{
		// Exactly ten bands are read; a shorter gain list or a null entry throws, and extra
		// entries are ignored.
		float[] gains = new float[10];
		for (int i = 0; i < 10; i++) {
			gains[i] = (Float) info.getGain().get(i);
		}
		((EqualizerViewModel) target).model.applyEq(EqConstants.EQ_MODE, gains);
	}

	@Override
	public final void n()
	{
		i8.l_2 listener = ((k8.r_2) target).g;
		if (listener != null) {
			listener.a();
		}
	}

	@Override
	public final void i()
	{
		((UCropActivity) target).P.setImageToWrapCropBounds(true);
	}

	@Override
	public final void g(float delta)
	{
		((UCropActivity) target).P.m(delta / 42.0f);
	}

	@Override
	public final void x()
	{
		((UCropActivity) target).P.j();
	}

	@Override
	public final void v(i.o_2 menu)
	{
	}

	@Override
	public final boolean o(i.o_2 menu, MenuItem item)
	{
		com.google.android.material.navigation.l_2 navigationBarView = (com.google.android.material.navigation.l_2) this.target;
		com.google.android.material.navigation.j_2 listener = navigationBarView.e;
		if (listener != null) {
			HomeNavigationObserver observer = (HomeNavigationObserver) listener;
			HomeActivity homeActivity = observer.activity;
			// Pages are found by fragment position in the list; false switches without animation.
			if (item.getItemId() == R.id.menu_device) {
				((MainTabBinding) homeActivity.binding).viewPager.setCurrentItem(homeActivity.fragments.indexOf(homeActivity.deviceFragment), false);
			} else if (item.getItemId() == R.id.menu_mine) {
				((MainTabBinding) homeActivity.binding).viewPager.setCurrentItem(homeActivity.fragments.indexOf(homeActivity.mineFragment), false);
			}
		}
		// Returns false whether or not a tab matched.
		return false;
	}

	@Override
	public final void j()
	{
		CaptureLayout captureLayout = (CaptureLayout) target;
		e8.f_2 listener;
		if ((listener = captureLayout.a) != null) {
			listener.j();
		}
		captureLayout.l.setVisibility(4);
	}

	@Override
	public final void onError(BluetoothDevice device, com.jieli.bluetooth.bean.base.BaseError error)
	{
		// Every kind only logs here; failures are not retried.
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
				// result must be an Integer or null here.
				AppLog.debug("KeySettingModelImpl", "setUI onSuccess " + (Integer) result);

				// Only the default kind follows success with a settings request; kinds 10 and 11
				// just log.
				RcspHolder holder = (RcspHolder) target;
				holder.controller.getDeviceSettingsInfo(holder.controller.getUsingDevice(), 4, new CallbackRelay(21, holder));
				break;
		}
	}
}
