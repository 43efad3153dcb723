/*
 * Drives a screen that sends live key actions to the connected Bluetooth device: play or pause,
 * previous, next, volume up and down, and mute. initData wires four KeyRealTimeObserver instances
 * to the connection status, battery, volume and device image LiveData of two view models, and asks
 * each source for a value. initViews shows the left, right and case battery views according to the
 * current DeviceType kind, and setListeners attaches one KeyRealTimeClickListener per button.
 * onKeyAction turns a position code into RCSP playback commands or system volume changes. Volume
 * is reported as an integer percentage of the music stream's maximum.
 */
package com.zalverio.audio.ui;

import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;
import com.zalverio.audio.view.BatteryView;
import com.zalverio.audio.view.YscocoItemRelativiLayout;

import app.viewmodel.DeviceInfoViewModel;
import app.viewmodel.DeviceValueCallback;
import app.viewmodel.DeviceStateCallback;
import app.viewmodel.DeviceModelViewModel;

import java.util.HashMap;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import util.BitUtils;

import device.DeviceType;

import app.databinding.ActivityKeyRealTimeSettingBinding;

import app.account.store.AudioControl;
import app.account.store.DeviceManager;

import bluetooth.device.DeviceModel;
import bluetooth.device.ValueListener;

import app.ui.listeners.KeyRealTimeClickListener;
import app.ui.listeners.KeyRealTimeObserver;

import logging.AppLog;

import bluetooth.music.MusicInfoCallback;

import bluetooth.command.CommandCallback;

public class KeyRealTimeSettingActivity extends BaseActivity<ActivityKeyRealTimeSettingBinding> {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the DeviceModel whose RCSP controller and volume controller onKeyAction uses; assigned
     * in initData.
     */
    public DeviceModelViewModel deviceModelViewModel;


    @Override
    public final void initData() {
        // Both view models come from one activity-scoped provider, so they are kept while the
        // activity is recreated across configuration changes.
        ViewModelProvider multiModeWorker = new ViewModelProvider(this);
        DeviceInfoViewModel deviceInfoViewModel = (DeviceInfoViewModel) multiModeWorker.get(DeviceInfoViewModel.class);
        deviceModelViewModel = (DeviceModelViewModel) multiModeWorker.get(DeviceModelViewModel.class);

        // Each observe call is followed by a refresh, so the observer receives a value without
        // waiting for a change; the observers are built with codes 0 for connect status, 1
        // battery, 2 volume and 3 image.
        deviceModelViewModel.getConnectStatusLiveData().observe(this, new KeyRealTimeObserver(this, 0));
        deviceModelViewModel.refreshConnectStatus();

        deviceModelViewModel.getBatteryLiveData().observe(this, new KeyRealTimeObserver(this, 1));
        deviceModelViewModel.refreshBattery();

        DeviceManager.INSTANCE.getCurrentDeviceType();

        // The volume LiveData and its listener are created on first use
        if (deviceModelViewModel.volume == null) {
            deviceModelViewModel.volume = new MutableLiveData();
            // The listener is installed only together with the LiveData, so a later call finds
            // both present and replaces neither.
            deviceModelViewModel.model.volumeListener = new DeviceStateCallback(deviceModelViewModel, 3);
        }
        deviceModelViewModel.volume.observe(this, new KeyRealTimeObserver(this, 2)); //监听音量变化
        DeviceModel model = deviceModelViewModel.model;
        ValueListener volumeListener = model.volumeListener;
        // When the listener is set, the current volume is pushed once so the observer registered
        // above shows it at once.
        if (volumeListener != null) {
            // Current music volume as a percentage of the maximum
            AudioControl volumeController = model.volumeController;
            AudioManager audioManager = volumeController.audioManager;
            // Multiplying by 100 before dividing keeps the
            // integer percentage. For example, volume 7 of max 15 gives 700 / 15 = 46, truncated.
            int volume = (audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1) * 100;
            Integer percent = volume / (audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15);
            ((DeviceStateCallback) volumeListener).dispatch(percent);
        }

        // Same first-use pattern as the volume: the image LiveData and its DeviceValueCallback,
        // built with code 1, are created together on the info view model's source.
        if (deviceInfoViewModel.imageLiveData == null) {
            deviceInfoViewModel.imageLiveData = new MutableLiveData();
            deviceInfoViewModel.source.imageCallback = new DeviceValueCallback(deviceInfoViewModel, 1);
        }
        deviceInfoViewModel.imageLiveData.observe(this, new KeyRealTimeObserver(this, 3));
        // The image is requested after the observer is attached, so the result reaches it.
        deviceInfoViewModel.updateImage();
    }

