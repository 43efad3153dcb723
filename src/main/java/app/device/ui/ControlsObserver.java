/*
 * Applies device updates to the device screen and handles the music/game picker choice. Each
 * instance serves one role fixed by its kind, receiving values as an Observer or a choice as the
 * picker listener. The connect-state branch does the most work. On connect it lays out the battery
 * and ANC views and then asks the model and controller for name, battery, settings, voice modes,
 * volume, track info and EQ. On disconnect it blanks the battery levels and returns to the device
 * list. All views and view models come from the DeviceFragment passed in.
 */
package app.device.ui;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.data.BatteryInfo;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.data.DevicePopInfo;
import com.zalverio.audio.ui.HomeActivity;

import java.util.HashMap;

import app.account.store.AudioControl;
import app.account.store.DeviceManager;
import app.dialog.DeviceDialogFragment;
import app.dialog.OnPickerSelectListener;
import app.databinding.MainTabBinding;
import app.viewmodel.DeviceStateCallback;

import bluetooth.command.CommandCallback;
import bluetooth.device.DeviceModel;
import bluetooth.device.RcspActionCallback;
import bluetooth.device.ValueListener;

import logging.AppLog;
import util.BitUtils;
import bluetooth.music.MusicInfoCallback;
import device.DeviceType;
import app.model.ModeInfo;
import app.model.ModeState;
import options.AncMode;
import options.AudioMode;

/**
 * Observer and picker callback for the device screen. `kind` picks which update `onChanged`
 * handles: 0 connect state, 1 name, 2 battery, 3 ANC mode, 4 audio mode, 5 volume, 6 play state,
 * 7 popup info, and any other value is an EQ mode state.
 */
public final class ControlsObserver implements Observer, OnPickerSelectListener {
    /**
     * Kind 9 is the value ControlClickListener passes when it installs an instance as the picker
     * callback.
     */
    public final int kind;
    public final DeviceFragment fragment;

    public ControlsObserver(DeviceFragment deviceFragment, int kind) {
        this.kind = kind;
        this.fragment = deviceFragment;
    }

