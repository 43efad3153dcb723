/*
 * Lets the user view and change which function each key gesture triggers on the connected device.
 * initData gets two activity-scoped view models and observes three sources through
 * KeySettingObserver instances: key settings, connection status and battery. It also asks the RCSP
 * controller for the device's settings and builds display names for the selectable functions.
 * showFunctionDialog takes a gesture and the TextView of its row, then opens the shared picker
 * with the current function preselected from the settings LiveData. onResume repeats the settings
 * request, and createBinding inflates the layout and throws if any required view is missing.
 */
package com.zalverio.audio.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.viewbinding.ViewBinding;

import callback.OptionSelectedCallback;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.data.UiInfo;
import com.zalverio.audio.ui.base.BaseActivity;

import bluetooth.command.CommandCallback;

import databinding.KeySettingBinding;

import device.DeviceType;

import app.dialog.OptionPickerFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listeners.KeyClickListener;
import listeners.KeySettingObserver;

import app.account.store.DeviceManager;

import options.KeyUiAction;
import options.KeyUiFunction;

import androidx.lifecycle.ViewModelProvider;

import bluetooth.device.RcspHolder;

import app.scheduler.ActionRouter;

import views.ViewFinder;

import app.viewmodel.DeviceModelViewModel;
import app.viewmodel.KeySettingViewModel;

public class KeySettingActivity extends BaseActivity<KeySettingBinding> {

