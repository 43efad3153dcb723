/*
 * Routes taps from lists, dialogs and screens to their handlers, using an integer type fixed at
 * construction to pick one of fourteen branches, 0 to 13, in a single switch. Each branch casts
 * owner and param to its own pair of types, reads a listener, view model or callback reachable
 * from the owner, and then acts. The actions are writing a key setting, connecting Bluetooth
 * devices through the RCSP controller, sending an EQ preset, opening web pages or videos, starting
 * the device-add screen, playing white noise, or passing a picker's value on. A type outside 0 to
 * 13 matches no case, so the tap does nothing.
 */
package app.ui.listeners;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.PickerBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.data.DeviceListItem;
import com.zalverio.audio.data.EqPresetItem;
import com.zalverio.audio.data.response.MusicData;
import com.zalverio.audio.data.response.ProductInfo;
import com.zalverio.audio.data.response.QuestionData;
import com.zalverio.audio.data.response.VideoData;
import com.zalverio.audio.ui.DeviceAddActivity;
import com.zalverio.audio.ui.DeviceSelectActivity;
import com.zalverio.audio.ui.KeyFunctionActivity;

import app.viewmodel.BtEventViewModel;
import app.viewmodel.EditUserCallback;
import app.viewmodel.EqualizerViewModel;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.RcspStatusViewModel;
import app.viewmodel.WhiteNoiseViewModel;
import app.dialog.AvatarDialog;
import app.dialog.CommonDialogFragment;
import app.dialog.EditDialogFragment;
import app.dialog.EditDialogListener;
import app.dialog.LoadingDialogFragment;
import app.dialog.MusicListFragment;
import app.dialog.OnPickerSelectListener;
import app.dialog.OptionPickerFragment;
import app.dialog.TimePickerFragment;
import app.device.ui.CallbackAdapter;
import app.device.ui.DeviceListFragment;
import app.device.ui.HomeDataObserver;
import app.device.ui.HomeFragment;
import app.device.ui.MusicDataObserver;
import app.device.ui.WhiteNoiseFragment;
import app.scheduler.ActionRouter;
import app.list.DeviceAdapter;
import app.list.EqPresetAdapter;
import app.list.MultiTypeAdapter;
import app.list.QuestionClickListener;
import app.account.store.DeviceManager;
import app.databinding.TaggedResultCallback;
import datasource.CallbackDispatcher;
import options.KeyUiFunction;
import app.model.ModeInfo;
import device.DeviceType;
import bluetooth.device.DeviceConnectionCallback;
import bluetooth.device.DeviceScanModel;
import bluetooth.device.EqualizerModel;
import bluetooth.util.BluetoothUtils;
import callback.ActionCallback;
import config.PermissionConfig;
import json.JsonHelper;
import logging.AppLog;
import app.device2.MultiHolder;
import permission.PermissionHelper;
import settings.AvatarUploadCallback;
import callbacks.DialogAction;
import views.BindingHolder;
import listeners.VideoItemListener;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import parser.AddressKeysOrEditBinding;