    @Override
    public final void setListeners() {
        // The buttons get codes 0 to 5 in the order volume up, volume down, mute, rewind, forward,
        // play-pause.
        binding.yslRealtimeVolumeUp.setOnClickListener(new KeyRealTimeClickListener(this, 0));
        binding.yslRealtimeVolumeDown.setOnClickListener(new KeyRealTimeClickListener(this, 1));
        binding.yslRealtimeMute.setOnClickListener(new KeyRealTimeClickListener(this, 2));
        binding.yslRealtimePlayRewind.setOnClickListener(new KeyRealTimeClickListener(this, 3));
        binding.yslRealtimePlayForward.setOnClickListener(new KeyRealTimeClickListener(this, 4));
        binding.yslRealtimePlayPause.setOnClickListener(new KeyRealTimeClickListener(this, 5));
    }

    @Override
    public final void initViews() {
        HashMap deviceMap = DeviceManager.deviceMap;
        // Reads the current device type from DeviceManager, the same lookup made in initData.
        DeviceType deviceType = DeviceManager.INSTANCE.getCurrentDeviceType();
        // Without a current device type no visibility changes are made and the layout's own
        // defaults stay.
        if (deviceType == null) return;
        // Kinds are tested in the order 1, 2, 3 and only the first match applies; kind 1 shows the
        // left, right and case batteries together.
        if (BitUtils.matches(deviceType.getKind(), 1)) {
            binding.tvBatteryLeft.setVisibility(View.VISIBLE);
            binding.ivBatteryLevelLeft.setVisibility(View.VISIBLE);
            binding.tvBatteryLeftTitle.setVisibility(View.VISIBLE);
            binding.tvBatteryRight.setVisibility(View.VISIBLE);

            binding.ivBatteryLevelRight.setVisibility(View.VISIBLE);
            binding.tvBatteryRightTitle.setVisibility(View.VISIBLE);

            binding.tvBatteryCase.setVisibility(View.VISIBLE);
            binding.ivBatteryLevel.setVisibility(View.VISIBLE);
            binding.tvBatteryCaseTitle.setVisibility(View.VISIBLE);
        } else if (BitUtils.matches(deviceType.getKind(), 2)) {
            binding.tvBatteryLeft.setVisibility(View.VISIBLE);
            binding.ivBatteryLevelLeft.setVisibility(View.VISIBLE);
            binding.tvBatteryLeftTitle.setVisibility(View.VISIBLE);
            binding.tvBatteryRight.setVisibility(View.VISIBLE);

            binding.ivBatteryLevelRight.setVisibility(View.VISIBLE);
            binding.tvBatteryRightTitle.setVisibility(View.VISIBLE);

            binding.tvBatteryCase.setVisibility(View.GONE);
            binding.ivBatteryLevel.setVisibility(View.GONE);
            binding.tvBatteryCaseTitle.setVisibility(View.GONE);

        } else if (BitUtils.matches(deviceType.getKind(), 3)) {
            binding.tvBatteryLeft.setVisibility(View.GONE);
            binding.ivBatteryLevelLeft.setVisibility(View.GONE);
            binding.tvBatteryLeftTitle.setVisibility(View.GONE);
            binding.tvBatteryRight.setVisibility(View.GONE);

            binding.ivBatteryLevelRight.setVisibility(View.GONE);
            binding.tvBatteryRightTitle.setVisibility(View.GONE);

            binding.tvBatteryCase.setVisibility(View.VISIBLE);
            binding.ivBatteryLevel.setVisibility(View.VISIBLE);
            binding.tvBatteryCaseTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Each required view is looked up in turn, and missingId is set before each lookup, so the
        // exception names the first absent view.
        View view = getLayoutInflater().inflate(R.layout.activity_key_real_time_setting, null, false);
        int missingId = R.id.iv_battery_level;
        BatteryView ivBatteryLevel = ViewFinder.findChildViewById(view, R.id.iv_battery_level);
        if (ivBatteryLevel != null) {
            missingId = R.id.iv_battery_level_left;
            BatteryView ivBatteryLevelLeft = ViewFinder.findChildViewById(view, R.id.iv_battery_level_left);
            if (ivBatteryLevelLeft != null) {
                missingId = R.id.iv_battery_level_right;
                BatteryView ivBatteryLevelRight = ViewFinder.findChildViewById(view, R.id.iv_battery_level_right);
                if (ivBatteryLevelRight != null) {
                    missingId = R.id.iv_device_logo;
                    ImageView ivDeviceLogo = ViewFinder.findChildViewById(view, R.id.iv_device_logo);
                    if (ivDeviceLogo != null) {
                        missingId = R.id.ll_key_button;
                        // ll_key_button, title_bar and tv_name are only checked for presence and
                        // are not stored in the binding.
                        if (ViewFinder.findChildViewById(view, R.id.ll_key_button) != null) {
                            missingId = R.id.title_bar;
                            if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                                missingId = R.id.tv_battery_case;
                                TextView tvBatteryCase = ViewFinder.findChildViewById(view, R.id.tv_battery_case);
                                if (tvBatteryCase != null) {
                                    missingId = R.id.tv_battery_case_title;
                                    TextView tvBatteryCaseTitle = ViewFinder.findChildViewById(view, R.id.tv_battery_case_title);
                                    if (tvBatteryCaseTitle != null) {
                                        missingId = R.id.tv_battery_left;
                                        TextView tvBatteryLeft = ViewFinder.findChildViewById(view, R.id.tv_battery_left);
                                        if (tvBatteryLeft != null) {
                                            missingId = R.id.tv_battery_left_title;
                                            TextView tvBatteryLeftTitle = ViewFinder.findChildViewById(view, R.id.tv_battery_left_title);
                                            if (tvBatteryLeftTitle != null) {
                                                missingId = R.id.tv_battery_right;
                                                TextView tvBatteryRight = ViewFinder.findChildViewById(view, R.id.tv_battery_right);
                                                if (tvBatteryRight != null) {
                                                    missingId = R.id.tv_battery_right_title;
                                                    TextView tvBatteryRightTitle = ViewFinder.findChildViewById(view,
                                                            R.id.tv_battery_right_title);
                                                    if (tvBatteryRightTitle != null) {
                                                        missingId = R.id.tv_name;
                                                        if (ViewFinder.findChildViewById(view, R.id.tv_name) != null) {
                                                            missingId = R.id.view_top;
                                                            View viewTop = ViewFinder.findChildViewById(view, R.id.view_top);
                                                            if (viewTop != null) {
                                                                missingId = R.id.ysl_realtime_mute;
                                                                YscocoItemRelativiLayout yslRealtimeMute = ViewFinder.findChildViewById(view,
                                                                        R.id.ysl_realtime_mute);
                                                                if (yslRealtimeMute != null) {
                                                                    missingId = R.id.ysl_realtime_play_forward;
                                                                    YscocoItemRelativiLayout yslRealtimePlayForward = ViewFinder.findChildViewById(view,
                                                                            R.id.ysl_realtime_play_forward);
                                                                    if (yslRealtimePlayForward != null) {
                                                                        missingId = R.id.ysl_realtime_play_pause;
                                                                        YscocoItemRelativiLayout yslRealtimePlayPause = ViewFinder.findChildViewById(view,
                                                                                R.id.ysl_realtime_play_pause);
                                                                        if (yslRealtimePlayPause != null) {
                                                                            missingId = R.id.ysl_realtime_play_rewind;
                                                                            YscocoItemRelativiLayout yslRealtimePlayRewind = ViewFinder.findChildViewById(view,
                                                                                    R.id.ysl_realtime_play_rewind);
                                                                            if (yslRealtimePlayRewind != null) {
                                                                                missingId = R.id.ysl_realtime_volume_down;
                                                                                YscocoItemRelativiLayout yslRealtimeVolumeDown = ViewFinder.findChildViewById(view,
                                                                                        R.id.ysl_realtime_volume_down);
                                                                                if (yslRealtimeVolumeDown != null) {
                                                                                    missingId = R.id.ysl_realtime_volume_up;
                                                                                    YscocoItemRelativiLayout yslRealtimeVolumeUp = ViewFinder.findChildViewById(view,
                                                                                            R.id.ysl_realtime_volume_up);
                                                                                    if (yslRealtimeVolumeUp != null) {
                                                                                        // Every lookup succeeded; the root is cast to
                                                                                        // ConstraintLayout, so a layout with any other root
                                                                                        // type throws ClassCastException here.
                                                                                        return new ActivityKeyRealTimeSettingBinding((ConstraintLayout) view, ivBatteryLevel,
                                                                                                ivBatteryLevelLeft, ivBatteryLevelRight, ivDeviceLogo, tvBatteryCase, tvBatteryCaseTitle,
                                                                                                tvBatteryLeft, tvBatteryLeftTitle, tvBatteryRight, tvBatteryRightTitle, viewTop,
                                                                                                yslRealtimeMute, yslRealtimePlayForward, yslRealtimePlayPause, yslRealtimePlayRewind,
                                                                                                yslRealtimeVolumeDown, yslRealtimeVolumeUp);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId still holds the id of the view that was
        // absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Maps a position code to one action, and codes other than 1 to 6 do nothing; arrow cases do
     * not fall through, so at most one branch runs.
     */
    public final void onKeyAction(final int positionId) {
        switch (positionId) {
            // Logs first, then sends play or pause over RCSP to whichever device the controller
            // reports as in use.
            case 6 -> {
                DeviceModel model = deviceModelViewModel.model;
                AppLog.debug("DeviceModelImpl", "musicPlayOrPause");
                RCSPController rcspController = model.controller;
                rcspController.iD3MusicPlayOrPause(rcspController.getUsingDevice(), new CommandCallback(2));
            }
            case 1 ->
                    deviceModelViewModel.adjustVolume(1);
            case 2 ->
                    deviceModelViewModel.adjustVolume(-1);
            case 3 -> {
                // Toggle mute, then report the new volume percentage
                deviceModelViewModel.adjustVolume(deviceModelViewModel.model.volumeController.audioManager.isStreamMute(3) ? 100 : -100);
                DeviceModel model = deviceModelViewModel.model;
                ValueListener volumeListener = model.volumeListener;
                // The percentage is computed after the adjustment, so the volume observer sees the
                // value after the toggle; a null listener skips the report.
                if (volumeListener != null) {
                    AudioControl volumeController = model.volumeController;
                    AudioManager audioManager = volumeController.audioManager;
                    int volume = (audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1) * 100;
                    // Same percentage rule as in initData, with the same -1 and 15 fallbacks when
                    // no AudioManager exists.
                    Integer percent = volume / (audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15);
                    ((DeviceStateCallback) volumeListener).dispatch(percent);
                }
            }
            case 4 -> {
                // Previous and next are sent to the in-use device; previous reports through a
                // MusicInfoCallback, while next and play-pause use CommandCallback.
                RCSPController rcspController = deviceModelViewModel.model.controller;
                rcspController.iD3MusicPlayPrev(rcspController.getUsingDevice(), new MusicInfoCallback(2));
            }
            case 5 -> {
                RCSPController rcspController = deviceModelViewModel.model.controller;
                rcspController.iD3MusicPlayNext(rcspController.getUsingDevice(), new CommandCallback(0));
            }
        }
    }
}
