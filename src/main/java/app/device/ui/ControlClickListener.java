/*
 * Turns taps on the device screen's controls into actions. The kind passed at construction picks
 * one branch of onClick, so each control gets its own instance. The branches do one of these
 * things: move to the device list or open the settings or EQ screen; ask the view model for an ANC
 * mode unless a phone call is reported; open the music/game picker, whose choice comes back
 * through ControlsObserver; or send track and play/pause commands through the model's
 * RCSPController. Everything read or changed lives on the DeviceFragment passed in.
 */
package app.device.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.DeviceSettingsActivity;
import com.zalverio.audio.ui.EqSettingsActivity;
import com.zalverio.audio.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.dialog.OptionPickerFragment;
import bluetooth.device.DeviceModel;
import bluetooth.command.CommandCallback;
import controls.HideControlsTask;
import logging.AppLog;
import bluetooth.music.MusicInfoCallback;
import options.AncMode;
import options.AudioMode;

public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final DeviceFragment fragment;

    public ControlClickListener(DeviceFragment deviceFragment, int kind) {
        this.kind = kind;
        this.fragment = deviceFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentKind = this.kind;
        DeviceFragment deviceFragment = this.fragment;
        switch (currentKind) {
            case 0:
                // Only a HomeActivity can show the device list; under any other host activity this
                // tap does nothing.
                FragmentActivity activity = deviceFragment.requireActivity();
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).showDeviceList();
                    return;
                }
                return;
            case 1:
                AppLog.startActivity(deviceFragment.requireContext(), DeviceSettingsActivity.class);
                return;
            case 2:
                AppLog.startActivity(deviceFragment.requireContext(), EqSettingsActivity.class);
                return;
            case 3:
                // Kinds 3, 4 and 5 differ only in the AncMode requested. While isPhoneConnected
                // reports true, nothing is sent and a toast explains why, so the selected mode
                // stays as it was.
                if (deviceFragment.deviceViewModel.isPhoneConnected()) {
                    com.bumptech.glide.AppContext.toast(deviceFragment.getContext(), deviceFragment.getString(R.string.call_not_anc_tip));
                    return;
                } else {
                    deviceFragment.deviceViewModel.setVoiceMode(AncMode.ANC);
                    return;
                }
            case 4:
                if (deviceFragment.deviceViewModel.isPhoneConnected()) {
                    com.bumptech.glide.AppContext.toast(deviceFragment.getContext(), deviceFragment.getString(R.string.call_not_anc_tip));
                    return;
                } else {
                    deviceFragment.deviceViewModel.setVoiceMode(AncMode.OFF);
                    return;
                }
            case 5:
                if (deviceFragment.deviceViewModel.isPhoneConnected()) {
                    com.bumptech.glide.AppContext.toast(deviceFragment.getContext(), deviceFragment.getString(R.string.call_not_anc_tip));
                    return;
                } else {
                    deviceFragment.deviceViewModel.setVoiceMode(AncMode.PASS);
                    return;
                }
            case 6:
                OptionPickerFragment optionPickerFragment = deviceFragment.modePicker;
                // A second tap while the picker is already added would show the same fragment
                // twice, so it returns early.
                if (optionPickerFragment.isAdded()) {
                    return;
                }
                // Position 0 is music and position 1 is game. This matches
                // ControlsObserver.onSelected, which maps 0 to NORMAL and any other position to
                // GAME.
                String[] strArr = {deviceFragment.getString(R.string.music_mode), deviceFragment.getString(R.string.game_mode)};
                ArrayList arrayList = new ArrayList(2);
                for (int index = 0; index < 2; index++) {
                    Object obj = strArr[index];
                    Objects.requireNonNull(obj);
                    arrayList.add(obj);
                }
                optionPickerFragment.setItems(Collections.unmodifiableList(arrayList));
                // Preselects by ordinal: ordinal 0 gives position 0 and ordinal 1 gives position
                // 1. A null value or any other ordinal leaves defaultPosition as an earlier
                // opening set it.
                AudioMode audioMode = (AudioMode) deviceFragment.deviceViewModel.getAudioModeLiveData().getValue();
                if (audioMode != null) {
                    int ordinal = audioMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            optionPickerFragment.defaultPosition = 1;
                        }
                    } else {
                        optionPickerFragment.defaultPosition = 0;
                    }
                }
                deviceFragment.getString(R.string.mode_switch);
                optionPickerFragment.show(deviceFragment.getChildFragmentManager(), deviceFragment.tag);
                // The callback is set after show, but show commits its transaction asynchronously,
                // so the callback is in place before a choice can be made. Kind 9 routes the
                // choice to onSelected.
                optionPickerFragment.callback = new ControlsObserver(deviceFragment, 9);
                return;
            case 7:
                RCSPController rCSPController = deviceFragment.deviceViewModel.model.controller;
                rCSPController.iD3MusicPlayPrev(rCSPController.getUsingDevice(), new MusicInfoCallback(2));
                return;
            case 8:
                RCSPController rCSPController2 = deviceFragment.deviceViewModel.model.controller;
                rCSPController2.iD3MusicPlayNext(rCSPController2.getUsingDevice(), new CommandCallback(0));
                return;
            default:
                ImageView imageView = deviceFragment.binding.ivPlayOrPause;
                // The icon flips at once, before the device answers, so the tap gives immediate
                // feedback. Any later play state delivered to ControlsObserver kind 6 overwrites
                // it with the reported value.
                imageView.setSelected(!imageView.isSelected());
                DeviceModel deviceModel = deviceFragment.deviceViewModel.model;
                deviceModel.getClass();
                AppLog.debug("DeviceModelImpl", "musicPlayOrPause");
                RCSPController rCSPController3 = deviceModel.controller;
                rCSPController3.iD3MusicPlayOrPause(rCSPController3.getUsingDevice(), new CommandCallback(2));
                Handler handler = deviceFragment.mainHandler;
                HideControlsTask hideControlsTask = deviceFragment.refreshTask;
                // Removing before posting keeps a single pending refreshTask, so each tap restarts
                // the 3000 ms delay instead of queueing another run.
                handler.removeCallbacks(hideControlsTask);
                handler.postDelayed(hideControlsTask, 3000L);
                return;
        }
    }
}
