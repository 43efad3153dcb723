/*
 * Shows the connected device's settings page: its name and image, connection state, battery
 * levels, game-mode state and firmware update status, along with eight clickable entries. initData
 * gets four view models and attaches DeviceSettingsObserver and StatusObserver instances to their
 * LiveData. It then asks each source for fresh values and applies any battery or audio-mode value
 * the view model already holds. initViews decides from the current DeviceType which entries and
 * battery readouts are visible, and updateBatteryLevels fills the three readouts from a
 * BatteryInfo.
 */
package com.zalverio.audio.ui;

import androidx.viewbinding.ViewBinding;
import bluetooth.device.DeviceModel;
import bluetooth.device.RcspActionCallback;
import util.BitUtils;
import observers.StatusObserver;
import device.DeviceType;
import app.databinding.ActivityDeviceSettingsBinding;
import app.dialog.CommonDialogFragment;
import app.dialog.EditDialogFragment;
import listeners.DeviceSettingsClickListener;
import app.ui.listeners.DeviceSettingsObserver;
import options.AudioMode;
import app.device.ui.CallbackAdapter;
import androidx.lifecycle.ViewModelProvider;
import app.account.store.DeviceManager;
import views.ViewFinder;
import app.viewmodel.DeviceInfoViewModel;
import app.viewmodel.DeviceModelViewModel;
import app.viewmodel.DeviceValueCallback;
import app.viewmodel.EmptyViewModel;
import app.viewmodel.OtaViewModel;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.data.BatteryInfo;
import com.zalverio.audio.ui.base.BaseActivity;
import com.zalverio.audio.view.BatteryView;
import com.zalverio.audio.view.YscocoItemRelativiLayout;

import java.util.HashMap;

public class DeviceSettingsActivity extends BaseActivity<ActivityDeviceSettingsBinding> {
    public static final int DEFAULT_FLAG = 0;

    public EmptyViewModel settingsViewModel;
    public DeviceModelViewModel deviceViewModel;
    /**
     * Supplies the device name and image LiveData observed in initData.
     */
    public DeviceInfoViewModel batteryViewModel;
    public final CommonDialogFragment tipDialog = new CommonDialogFragment();
    public final EditDialogFragment dialogHelper = new EditDialogFragment();
    public OtaViewModel otaViewModel;