/**
 * One click handler serves many views. The type decides how owner and param are cast, so each type
 * must be built with matching objects or the cast throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and so fixes which classes owner and param must be.
     */
    public final int type;
    /**
     * The object that owns the tapped view, such as an adapter, activity or dialog, cast
     * differently in each branch.
     */
    public final Object owner;
    /**
     * Per-branch payload, such as a list item, product type or view binding, cast differently in
     * each branch.
     */
    public final Object param;

    /**
     * Stores the three values unchanged and checks nothing, so a mismatched pair only fails when
     * onClick casts it.
     */
    public ActionClickListener(Object owner, int type, Object param) {
        this.type = type;
        this.owner = owner;
        this.param = param;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Applies the chosen key function to the side and gesture the activity holds, then
            // finishes the activity, so the screen serves a single choice.
            case 0:
                ((KeyFunctionActivity) this.owner).keySettingViewModel.configKeySetting(((KeyFunctionActivity) this.owner).deviceSide, ((KeyFunctionActivity) this.owner).uiAction, (KeyUiFunction) this.param);
                ((KeyFunctionActivity) this.owner).finish();
                return;
            // Connects to a saved device from the device list. The adapter's dispatcher targets
            // the fragment that owns the loading dialog and the Bluetooth view model.
            case 1:
                DeviceAdapter deviceAdapter = (DeviceAdapter) this.owner;
                DeviceListItem deviceListItem = (DeviceListItem) this.param;
                CallbackDispatcher callbackDispatcher = deviceAdapter.callback;
                if (callbackDispatcher != null) {
                    DeviceListFragment deviceListFragment = (DeviceListFragment) callbackDispatcher.target;
                    deviceListFragment.getClass();
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    // With no adapter or with Bluetooth off, this shows a tip and returns before
                    // any dialog or connection state is touched.
                    if (defaultAdapter == null ? true : !defaultAdapter.isEnabled()) {
                        deviceListFragment.showBluetoothTip();
                        return;
                    }
                    LoadingDialogFragment loadingDialogFragment = deviceListFragment.progressDialog;
                    // The isAdded check keeps a repeated tap from showing the same dialog fragment
                    // a second time.
                    if (!loadingDialogFragment.isAdded()) {
                        loadingDialogFragment.show(deviceListFragment.getChildFragmentManager(), deviceListFragment.tag);
                    }
                    BtEventViewModel btEventViewModel = deviceListFragment.viewModel;
                    String mac = deviceListItem.getMac();
                    CallbackAdapter callbackAdapter = new CallbackAdapter(deviceListFragment, 0, deviceListItem);
                    // The pending callback and target MAC are stored before any connect call, so
                    // the connection callback can match the device that reports in later.
                    DeviceConnectionCallback deviceConnectionCallback = btEventViewModel.callback;
                    deviceConnectionCallback.pendingDevice = callbackAdapter;
                    deviceConnectionCallback.targetAddress = mac;
                    RCSPController controller = RCSPController.getInstance();
                    BluetoothDevice usingDevice = controller.getUsingDevice();
                    // Only one device is in use at a time, so a different connected device is
                    // dropped before the new one is dialled.
                    if (usingDevice != null && !usingDevice.getAddress().equals(mac)) {
                        controller.disconnectDevice(usingDevice);
                    }
                    // When the tapped device is already the one in use, its address is stored and
                    // the settings step runs at once, with no reconnect.
                    if (usingDevice != null && usingDevice.getAddress().equals(mac)) {
                        DeviceManager deviceManager = DeviceManager.INSTANCE;
                        String address = usingDevice.getAddress();
                        if (BluetoothUtils.isValidAddress(address)) {
                            deviceManager.deviceAddress = address;
                        }
                        deviceConnectionCallback.openSettingsIfPending(usingDevice);
                        return;
                    } else {
                        // Otherwise the saved record is looked up for logging, and a fresh
                        // connection is started to the tapped MAC.
                        DeviceInfo deviceInfo = DeviceManager.findDevice(mac);
                        AppLog.debug("DeviceListModelImpl", "mac = " + mac);
                        AppLog.debug("DeviceListModelImpl", "bleMac = " + deviceInfo.getBleMac());
                        controller.connectDevice(BluetoothUtils.getRemoteDevice(mac));
                        return;
                    }
                }
                return;
            // Connects to a device picked from the scan results on the add screen. The loading
            // dialog stays up until a check below dismisses it or the connection starts.
            case 2:
                MultiTypeAdapter deviceItemAdapter = (MultiTypeAdapter) this.owner;
                DeviceListItem selectedItem = (DeviceListItem) this.param;
                final DeviceAddItemListener addItemListener = (DeviceAddItemListener) deviceItemAdapter.listener;
                if (addItemListener != null) {
                    DeviceAddActivity deviceAddActivity = addItemListener.activity;
                    LoadingDialogFragment loadingDialogFragment = deviceAddActivity.loadingDialog;
                    if (!loadingDialogFragment.isAdded()) {
                        loadingDialogFragment.show(deviceAddActivity.getSupportFragmentManager(), deviceAddActivity.tag);
                    }
                    final String mac = selectedItem.getMac();
                    RcspStatusViewModel rcspStatusViewModel = deviceAddActivity.viewModel;
                    // Built before any check, but stored under the MAC only once the connection
                    // actually starts.
                    final PopupConfig popupConfig = new PopupConfig(deviceAddActivity);
                    final DeviceScanModel deviceScanModel = rcspStatusViewModel.scanModel;
                    deviceScanModel.getClass();
                    // An invalid MAC shows a failure toast. The dismiss is skipped if the activity
                    // is already destroyed.
                    if (!BluetoothUtils.isValidAddress(mac)) {
                        if (!deviceAddActivity.isDestroyed()) {
                            deviceAddActivity.loadingDialog.dismiss();
                        }
                        com.bumptech.glide.AppContext.toast(deviceAddActivity, deviceAddActivity.getString(R.string.device_connect_fail));
                        return;
                    }
                    DeviceInfo deviceInfo = (DeviceInfo) deviceScanModel.devices.get(mac);
                    // A MAC missing from the scan results, or an unknown product id, returns
                    // without further action, the loading dialog shown above dismissed.
                    if (deviceInfo != null) {
                        DeviceType deviceType = DeviceType.fromProductId(deviceInfo.getProductId());
                        if (deviceType != null) {
                            // A product filter of zero accepts any product; any other value must
                            // equal the device type's id. For example, with filter 5, a device
                            // whose type id is 5 continues and id 6 stops here.
                            int filterPid = deviceScanModel.productFilter;
                            if (filterPid != 0) {
                                if (filterPid != deviceType.getProductId()) {
                                    deviceAddActivity.loadingDialog.dismiss();
                                    return;
                                }
                            }
                            // Scanning stops before connecting, and any other device in use is
                            // disconnected first.
                            deviceScanModel.scanner.stop();
                            RCSPController controller = RCSPController.getInstance();
                            BluetoothDevice usingDevice = controller.getUsingDevice();
                            if (usingDevice != null && !usingDevice.getAddress().equals(mac)) {
                                controller.disconnectDevice(usingDevice);
                            }
                            // The popup config is keyed by the MAC that is about to connect.
                            deviceScanModel.cache.put(mac, popupConfig);
                            DeviceManager deviceManager = DeviceManager.INSTANCE;
                            // This check repeats the earlier one, which has already passed, so the
                            // saved address is always set here.
                            if (BluetoothUtils.isValidAddress(mac)) {
                                deviceManager.deviceAddress = mac;
                            }
                            RCSPController.getInstance().connectDevice(BluetoothUtils.getRemoteDevice(mac));
                            return;
                        }
                        deviceAddActivity.loadingDialog.dismiss();
                        return;
                    }
                    deviceAddActivity.loadingDialog.dismiss();
                    return;
                }
                return;
            // Sends an EQ preset only when its mode differs from the adapter's selected position,
            // so tapping the current preset sends nothing.
            case 3:
                EqPresetAdapter eqPresetAdapter = (EqPresetAdapter) this.owner;
                EqPresetItem eqPresetItem = (EqPresetItem) this.param;
                if (eqPresetAdapter.listener != null && eqPresetAdapter.selectedPosition != eqPresetItem.getEqPreset().getMode()) {
                    EqualizerViewModel equalizerViewModel = eqPresetAdapter.listener.activity.eqViewModel;
                    ModeInfo eqPreset = eqPresetItem.getEqPreset();
                    EqualizerModel eqModel = equalizerViewModel.model;
                    EqPresetInfo presetInfo = eqModel.presetInfo;
                    // Needs preset data already read from the device. With none, or with an empty
                    // list, the tap is ignored.
                    if (presetInfo != null && presetInfo.getEqInfos() != null && !eqModel.presetInfo.getEqInfos().isEmpty()) {
                        EqInfo eqInfo = null;
                        // The loop does not stop at the first match, so if several entries share
                        // the mode, the last one is used.
                        for (EqInfo candidate : eqModel.presetInfo.getEqInfos()) {
                            if (candidate.getMode() == eqPreset.getMode()) {
                                eqInfo = candidate;
                            }
                        }
                        if (eqInfo != null) {
                            int mode = eqPreset.getMode();
                            // Modes below 6 are sent unchanged and any higher mode is sent as 0;
                            // for example, mode 7 becomes 0.
                            eqInfo.setMode(mode < 6 ? mode : 0);
                            AppLog.debug("EqModelImpl", "setEqDataToDevice = " + eqInfo);
                            RCSPController controller = eqModel.controller;
                            // The matching entry is changed in place and sent to the device in
                            // use, and the dispatcher built over the model receives the result.
                            controller.configEqInfo(controller.getUsingDevice(), eqInfo, new CallbackDispatcher(11, eqModel));
                        }
                    }
                    return;
                }
                return;
            // Forwards a tapped FAQ question to the adapter's question listener.
            case 4:
                MultiTypeAdapter questionAdapter = (MultiTypeAdapter) this.owner;
                QuestionData questionData = (QuestionData) this.param;
                QuestionClickListener questionClickListener = (QuestionClickListener) questionAdapter.listener;
                if (questionClickListener != null) {
                    questionClickListener.onQuestionClick(questionData);
                    return;
                }
                return;
            case 5:
                // The feedback list sets no item listener, so a tap does nothing.
                return;
            case 6:
                MultiTypeAdapter productAdapter = (MultiTypeAdapter) this.owner;
                ProductInfo productInfo = (ProductInfo) this.param;
                HomeDataObserver homeDataObserver = (HomeDataObserver) productAdapter.listener;
                if (homeDataObserver != null) {
                    final HomeFragment homeFragment = homeDataObserver.fragment;
                    // Opens the product's instructions page with its name as the title, using the
                    // home fragment's context.
                    com.bumptech.glide.UiUtils.openWebPage(homeFragment.requireContext(), productInfo.getName(), productInfo.getInstructionsPage());
                    return;
                }
                return;
            // Starts adding a device of the tapped product type after three gates in order:
            // Bluetooth on, GPS location on, then scan permissions granted.
            case 7:
                MultiTypeAdapter productTypeAdapter = (MultiTypeAdapter) this.owner;
                DeviceType productType = (DeviceType) this.param;
                ActionRouter actionRouter = (ActionRouter) productTypeAdapter.listener;
                if (actionRouter != null) {
                    final DeviceSelectActivity deviceSelectActivity = (DeviceSelectActivity) actionRouter.target;
                    deviceSelectActivity.getClass();
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    boolean bluetoothEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
                    String str = deviceSelectActivity.tag;
                    final CommonDialogFragment commonDialogFragment = deviceSelectActivity.tipDialog;
                    // Every gate reuses the activity's single tip dialog. If it is already
                    // showing, the tap is dropped and the dialog's text is left as it is.
                    if (!bluetoothEnabled) {
                        if (commonDialogFragment.isAdded()) {
                            return;
                        }
                        commonDialogFragment.iconRes = 0;
                        commonDialogFragment.showCancel = true;
                        commonDialogFragment.title = deviceSelectActivity.getString(R.string.please_open_bluetooth);
                        commonDialogFragment.message = deviceSelectActivity.getString(R.string.open_bluetooth_tip);
                        commonDialogFragment.callback = new DialogAction(19, deviceSelectActivity);
                        commonDialogFragment.show(deviceSelectActivity.getSupportFragmentManager(), str);
                        return;
                    } else if (!((LocationManager) deviceSelectActivity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        if (commonDialogFragment.isAdded()) {
                            return;
                        }
                        commonDialogFragment.iconRes = 0;
                        commonDialogFragment.showCancel = true;
                        commonDialogFragment.title = deviceSelectActivity.getString(R.string.location_disable);
                        commonDialogFragment.message = deviceSelectActivity.getString(R.string.location_open_tip);
                        commonDialogFragment.callback = new ActionCallback(23, deviceSelectActivity);
                        commonDialogFragment.show(deviceSelectActivity.getSupportFragmentManager(), str);
                        return;
                    } else {
                        HashSet missing = new HashSet();
                        // Devices above Android 11 (API 30) check the modern scan permission set,
                        // and older ones the legacy set. Each name is checked on its own, so only
                        // the missing ones are collected.
                        for (String permissionName : Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PermissionConfig.MODERN_SCAN_PERMISSIONS : PermissionConfig.LEGACY_SCAN_PERMISSIONS) {
                            if (!PermissionHelper.hasPermissions(deviceSelectActivity, new String[]{permissionName})) {
                                missing.add(permissionName);
                            }
                        }
                        // The set drops duplicate names, and its iteration order, not the
                        // config's, decides the array order.
                        String[] missingPermissions = (String[]) missing.toArray(new String[0]);
                        if (missingPermissions.length > 0) {
                            String string = deviceSelectActivity.getString(R.string.scanning_permission_prompt);
                            // The prompt carries the missing names and the product type. If the
                            // dialog is already showing, the tap ends here.
                            MultiHolder permissionPrompt = new MultiHolder(deviceSelectActivity, missingPermissions, productType, 24);
                            if (!commonDialogFragment.isAdded()) {
                                commonDialogFragment.title = deviceSelectActivity.getString(R.string.tips);
                                commonDialogFragment.showCancel = true;
                                commonDialogFragment.message = string;
                                commonDialogFragment.callback = permissionPrompt;
                                commonDialogFragment.show(deviceSelectActivity.getSupportFragmentManager(), str);
                                return;
                            }
                            return;
                        }
                        int pid = productType.getProductId();
                        Intent intent = new Intent(deviceSelectActivity, DeviceAddActivity.class);
                        // The product id travels under the key filter_pid, and request code 1
                        // marks the add screen's result when it comes back to this activity.
                        intent.putExtra("filter_pid", pid);
                        deviceSelectActivity.startActivityForResult(intent, 1);
                        return;
                    }
                }
                return;
            // Plays a video file through whichever app handles the view intent.
            case 8:
                MultiTypeAdapter videoAdapter = (MultiTypeAdapter) this.owner;
                VideoData videoData = (VideoData) this.param;
                VideoItemListener videoItemListener = (VideoItemListener) videoAdapter.listener;
                if (videoItemListener != null) {
                    videoItemListener.context.getClass();
                    String filePath = videoData.getFilePath();
                    // The stored path is parsed as a URI and the type is fixed to MP4. If no app
                    // handles the intent, startActivity throws ActivityNotFoundException.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setDataAndType(Uri.parse(filePath), "video/mp4");
                    videoItemListener.context.startActivity(viewIntent);
                    return;
                }
                return;
            // Picks a white-noise track from the list dialog.
            case 9:
                MultiTypeAdapter musicAdapter = (MultiTypeAdapter) this.owner;
                MusicData musicData = (MusicData) this.param;
                ActionRouter musicRouter = (ActionRouter) musicAdapter.listener;
                if (musicRouter != null) {
                    MusicListFragment musicListDialog = (MusicListFragment) musicRouter.target;
                    // The dialog closes first, even when no select listener is set.
                    musicListDialog.dismiss();
                    ActionRouter selectListener = musicListDialog.selectListener;
                    if (selectListener != null) {
                        WhiteNoiseFragment whiteNoiseFragment = (WhiteNoiseFragment) selectListener.target;
                        WhiteNoiseViewModel whiteNoiseViewModel = whiteNoiseFragment.viewModel;
                        whiteNoiseViewModel.getClass();
                        // The chosen track is saved as JSON under current_white_noise, then
                        // published to observers, then played.
                        CallbackAdapter.getInstance().putStringPref("current_white_noise", JsonHelper.instance.toJson(musicData));
                        whiteNoiseViewModel.currentMusic.setValue(musicData);
                        whiteNoiseFragment.viewModel.play();
                    }
                    return;
                }
                return;
            // Sends a birthday picked on the date wheels.
            case 10:
                final AvatarDialog avatarDialog = (AvatarDialog) this.owner;
                final PickerBinding dateViews = (PickerBinding) this.param;
                final int avatarFlag = AvatarDialog.DEFAULT_FLAG;
                // The dialog closes before the callback is checked, so it is dismissed even when
                // no callback is set.
                avatarDialog.dismiss();
                final AvatarUploadCallback avatarUploadCallback = avatarDialog.callback;
                if (avatarUploadCallback != null) {
                    int selectedYear = ((DateWheelLayout) dateViews.c).getSelectedYear();
                    int selectedMonth = ((DateWheelLayout) dateViews.c).getSelectedMonth();
                    int selectedDay = ((DateWheelLayout) dateViews.c).getSelectedDay();
                    // Builds year.month.day with no zero padding; for example, year 1990, month 3
                    // and day 7 give 1990.3.7.
                    final StringBuilder builder = new StringBuilder();
                    builder.append(selectedYear);
                    builder.append(".");
                    builder.append(selectedMonth);
                    builder.append(".");
                    builder.append(selectedDay);
                    ImageUploadViewModel imageUploadViewModel = avatarUploadCallback.activity.viewModel;
                    String date = builder.toString();
                    TaggedResultCallback resultCallback = new TaggedResultCallback(avatarUploadCallback, 4, builder);
                    // The request is enqueued rather than run on the click thread, and the date
                    // string goes both to the API call and to its callback.
                    imageUploadViewModel.apiClient.updateBirthday(date).enqueue(new EditUserCallback(imageUploadViewModel, resultCallback, date, 3));
                    return;
                }
                return;
            // Confirms a text edit dialog.
            case 11:
                EditDialogFragment editDialogFragment = (EditDialogFragment) this.owner;
                AddressKeysOrEditBinding editViews = (AddressKeysOrEditBinding) this.param;
                // The dialog closes first, and the listener then gets the typed text, which may be
                // empty.
                editDialogFragment.dismiss();
                EditDialogListener editDialogState = editDialogFragment.listener;
                if (editDialogState != null) {
                    editDialogState.onConfirm(((EditText) editViews.d).getText().toString());
                    return;
                }
                return;
            // Confirms an option picker by handing the listener the wheel's current position and
            // item text.
            case 12:
                OptionPickerFragment optionPickerFragment = (OptionPickerFragment) this.owner;
                PickerBinding optionViews = (PickerBinding) this.param;
                optionPickerFragment.dismiss();
                final OnPickerSelectListener onPickerSelectListener = optionPickerFragment.callback;
                if (onPickerSelectListener != null) {
                    // The current item is cast to String, so the wheel must hold strings.
                    onPickerSelectListener.onSelected(((OptionWheelLayout) optionViews.g).getWheelView().getCurrentPosition(),
                            (String) ((OptionWheelLayout) optionViews.g).getWheelView().getCurrentItem());
                    return;
                }
                return;
            // Sets a timer that stops white-noise playback after the chosen hours and minutes.
            case 13:
                TimePickerFragment timePickerFragment = (TimePickerFragment) this.owner;
                BindingHolder pickerViews = (BindingHolder) this.param;
                // The picker closes first, and with no time model set, nothing is scheduled.
                timePickerFragment.dismiss();
                MusicDataObserver musicDataObserver = timePickerFragment.timeModel;
                if (musicDataObserver != null) {
                    int selectedHour = ((TimeWheelLayout) pickerViews.firstView).getSelectedHour();
                    int selectedMinute = ((TimeWheelLayout) pickerViews.firstView).getSelectedMinute();
                    ((TimeWheelLayout) pickerViews.firstView).getSelectedSecond();
                    musicDataObserver.fragment.viewModel.getClass();
                    // Hours and minutes become the delay in minutes. For example, 1 h 30 min is
                    // 90 minutes.
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(WhiteNoiseViewModel.StopMusicWorker.class)
                            .setInitialDelay(selectedHour * 60 + selectedMinute, TimeUnit.MINUTES).build();
                    // The work is unique under the name WhiteNoiseViewModel with REPLACE, so a new
                    // timer cancels any pending one. A choice of 0 h 0 min stops playback almost
                    // at once.
                    WorkManager.getInstance(com.bumptech.glide.AppContext.context)
                            .enqueueUniqueWork("WhiteNoiseViewModel", ExistingWorkPolicy.REPLACE, workRequest);
                }
                return;
        }
    }
}