    @Override // app.dialog.OnPickerSelectListener
    public final void onSelected(int position, String item) {
        DeviceFragment deviceFragment = this.fragment;
        if (position == 0) {
            deviceFragment.deviceViewModel.setAudioMode(AudioMode.NORMAL);
        } else {
            deviceFragment.deviceViewModel.setAudioMode(AudioMode.GAME);
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // popupMode starts at 3 and is overwritten only by the popup search in kind 7. str is the
        // placeholder shown for a zero case battery.
        int popupMode = 3;
        String str = "-";
        DeviceFragment deviceFragment = this.fragment;
        switch (this.kind) {
            case 0:
                boolean connected = (Boolean) value;
                deviceFragment.getClass();
                AppLog.debug(deviceFragment.tag, "updateConnectStateUI = " + connected);
                HashMap deviceCache = DeviceManager.deviceMap;
                DeviceManager deviceManager = DeviceManager.INSTANCE;
                // With no current device type the layout is left as it was, and only the connected
                // or disconnected steps below run.
                DeviceType deviceType = deviceManager.getCurrentDeviceType();
                if (deviceType != null) {
                    deviceFragment.binding.ivDeviceImage.setImageResource(deviceType.getIconResId());
                    // The battery rows follow the device type's index: 0 shows left, right and
                    // case, 1 shows left and right, 2 shows only the case. Any other index leaves
                    // the rows untouched.
                    int index = BitUtils.toIndex(deviceType.getKind());
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                deviceFragment.binding.llBatteryLeft.setVisibility(View.GONE);
                                deviceFragment.binding.llBatteryRight.setVisibility(View.GONE);
                                deviceFragment.binding.llBatteryCase.setVisibility(View.VISIBLE);
                            }
                        } else {
                            deviceFragment.binding.llBatteryLeft.setVisibility(View.VISIBLE);
                            deviceFragment.binding.llBatteryRight.setVisibility(View.VISIBLE);
                            deviceFragment.binding.llBatteryCase.setVisibility(View.GONE);
                        }
                    } else {
                        deviceFragment.binding.llBatteryLeft.setVisibility(View.VISIBLE);
                        deviceFragment.binding.llBatteryRight.setVisibility(View.VISIBLE);
                        deviceFragment.binding.llBatteryCase.setVisibility(View.VISIBLE);
                    }
                    // The ANC layout comes from a fixed argument, not from the device type, so
                    // every device takes the same branch. Index 0 hides the whole panel, 1 shows
                    // ANC and pass-through, 2 shows ANC alone and 3 shows pass-through alone. The
                    // off button is not touched by any of these branches.
                    int ancIndex = BitUtils.toIndex(2);
                    if (ancIndex != 0) {
                        if (ancIndex != 1) {
                            if (ancIndex != 2) {
                                if (ancIndex == 3) {
                                    deviceFragment.binding.clAnc.setVisibility(View.VISIBLE);
                                    deviceFragment.binding.btAnc.setVisibility(View.GONE);
                                    deviceFragment.binding.tvAnc.setVisibility(View.GONE);
                                    deviceFragment.binding.btPass.setVisibility(View.VISIBLE);
                                    deviceFragment.binding.tvPass.setVisibility(View.VISIBLE);
                                }
                            } else {
                                deviceFragment.binding.clAnc.setVisibility(View.VISIBLE);
                                deviceFragment.binding.btAnc.setVisibility(View.VISIBLE);
                                deviceFragment.binding.tvAnc.setVisibility(View.VISIBLE);
                                deviceFragment.binding.btPass.setVisibility(View.GONE);
                                deviceFragment.binding.tvPass.setVisibility(View.GONE);
                            }
                        } else {
                            deviceFragment.binding.clAnc.setVisibility(View.VISIBLE);
                            deviceFragment.binding.btAnc.setVisibility(View.VISIBLE);
                            deviceFragment.binding.tvAnc.setVisibility(View.VISIBLE);
                            deviceFragment.binding.btPass.setVisibility(View.VISIBLE);
                            deviceFragment.binding.tvPass.setVisibility(View.VISIBLE);
                        }
                    } else {
                        deviceFragment.binding.clAnc.setVisibility(View.GONE);
                    }
                }
                // On connect the screen is refilled in turn: name, battery, device settings, voice
                // modes, current voice mode, volume, track info and EQ. Name and volume are read
                // locally and dispatched at once. The others are requests whose answers go to the
                // callbacks passed with them.
                if (connected) {
                    DeviceModel deviceModel = deviceFragment.deviceViewModel.model;
                    deviceModel.getClass();
                    DeviceInfo deviceInfo = deviceManager.getCurrentDevice();
                    // The name is dispatched only when a current device is known and a name
                    // listener is set; otherwise nothing is sent.
                    if (deviceInfo != null) {
                        String deviceName = deviceInfo.getDeviceName();
                        ValueListener valueListener = deviceModel.nameListener;
                        if (valueListener != null) {
                            ((DeviceStateCallback) valueListener).dispatch(deviceName);
                        }
                    }
                    deviceFragment.deviceViewModel.refreshBattery();
                    DeviceModel deviceModel2 = deviceFragment.deviceViewModel.model;
                    RCSPController rCSPController = deviceModel2.controller;
                    rCSPController.getDeviceSettingsInfo(rCSPController.getUsingDevice(), 32, new RcspActionCallback(deviceModel2, 1));
                    DeviceModel deviceModel3 = deviceFragment.deviceViewModel.model;
                    deviceModel3.controller.getAllVoiceModes(deviceModel3.controller.getUsingDevice(), new RcspActionCallback(deviceModel3, 0));
                    RCSPController rCSPController2 = deviceModel3.controller;
                    rCSPController2.getCurrentVoiceMode(rCSPController2.getUsingDevice(), new CommandCallback(1));
                    DeviceModel deviceModel4 = deviceFragment.deviceViewModel.model;
                    ValueListener valueListener4 = deviceModel4.volumeListener;
                    // Volume is pushed only when a volume listener is set, and it is read from the
                    // phone's music stream, not asked of the device.
                    if (valueListener4 != null) {
                        AudioControl audioControl = deviceModel4.volumeController;
                        AudioManager audioManager = audioControl.audioManager;
                        // Percent of the music stream. Multiplying
                        // before dividing keeps integer division from truncating to 0. For
                        // example, 7 of 15 gives 700 / 15 = 46. With no AudioManager the result is
                        // -100 / 15 = -6.
                        int streamVolume = (audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1) * 100;
                        AudioManager audioManager2 = audioControl.audioManager;
                        ((DeviceStateCallback) valueListener4).dispatch(Integer.valueOf(streamVolume / (audioManager2 != null ? audioManager2.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15)));
                    }
                    RCSPController rCSPController3 = deviceFragment.deviceViewModel.model.controller;
                    rCSPController3.getID3MusicInfo(rCSPController3.getUsingDevice(), new MusicInfoCallback(0));
                    deviceFragment.eqViewModel.queryEqInfo();
                    return;
                }
                // On disconnect the three battery texts are reset to "-", the same text kind 2
                // shows for a zero level, so old levels do not stay on screen.
                deviceFragment.binding.tvBatteryLeft.setText("-");
                deviceFragment.binding.tvBatteryRight.setText("-");
                deviceFragment.binding.tvBatteryCase.setText("-");
                FragmentActivity activity = deviceFragment.requireActivity();
                // Only the page shown gives way to the device list: the pager also starts this page
                // unseen beside the one shown, where it reads disconnected at first. The move is
                // posted, as the pager may be placing this page in its own transaction.
                if (activity instanceof HomeActivity && ((MainTabBinding) ((HomeActivity) activity).binding).pager.getCurrentItem()
                        == ((HomeActivity) activity).fragments.indexOf(deviceFragment)) {
                    ((MainTabBinding) ((HomeActivity) activity).binding).pager.post(((HomeActivity) activity)::showDeviceList);
                    return;
                }
                return;
            case 1:
                String name = (String) value;
                // The connect state is read when the name arrives. A null state counts as
                // disconnected, since Boolean.TRUE.equals is false for null, and the name is
                // formatted into the matching string.
                Boolean connectedState = (Boolean) deviceFragment.deviceViewModel.getConnectStatusLiveData().getValue();
                deviceFragment.binding.tvConnectionState.setText(Boolean.TRUE.equals(connectedState) ? deviceFragment.getString(R.string.connected_device, new Object[]{name}) : deviceFragment.getString(R.string.disconnected_device, new Object[]{name}));
                return;
            case 2:
                BatteryInfo batteryInfo2 = (BatteryInfo) value;
                deviceFragment.getClass();
                int leftBattery = batteryInfo2.getLeftBattery();
                // A level of 0 is shown as "-" rather than "0%", so a zero level and a
                // disconnected screen show the same text.
                deviceFragment.binding.tvBatteryLeft.setText(leftBattery == 0 ? "-" : leftBattery + "%");
                int rightBattery = batteryInfo2.getRightBattery();
                deviceFragment.binding.tvBatteryRight.setText(rightBattery == 0 ? "-" : rightBattery + "%");
                int caseBattery = batteryInfo2.getCaseBattery();
                deviceFragment.binding.tvBatteryCase.setText(caseBattery != 0 ? caseBattery + "%" : str);
                return;
            case 3:
                AncMode ancMode = (AncMode) value;
                // All three buttons and labels are reset first, so afterwards exactly one is
                // highlighted, or none for an ordinal above 2.
                deviceFragment.binding.btAnc.setSelected(false);
                deviceFragment.binding.btOff.setSelected(false);
                deviceFragment.binding.btPass.setSelected(false);
                deviceFragment.binding.tvAnc.setTextColor(deviceFragment.requireContext().getColor(R.color.text_color));
                deviceFragment.binding.tvPass.setTextColor(deviceFragment.requireContext().getColor(R.color.text_color));
                deviceFragment.binding.tvOff.setTextColor(deviceFragment.requireContext().getColor(R.color.text_color));
                AppLog.debug(deviceFragment.tag, "ancMode = " + ancMode);
                // The match is by ordinal: 0 is off, 1 is ANC and 2 is pass-through. Reordering
                // the AncMode constants would highlight the wrong button.
                int ordinal = ancMode.ordinal();
                if (ordinal == 0) {
                    deviceFragment.binding.btOff.setSelected(true);
                    deviceFragment.binding.tvOff.setTextColor(deviceFragment.requireContext().getColor(R.color.primary_color));
                    return;
                } else if (ordinal == 1) {
                    deviceFragment.binding.btAnc.setSelected(true);
                    deviceFragment.binding.tvAnc.setTextColor(deviceFragment.requireContext().getColor(R.color.primary_color));
                    return;
                } else if (ordinal != 2) {
                    return;
                } else {
                    deviceFragment.binding.btPass.setSelected(true);
                    deviceFragment.binding.tvPass.setTextColor(deviceFragment.requireContext().getColor(R.color.primary_color));
                    return;
                }
            case 4:
                AudioMode audioMode = (AudioMode) value;
                // Any value other than GAME, null included, shows the music label.
                if (audioMode == AudioMode.GAME) {
                    deviceFragment.binding.tvModeSwitch.setText(R.string.game_mode);
                    return;
                } else {
                    deviceFragment.binding.tvModeSwitch.setText(R.string.music_mode);
                    return;
                }
            case 5:
                // The value becomes the seek bar's progress unchanged, so it must already be on
                // the bar's scale; the volume dispatched from kind 0 is a percent.
                int volume = ((Integer) value).intValue();
                deviceFragment.binding.sbVolume.setProgress(volume);
                return;
            case 6:
                boolean playing = ((Boolean) value).booleanValue();
                deviceFragment.binding.ivPlayOrPause.setSelected(playing);
                return;
            case 7:
                DevicePopInfo devicePopInfo = (DevicePopInfo) value;
                deviceFragment.getClass();
                boolean isConnected = devicePopInfo.getDeviceInfo().isConnected();
                DeviceDialogFragment deviceDialogFragment = deviceFragment.deviceDialog;
                // The popup is considered only for a connected device and only while
                // autoPopup.active is set. The flag is cleared first, so each arming gives at most
                // one attempt, even when the dialog ends up not shown.
                if (isConnected) {
                    com.bumptech.glide.AppState popupState = deviceFragment.deviceListViewModel.autoPopup;
                    if (popupState.active) {
                        popupState.active = false;
                        // The saved state defaults to 1 when the preference was never written.
                        int savedPopupState = ((SharedPreferences) CallbackAdapter.getInstance().target).getInt("auto_popup_state", 1);
                        int[] array = BitUtils.toArray(4);
                        int length = array.length;
                        int position = 0;
                        // Pick the popup mode whose index matches the saved state, defaulting to 2
                        while (true) {
                            if (position >= length) {
                                popupMode = 2;
                                break;
                            } else if (BitUtils.toIndex(array[position]) == savedPopupState) {
                                popupMode = array[position];
                                break;
                            } else {
                                position++;
                            }
                        }
                        // Only popupMode 2 shows the dialog. Any other match returns without
                        // showing or dismissing it, and the flag is spent either way.
                        if (popupMode == 2) {
                            String dialogTag = deviceFragment.tag;
                            // The dialog is shown only when the fragment is attached and not
                            // hidden, the dialog is not already added and battery info exists.
                            // popInfo is set before show so the dialog has its data when it is
                            // created.
                            if (!deviceFragment.isDetached() && !deviceFragment.isHidden() && !deviceDialogFragment.isAdded() && devicePopInfo.getBatteryInfo() != null) {
                                deviceDialogFragment.popInfo = devicePopInfo;
                                try {
                                    deviceDialogFragment.show(deviceFragment.getChildFragmentManager(), dialogTag);
                                    return;
                                } catch (IllegalStateException e) {
                                    AppLog.debug(dialogTag, "showDeviceDialog ERROR");
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                }
                // Reached when the device is disconnected or the popup was not armed. An open
                // dialog is dismissed, and its pending dismissRunnable is removed so it cannot
                // fire later on the dismissed dialog.
                if (deviceDialogFragment.isAdded() && !deviceFragment.isDetached() && !deviceFragment.isHidden()) {
                    deviceDialogFragment.dismiss();
                    deviceDialogFragment.handler.removeCallbacks(deviceDialogFragment.dismissRunnable);
                    return;
                }
                return;
            default:
                ModeState modeState = (ModeState) value;
                deviceFragment.getClass();
                ModeInfo modeInfo = modeState.modeInfo;
                // A ModeState without ModeInfo is shown as the custom EQ label.
                if (modeInfo == null) {
                    deviceFragment.binding.tvEqEffect.setText(R.string.custom);
                    return;
                } else {
                    deviceFragment.binding.tvEqEffect.setText(modeInfo.getName());
                    return;
                }
        }
    }
}