    @Override
    public final void initData() {
        ViewModelProvider provider = new ViewModelProvider(this);
        settingsViewModel = provider.get(EmptyViewModel.class);
        deviceViewModel = provider.get(DeviceModelViewModel.class);
        batteryViewModel = provider.get(DeviceInfoViewModel.class);
        // The OTA view model comes from a second ViewModelProvider on the same activity.
        otaViewModel = new ViewModelProvider(this).get(OtaViewModel.class);

        DeviceInfoViewModel nameModel = batteryViewModel;
        // The name LiveData and its callback are created together on first use, so the callback is
        // installed on the source only once per view model.
        if (nameModel.nameLiveData == null) {
            nameModel.nameLiveData = new MutableLiveData();
            DeviceValueCallback callback = new DeviceValueCallback(nameModel, 0);
            nameModel.source.nameCallback = callback;
        }
        nameModel.nameLiveData.observe(this, new DeviceSettingsObserver(this,0));
        // Asked for after the observer is attached, so the answer lands on screen.
        batteryViewModel.updateName();
        DeviceInfoViewModel imageModel = batteryViewModel;
        // Same lazy set-up for the image, with callback index 1 in place of 0.
        if (imageModel.imageLiveData == null) {
            imageModel.imageLiveData = new MutableLiveData();
            DeviceValueCallback callback = new DeviceValueCallback(imageModel, 1);
            imageModel.source.imageCallback = callback;
        }
        imageModel.imageLiveData.observe(this,new DeviceSettingsObserver(this,1));
        batteryViewModel.updateImage();

        // The find-device entry is only shown while location recording is enabled.
        binding.findDeviceItem.setVisibility(((SharedPreferences) CallbackAdapter.getInstance().target)
                .getBoolean("is_record_location", true) ? View.VISIBLE : View.GONE);
        // Each status source is observed first and then refreshed, so the refreshed value reaches
        // its observer.
        deviceViewModel.getConnectStatusLiveData().observe(this,new DeviceSettingsObserver(this,2));
        deviceViewModel.refreshConnectStatus();
        deviceViewModel.getBatteryLiveData().observe(this,new DeviceSettingsObserver(this,3));
        deviceViewModel.refreshBattery();
        deviceViewModel.getAudioModeLiveData().observe(this,new DeviceSettingsObserver(this,4));
        DeviceModel deviceModel = deviceViewModel.model;
        RCSPController controller = deviceModel.controller;
        // Device settings are requested straight from the controller for the device now in use.
        // The reply goes to an RcspActionCallback built on the view model's DeviceModel.
        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 32, new RcspActionCallback(deviceModel, 1));
        // A battery value the view model already holds is shown at once instead of waiting for the
        // next update.
        if(deviceViewModel.getBatteryLiveData().getValue() != null){
            updateBatteryLevels((BatteryInfo) deviceViewModel.getBatteryLiveData().getValue());
        }
        if(deviceViewModel.getAudioModeLiveData().getValue() != null){
            AudioMode status = (AudioMode) deviceViewModel.getAudioModeLiveData().getValue();
            // The game-mode control is selected only for AudioMode.GAME; any other mode clears it.
            binding.gameModeView.setSelected(status == AudioMode.GAME);
        }
        // The current version is read before the check starts and handed to the status observer
        // along with it.
        String deviceVersion = otaViewModel.getFirmwareVersion();
        otaViewModel.getStatusLiveData().observe(this,new StatusObserver(this,10,deviceVersion));
        otaViewModel.checkFirmwareUpdate();
    }

    @Override
    public final void setListeners() {
        // Each entry gets its own DeviceSettingsClickListener holding this activity, told apart by
        // an index from 0 to 7.
        binding.keyCustomItem.setOnClickListener(new DeviceSettingsClickListener(this,0));
        binding.editNameItem.setOnClickListener(new DeviceSettingsClickListener(this,1));
        binding.gameModeView.setOnClickListener(new DeviceSettingsClickListener(this,2));
        binding.findDeviceItem.setOnClickListener(new DeviceSettingsClickListener(this,3));
        binding.firmwareUpgradeItem.setOnClickListener(new DeviceSettingsClickListener(this,4));
        binding.eqSettingLayout.setOnClickListener(new DeviceSettingsClickListener(this,5));
        binding.eqEffectItem.setOnClickListener(new DeviceSettingsClickListener(this,6));
        binding.realTimeControlItem.setOnClickListener(new DeviceSettingsClickListener(this,7));
    }

    @Override
    public final void initViews() {
        HashMap cache = DeviceManager.deviceMap;
        DeviceType device = DeviceManager.INSTANCE.getCurrentDeviceType();
        // With no current device type, every item keeps the visibility set in the layout.
        if(device == null) return;
        // The upgrade entry appears only for types that report upgrade support, while key
        // customization is always shown.
        binding.firmwareUpgradeItem.setVisibility(device.supportsUpgrade() ? View.VISIBLE : View.GONE);
        binding.keyCustomItem.setVisibility(View.VISIBLE);
        // Kinds are tried in the order 1, 2, 3 and the first match wins. A kind matching none of
        // them leaves the battery views as the layout set them.
        if(BitUtils.matches(device.getKind(),1) ){
            // 显示TWS佩戴在耳机上的三个battery
            binding.leftBatteryText.setVisibility(View.VISIBLE);
            binding.batteryLevelLeftView.setVisibility(View.VISIBLE);
            binding.leftBatteryTitle.setVisibility(View.VISIBLE);
            binding.rightBatteryText.setVisibility(View.VISIBLE);
            binding.batteryLevelRightView.setVisibility(View.VISIBLE);
            binding.rightBatteryTitle.setVisibility(View.VISIBLE);
            binding.caseBatteryText.setVisibility(View.VISIBLE);
            binding.batteryLevelView.setVisibility(View.VISIBLE);
            binding.caseBatteryTitle.setVisibility(View.VISIBLE);
        }else if(BitUtils.matches(device.getKind(),2)){
            // 显示TWS佩戴在耳机上的2个battery
            binding.leftBatteryText.setVisibility(View.VISIBLE);
            binding.batteryLevelLeftView.setVisibility(View.VISIBLE);
            binding.leftBatteryTitle.setVisibility(View.VISIBLE);
            binding.rightBatteryText.setVisibility(View.VISIBLE);
            binding.batteryLevelRightView.setVisibility(View.VISIBLE);
            binding.rightBatteryTitle.setVisibility(View.VISIBLE);
            // For this kind, the case reading and its title are hidden.
            binding.caseBatteryText.setVisibility(View.GONE);
            binding.batteryLevelView.setVisibility(View.GONE);
            binding.caseBatteryTitle.setVisibility(View.GONE);
        }else if(BitUtils.matches(device.getKind(),3)){
            // 显示单耳机单个battery
            binding.leftBatteryText.setVisibility(View.GONE);
            binding.batteryLevelLeftView.setVisibility(View.GONE);
            binding.leftBatteryTitle.setVisibility(View.GONE);
            binding.rightBatteryText.setVisibility(View.GONE);
            binding.batteryLevelRightView.setVisibility(View.GONE);
            binding.rightBatteryTitle.setVisibility(View.GONE);
            // The single reading uses the case text and bar, while the case title stays hidden.
            binding.caseBatteryText.setVisibility(View.VISIBLE);
            binding.batteryLevelView.setVisibility(View.VISIBLE);
            binding.caseBatteryTitle.setVisibility(View.GONE);
        }
    }

    public final void updateBatteryLevels (BatteryInfo info) {
        // A reading of 0 shows as "-" and 85 shows as "85%", but the bar still receives the raw 0.
        // All three readouts are written whether or not initViews made them visible.
        int batteryCase = info.getCaseBattery();
        binding.caseBatteryText.setText(batteryCase == 0 ? "-" : batteryCase + "%");
        binding.batteryLevelView.setBatteryValue(batteryCase);
        int batteryLeft = info.getLeftBattery();
        binding.leftBatteryText.setText(batteryLeft == 0 ? "-" : batteryLeft + "%");
        binding.batteryLevelLeftView.setBatteryValue(batteryLeft);
        int batteryRight = info.getRightBattery();
        binding.rightBatteryText.setText(batteryRight == 0 ? "-" : batteryRight + "%");
        binding.batteryLevelRightView.setBatteryValue(batteryRight);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_device_settings, null, false);
        // i follows the ID being checked so the exception names the first missing view. ll_bottom
        // and title_bar are checked but not kept in the binding.
        int i = R.id.iv_battery_level;
        BatteryView batteryLevel = ViewFinder.findChildViewById(view, R.id.iv_battery_level);
        if (batteryLevel != null) {
            i = R.id.iv_battery_level_left;
            BatteryView batteryLevelLeft = ViewFinder.findChildViewById(view, R.id.iv_battery_level_left);
            if (batteryLevelLeft != null) {
                i = R.id.iv_battery_level_right;
                BatteryView batteryLevelRight = ViewFinder.findChildViewById(view, R.id.iv_battery_level_right);
                if (batteryLevelRight != null) {
                    i = R.id.iv_device_logo;
                    ImageView deviceLogo = ViewFinder.findChildViewById(view, R.id.iv_device_logo);
                    if (deviceLogo != null) {
                        i = R.id.iv_game_mode;
                        ImageView gameMode = ViewFinder.findChildViewById(view, R.id.iv_game_mode);
                        if (gameMode != null) {
                            i = R.id.ll_bottom;
                            if (ViewFinder.findChildViewById(view, R.id.ll_bottom) != null) {
                                i = R.id.rl_eq_setting;
                                RelativeLayout eqSetting = ViewFinder.findChildViewById(view, R.id.rl_eq_setting);
                                if (eqSetting != null) {
                                    i = R.id.title_bar;
                                    if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                                        i = R.id.tv_battery_case;
                                        TextView caseBattery = ViewFinder.findChildViewById(view, R.id.tv_battery_case);
                                        if (caseBattery != null) {
                                            i = R.id.tv_battery_case_title;
                                            TextView caseBatteryTitle = ViewFinder.findChildViewById(view, R.id.tv_battery_case_title);
                                            if (caseBatteryTitle != null) {
                                                i = R.id.tv_battery_left;
                                                TextView leftBattery = ViewFinder.findChildViewById(view, R.id.tv_battery_left);
                                                if (leftBattery != null) {
                                                    i = R.id.tv_battery_left_title;
                                                    TextView leftBatteryTitle = ViewFinder.findChildViewById(view, R.id.tv_battery_left_title);
                                                    if (leftBatteryTitle != null) {
                                                        i = R.id.tv_battery_right;
                                                        TextView rightBattery = ViewFinder.findChildViewById(view, R.id.tv_battery_right);
                                                        if (rightBattery != null) {
                                                            i = R.id.tv_battery_right_title;
                                                            TextView rightBatteryTitle = ViewFinder.findChildViewById(view,
                                                                    R.id.tv_battery_right_title);
                                                            if (rightBatteryTitle != null) {
                                                                i = R.id.tv_name;
                                                                TextView nameText = ViewFinder.findChildViewById(view, R.id.tv_name);
                                                                if (nameText != null) {
                                                                    i = R.id.view_top;
                                                                    View topView = ViewFinder.findChildViewById(view, R.id.view_top);
                                                                    if (topView != null) {
                                                                        i = R.id.ysl_edit_name;
                                                                        YscocoItemRelativiLayout editNameItem = ViewFinder.findChildViewById(view,
                                                                                R.id.ysl_edit_name);
                                                                        if (editNameItem != null) {
                                                                            i = R.id.ysl_eq_effect;
                                                                            YscocoItemRelativiLayout eqEffectItem = ViewFinder.findChildViewById(view,
                                                                                    R.id.ysl_eq_effect);
                                                                            if (eqEffectItem != null) {
                                                                                i = R.id.ysl_find_device;
                                                                                YscocoItemRelativiLayout findDeviceItem = ViewFinder.findChildViewById(view,
                                                                                        R.id.ysl_find_device);
                                                                                if (findDeviceItem != null) {
                                                                                    i = R.id.ysl_firmware_upgrade;
                                                                                    YscocoItemRelativiLayout firmwareUpgradeItem = ViewFinder.findChildViewById(view,
                                                                                            R.id.ysl_firmware_upgrade);
                                                                                    if (firmwareUpgradeItem != null) {
                                                                                        i = R.id.ysl_key_custom;
                                                                                        YscocoItemRelativiLayout keyCustomItem = ViewFinder.findChildViewById(view,
                                                                                                R.id.ysl_key_custom);
                                                                                        if (keyCustomItem != null) {
                                                                                            i = R.id.ysl_real_time_control;
                                                                                            YscocoItemRelativiLayout realTimeControlItem = ViewFinder.findChildViewById(view,
                                                                                                    R.id.ysl_real_time_control);
                                                                                            if (realTimeControlItem != null) {
                                                                                                // The root must be a ConstraintLayout for this cast.
                                                                                                // It is followed by the twenty child views found
                                                                                                // above.
                                                                                                return new ActivityDeviceSettingsBinding((ConstraintLayout) view, batteryLevel,
                                                                                                        batteryLevelLeft, batteryLevelRight, deviceLogo, gameMode, eqSetting,
                                                                                                        caseBattery, caseBatteryTitle, leftBattery, leftBatteryTitle, rightBattery,
                                                                                                        rightBatteryTitle, nameText, topView, editNameItem,
                                                                                                        eqEffectItem, findDeviceItem, firmwareUpgradeItem, keyCustomItem, realTimeControlItem);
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
            }
        }
        // Reached only when a lookup returned null, and the message names that view's resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        // This override adds no work of its own; the values on screen come from initData and the
        // observers it registers.
        super.onResume();
    }
}