    /**
     * Holds the DeviceModelViewModel, whose connection status and battery LiveData are observed
     * and refreshed in initData.
     */
    public DeviceModelViewModel keyViewModel;
    /**
     * Holds the KeySettingViewModel; its model field is the RcspHolder used for settings requests,
     * and its resultLiveData carries the settings read in showFunctionDialog.
     */
    public KeySettingViewModel deviceViewModel;
    /**
     * Key functions offered in the picker, in the order returned by DeviceType.getKeyFunctions;
     * FunctionNames is built from it index by index.
     */
    public List FunctionList;
    /**
     * One picker fragment shared by all four gesture rows; its items, callback and preselected row
     * are replaced on each showFunctionDialog call.
     */
    public final OptionPickerFragment optionDialog = new OptionPickerFragment();
    /**
     * Localized names parallel to FunctionList, passed to the picker as its items.
     */
    public ArrayList FunctionNames;

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {
        // Both view models come from one provider scoped to this activity, so the same instances
        // are returned while the activity's view model store lives.
        ViewModelProvider factory = new ViewModelProvider(this);
        deviceViewModel = factory.get(KeySettingViewModel.class);
        keyViewModel = factory.get(DeviceModelViewModel.class);
        KeySettingViewModel settingViewModel = deviceViewModel;
        // The UI info LiveData is created on first use and wired to the repository callback
        if (settingViewModel.resultLiveData == null) {
            settingViewModel.resultLiveData = new MutableLiveData();
            // The router is installed as the repository's listener only when the LiveData is first
            // created, so later calls do not replace it; showFunctionDialog repeats the same
            // check, so either path may run first.
            ActionRouter router = new ActionRouter(23, settingViewModel);
            settingViewModel.model.listener = router;
        }
        // Each KeySettingObserver gets a distinct index: 0 for the settings result here, 1 for
        // connection status and 2 for battery below.
        settingViewModel.resultLiveData.observe(this, new KeySettingObserver(this, ZERO));
        RcspHolder repository = deviceViewModel.model;
        RCSPController controller = repository.controller;
        // Requests settings from the device the controller is currently using, with a
        // CommandCallback that receives the repository; onResume sends the same request.
        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 4, new CommandCallback(21, repository));
        keyViewModel.getConnectStatusLiveData().observe(this, new KeySettingObserver(this, 1));
        keyViewModel.refreshConnectStatus();
        keyViewModel.getBatteryLiveData().observe(this, new KeySettingObserver(this, 2));
        keyViewModel.refreshBattery();
        DeviceManager.INSTANCE.getCurrentDeviceType();
        // FunctionList and FunctionNames share indexes because the loop adds exactly one name per
        // function in iteration order; null or unlisted functions get the none string.
        FunctionList = DeviceType.getKeyFunctions();
        FunctionNames = new ArrayList<>();
        Iterator it = FunctionList.iterator();
        while (it.hasNext()) {
            FunctionNames.add(getString(getFunctionNameRes((KeyUiFunction) it.next())));
        }
    }

    /**
     * The four rows get KeyClickListener indexes 0 to 3 in the order single, double, triple and
     * long press.
     */
    @Override
    public final void setListeners() {
        ((KeySettingBinding) binding).rlSingle.setOnClickListener(new KeyClickListener(this, ZERO));
        ((KeySettingBinding) binding).rlDouble.setOnClickListener(new KeyClickListener(this, 1));
        ((KeySettingBinding) binding).rlTriple.setOnClickListener(new KeyClickListener(this, 2));
        ((KeySettingBinding) binding).rlLongPress.setOnClickListener(new KeyClickListener(this, 3));
    }

    /**
     * The callback is given the gesture, the row's TextView and the activity, so the selection can
     * be tied back to that row.
     */
    public final void showFunctionDialog(KeyUiAction action, TextView textView) {
        OptionPickerFragment dialog = this.optionDialog;
        // Returns at once while the fragment is already attached, so a second tap during display
        // opens nothing new.
        if (dialog.isAdded()) {
            return;
        }
        dialog.setItems(this.FunctionNames);
        dialog.callback = new OptionSelectedCallback(this, action, textView, 4);
        KeySettingViewModel settingViewModel = this.deviceViewModel;
        // Same lazy setup as in initData, so the getValue call below never runs on a null
        // LiveData.
        if (settingViewModel.resultLiveData == null) {
            settingViewModel.resultLiveData = new MutableLiveData();
            ActionRouter router = new ActionRouter(23, settingViewModel);
            settingViewModel.model.listener = router;
        }

        // getValue is null until a settings result has been posted; the null branch then
        // preselects NONE.
        UiInfo info = (UiInfo) settingViewModel.resultLiveData.getValue();

        KeyUiFunction funct;
        if (info == null) {
            funct = KeyUiFunction.NONE;
        } else {
            // Only the left-key getters are read; for example, DOUBLE_CLICK preselects the value
            // of info.getLeftTwoClickFunction().
            switch (action) {
                case SINGLE_CLICK:
                    funct = info.getLeftOneClickFunction();
                    break;
                case DOUBLE_CLICK:
                    funct = info.getLeftTwoClickFunction();
                    break;
                case TRIPLE_CLICK:
                    funct = info.getLeftThreeClickFunction();
                    break;
                case LONG_PRESS:
                    funct = info.getLeftLongClickFunction();
                    break;
                default:
                    funct = KeyUiFunction.NONE;
                    break;
            }
        }

        // The enum ordinal serves as a row index into FunctionNames, so the preselection matches
        // only while getKeyFunctions lists functions in enum declaration order; a null function
        // selects row 0.
        dialog.defaultPosition = funct != null ? funct.ordinal() : 0;
        dialog.show(this.getSupportFragmentManager(), tag);
    }

    /**
     * Maps a function to its display string; null and any value outside the five listed cases both
     * give R.string.none.
     */
    public final int getFunctionNameRes(KeyUiFunction keyUiFunction) {
        if (keyUiFunction == null) {
            return R.string.none;
        }
        switch (keyUiFunction) {
            case PREVIOUS:
                return R.string.previous_song;
            case NEXT:
                return R.string.next_song;
            case PLAY_OR_PAUSE:
                return R.string.play_or_pause;
            case INCREASE_VOLUME:
                return R.string.increase_volume;
            case DECREASE_VOLUME:
                return R.string.decrease_volume;
            default:
                return R.string.none;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Settings are fetched again each time the activity resumes, not only when initData runs.
        RcspHolder repository = deviceViewModel.model;
        RCSPController controller = repository.controller;
        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 4, new CommandCallback(21, repository));
    }

    /**
     * Index 0 is used for the settings observer and for the single-click listener.
     */
    public static final int ZERO = 0;

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.activity_key_setting, null, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception names that view; for example, if iv_double_click is absent, id is still
        // R.id.iv_double_click when the chain falls through.
        int id = R.id.iv_battery_level;
        // Several views, such as the battery and logo images, are only checked for presence and
        // are not passed to the binding.
        if (ViewFinder.findChildViewById(view, R.id.iv_battery_level) != null) {
            id = R.id.iv_device_logo;
            if (ViewFinder.findChildViewById(view, R.id.iv_device_logo) != null) {
                id = R.id.iv_double_click;
                if (ViewFinder.findChildViewById(view, R.id.iv_double_click) != null) {
                    id = R.id.iv_long_press;
                    if (ViewFinder.findChildViewById(view, R.id.iv_long_press) != null) {
                        id = R.id.iv_single_click;
                        if (ViewFinder.findChildViewById(view, R.id.iv_single_click) != null) {
                            id = R.id.iv_triple_click;
                            if (ViewFinder.findChildViewById(view, R.id.iv_triple_click) != null) {
                                id = R.id.ll_key_button;
                                if (ViewFinder.findChildViewById(view, R.id.ll_key_button) != null) {
                                    id = R.id.rl_double;
                                    RelativeLayout rlDouble = ViewFinder.findChildViewById(view, R.id.rl_double);
                                    if (rlDouble != null) {
                                        id = R.id.rl_long_press;
                                        RelativeLayout rlLongPress = ViewFinder.findChildViewById(view, R.id.rl_long_press);
                                        if (rlLongPress != null) {
                                            id = R.id.rl_single;
                                            RelativeLayout rlSingle = ViewFinder.findChildViewById(view, R.id.rl_single);
                                            if (rlSingle != null) {
                                                id = R.id.rl_triple;
                                                RelativeLayout rlTriple = ViewFinder.findChildViewById(view, R.id.rl_triple);
                                                if (rlTriple != null) {
                                                    id = R.id.title_bar;
                                                    if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                                                        id = R.id.tv_battery_case;
                                                        TextView tvBatteryCase = ViewFinder.findChildViewById(view, R.id.tv_battery_case);
                                                        if (tvBatteryCase != null) {
                                                            id = R.id.tv_double_click_function;
                                                            TextView tvDoubleClick = ViewFinder.findChildViewById(view,
                                                                    R.id.tv_double_click_function);
                                                            if (tvDoubleClick != null) {
                                                                id = R.id.tv_long_press_function;
                                                                TextView tvLongPress = ViewFinder.findChildViewById(view,
                                                                        R.id.tv_long_press_function);
                                                                if (tvLongPress != null) {
                                                                    id = R.id.tv_name;
                                                                    if (ViewFinder.findChildViewById(view, R.id.tv_name) != null) {
                                                                        id = R.id.tv_single_click_function;
                                                                        TextView tvSingleClick = ViewFinder.findChildViewById(view,
                                                                                R.id.tv_single_click_function);
                                                                        if (tvSingleClick != null) {
                                                                            id = R.id.tv_triple_click_function;
                                                                            TextView tvTripleClick = ViewFinder.findChildViewById(view,
                                                                                    R.id.tv_triple_click_function);
                                                                            if (tvTripleClick != null) {
                                                                                id = R.id.view_top;
                                                                                View viewTop = ViewFinder.findChildViewById(view, R.id.view_top);
                                                                                if (viewTop != null) {
                                                                                    return new KeySettingBinding((ConstraintLayout) view, rlDouble,
                                                                                            rlLongPress, rlSingle, rlTriple, tvBatteryCase, tvDoubleClick,
                                                                                            tvLongPress, tvSingleClick, tvTripleClick, viewTop);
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
        // Reached only when a required view is missing; getResourceName turns the numeric id into
        // a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
