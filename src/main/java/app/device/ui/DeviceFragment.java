/*
 * Shows the connected device's controls: noise-control buttons, battery levels, device name and
 * image, playback and volume. createBinding inflates the layout and checks that every required
 * view exists before building a ControlsBinding. initData takes view models scoped to the host
 * activity, registers lazy listeners on the device model where needed, and attaches one
 * ControlsObserver per state stream, each told apart by an index. setListeners wires each control
 * to a ControlClickListener index and the volume bar to a seek-bar listener, so all screen updates
 * come from observers and all user actions go through those listener classes.
 */
package app.device.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.zalverio.audio.R;

import androidx.lifecycle.ViewModelProvider;
import app.databinding.ControlsBinding;
import app.dialog.DeviceDialogFragment;
import app.dialog.OptionPickerFragment;
import app.viewmodel.DeviceModelViewModel;
import app.viewmodel.DeviceStateCallback;
import app.viewmodel.EqualizerViewModel;
import app.viewmodel.ImageViewModel;

import com.zalverio.audio.ui.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import controls.HideControlsTask;
import controls.VolumeSeekBarListener;

import app.scheduler.ActionRouter;

import views.ViewFinder;

public class DeviceFragment extends BaseFragment<ControlsBinding> {

    /**
     * Fixed at 0 in the static initializer near the end of the class.
     */
    public static final int defaultMode;
    /**
     * Created with the fragment and kept for its lifetime, so the same picker instance is reused
     * each time it is shown.
     */
    public final OptionPickerFragment modePicker = new OptionPickerFragment();
    public final DeviceDialogFragment deviceDialog = new DeviceDialogFragment();

    /**
     * Posts work to the UI thread, which view updates require.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds this fragment with the value 11; the task reuses this one instance rather than making
     * a new one for each run.
     */
    public final HideControlsTask refreshTask = new HideControlsTask(11, this);

    /**
     * Set in initData; null until then.
     */
    public EqualizerViewModel eqViewModel;
    public DeviceModelViewModel deviceViewModel;
    public ImageViewModel deviceListViewModel;

    // Looks up every required view; the id of the first one missing is reported
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the returned view can be handed back to the fragment machinery
        // without already being attached to container.
        View view = inflater.inflate(R.layout.fragment_device, container, false);
        // Each level stores the id it is about to look up before the lookup, so when a lookup
        // returns null the nesting falls through with missingId naming exactly that view.
        int missingId = R.id.bt_anc;
        // Lookups run in a fixed order starting here; if both bt_anc and bt_off were missing, only
        // bt_anc would be reported because later lookups never run.
        ImageButton btAnc = ViewFinder.findChildViewById(view, R.id.bt_anc);
        if (btAnc != null) {
            missingId = R.id.bt_off;
            ImageButton btOff = ViewFinder.findChildViewById(view, R.id.bt_off);
            if (btOff != null) {
                missingId = R.id.bt_pass;
                ImageButton btPass = ViewFinder.findChildViewById(view, R.id.bt_pass);
                if (btPass != null) {
                    missingId = R.id.cl_anc;
                    ConstraintLayout clAnc = ViewFinder.findChildViewById(view, R.id.cl_anc);
                    if (clAnc != null) {
                        missingId = R.id.cl_battery;
                        // Some views, like this one, are only checked for presence and are not
                        // passed to ControlsBinding; the layout must still contain them or
                        // inflation of this screen fails.
                        if (ViewFinder.findChildViewById(view, R.id.cl_battery) != null) {
                            missingId = R.id.cl_player;
                            if (ViewFinder.findChildViewById(view, R.id.cl_player) != null) {
                                // The inflated root is cast here, so the fragment_device layout
                                // must have a ConstraintLayout at its top level or a
                                // ClassCastException is thrown.
                                ConstraintLayout root = (ConstraintLayout) view;
                                missingId = R.id.iv_back;
                                ImageView ivBack = ViewFinder.findChildViewById(view, R.id.iv_back);
                                if (ivBack != null) {
                                    missingId = R.id.iv_battery_case;
                                    if (ViewFinder.findChildViewById(view, R.id.iv_battery_case) != null) {
                                        missingId = R.id.iv_battery_left;
                                        if (ViewFinder.findChildViewById(view, R.id.iv_battery_left) != null) {
                                            missingId = R.id.iv_battery_right;
                                            if (ViewFinder.findChildViewById(view, R.id.iv_battery_right) != null) {
                                                missingId = R.id.iv_device_image;
                                                // Like every lookup here, this searches inside the
                                                // inflated view, so the id must belong to
                                                // fragment_device rather than to an included layout
                                                // outside it.
                                                ImageView ivDeviceImage = ViewFinder.findChildViewById(view,
                                                        R.id.iv_device_image);
                                                if (ivDeviceImage != null) {
                                                    missingId = R.id.iv_mute;
                                                    if (ViewFinder.findChildViewById(view, R.id.iv_mute) != null) {
                                                        missingId = R.id.iv_next;
                                                        ImageView ivNext = ViewFinder.findChildViewById(view,
                                                                R.id.iv_next);
                                                        if (ivNext != null) {
                                                            missingId = R.id.iv_play_or_pause;
                                                            ImageView ivPlayOrPause = ViewFinder.findChildViewById(view,
                                                                    R.id.iv_play_or_pause);
                                                            if (ivPlayOrPause != null) {
                                                                missingId = R.id.iv_previous;
                                                                ImageView ivPrevious = ViewFinder.findChildViewById(view,
                                                                        R.id.iv_previous);
                                                                if (ivPrevious != null) {
                                                                    missingId = R.id.iv_volume;
                                                                    if (ViewFinder.findChildViewById(view, R.id.iv_volume) != null) {
                                                                        missingId = R.id.ll_battery_case;
                                                                        LinearLayout llBatteryCase = ViewFinder.findChildViewById(view,
                                                                                R.id.ll_battery_case);
                                                                        if (llBatteryCase != null) {
                                                                            missingId = R.id.ll_battery_left;
                                                                            LinearLayout llBatteryLeft = ViewFinder.findChildViewById(view,
                                                                                    R.id.ll_battery_left);
                                                                            if (llBatteryLeft != null) {
                                                                                missingId = R.id.ll_battery_right;
                                                                                LinearLayout llBatteryRight = ViewFinder.findChildViewById(view,
                                                                                        R.id.ll_battery_right);
                                                                                if (llBatteryRight != null) {
                                                                                    missingId = R.id.ll_eq_setting;
                                                                                    LinearLayout llEqSetting = ViewFinder.findChildViewById(view,
                                                                                            R.id.ll_eq_setting);
                                                                                    if (llEqSetting != null) {
                                                                                        missingId = R.id.ll_mode_switch;
                                                                                        LinearLayout llModeSwitch = ViewFinder.findChildViewById(view,
                                                                                                R.id.ll_mode_switch);
                                                                                        if (llModeSwitch != null) {
                                                                                            missingId = R.id.ll_more_settings;
                                                                                            LinearLayout llMoreSettings = ViewFinder.findChildViewById(view,
                                                                                                    R.id.ll_more_settings);
                                                                                            if (llMoreSettings != null) {
                                                                                                missingId = R.id.ll_settings;
                                                                                                // Another presence-only check; the settings
                                                                                                // container is not stored in the binding.
                                                                                                if (ViewFinder.findChildViewById(view, R.id.ll_settings)
                                                                                                        != null) {
                                                                                                // The seek bar found here is the one setListeners
                                                                                                // later wires for volume changes.
                                                                                                missingId = R.id.sb_volume;
                                                                                                SeekBar sbVolume = ViewFinder.findChildViewById(view,
                                                                                                        R.id.sb_volume);
                                                                                                if (sbVolume != null) {
                                                                                                missingId = R.id.sv_device;
                                                                                                // Presence-only check for sv_device; it is not
                                                                                                // passed on.
                                                                                                if (ViewFinder.findChildViewById(view, R.id.sv_device)
                                                                                                        != null) {
                                                                                                missingId = R.id.tv_anc;
                                                                                                TextView tvAnc = ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_anc);
                                                                                                if (tvAnc != null) {
                                                                                                missingId = R.id.tv_battery_case;
                                                                                                TextView tvBatteryCase = ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_battery_case);
                                                                                                if (tvBatteryCase != null) {
                                                                                                missingId = R.id.tv_battery_left;
                                                                                                TextView tvBatteryLeft = ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_battery_left);
                                                                                                if (tvBatteryLeft != null) {
                                                                                                missingId = R.id.tv_battery_right;
                                                                                                TextView tvBatteryRight = ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_battery_right);
                                                                                                if (tvBatteryRight != null) {
                                                                                                missingId = R.id.tv_connection_state;
                                                                                                TextView tvConnectionState = ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_connection_state);
                                                                                                if (tvConnectionState != null) {
                                                                                                missingId = R.id.tv_eq_effect;
                                                                                                TextView tvEqEffect = ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_eq_effect);
                                                                                                if (tvEqEffect != null) {
                                                                                                missingId = R.id.tv_mode_switch;
                                                                                                TextView tvModeSwitch = ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_mode_switch);
                                                                                                if (tvModeSwitch != null) {
                                                                                                missingId = R.id.tv_off;
                                                                                                TextView tvOff = ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_off);
                                                                                                if (tvOff != null) {
                                                                                                missingId = R.id.tv_pass;
                                                                                                TextView tvPass = ViewFinder.findChildViewById(view,
                                                                                                        R.id.tv_pass);
                                                                                                if (tvPass != null) {
                                                                                                missingId = R.id.view;
                                                                                                // The final view is looked up through its generic
                                                                                                // View type, so any widget class with this id is
                                                                                                // accepted.
                                                                                                View separator = ViewFinder.findChildViewById(view, R.id.view);
                                                                                                if (separator != null) {
                                                                                                // Reached only when every lookup above succeeded;
                                                                                                // the argument order must match the ControlsBinding
                                                                                                // constructor, which takes the root first and the
                                                                                                // separator last.
                                                                                                return new ControlsBinding(root, btAnc, btOff,
                                                                                                        btPass, clAnc, ivBack, ivDeviceImage, ivNext,
                                                                                                        ivPlayOrPause, ivPrevious, llBatteryCase, llBatteryLeft, llBatteryRight,
                                                                                                        llEqSetting, llModeSwitch, llMoreSettings, sbVolume, tvAnc,
                                                                                                        tvBatteryCase, tvBatteryLeft, tvBatteryRight, tvConnectionState, tvEqEffect,
                                                                                                        tvModeSwitch, tvOff, tvPass, separator);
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
        // Reached whenever any lookup returned null; getResourceName gives the full
        // package:type/entry form, for example ending in id/bt_off when that button is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown as a NullPointerException with the resource name appended, so the crash message
        // names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Scoping to the activity means these view models are shared with other screens of the
        // same activity and outlive this fragment's views.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        this.deviceViewModel = viewModelProvider.get(DeviceModelViewModel.class);

        // Observing with the fragment as lifecycle owner stops updates when it is destroyed; index
        // 0 tells ControlsObserver this stream is the connection status.
        this.deviceViewModel.getConnectStatusLiveData().observe(this, new ControlsObserver(this, 0));
        DeviceModelViewModel viewModel = this.deviceViewModel;
        // The device name LiveData is created lazily; the model listener is installed only
        // together with it, so repeated calls to initData reuse the same LiveData and do not
        // replace the listener.
        if (viewModel.deviceName == null) {
            viewModel.deviceName = new MutableLiveData();
            // Index 2 selects which LiveData the DeviceStateCallback feeds; it must stay paired
            // with deviceName.
            viewModel.model.nameListener = new DeviceStateCallback(viewModel, 2);
        }
        viewModel.deviceName.observe(this, new ControlsObserver(this, 1));
        // Battery, audio mode and connect status come through getters on the view model instead of
        // the null checks used for the other streams.
        this.deviceViewModel.getBatteryLiveData().observe(this, new ControlsObserver(this, 2));
        // Same lazy pattern as the device name: the LiveData and its model listener with index 0
        // are created together once.
        if (viewModel.voiceMode == null) {
            viewModel.voiceMode = new MutableLiveData();
            viewModel.model.voiceModeListener = new DeviceStateCallback(viewModel, 0);
        }
        viewModel.voiceMode.observe(this, new ControlsObserver(this, 3));
        this.deviceViewModel.getAudioModeLiveData().observe(this, new ControlsObserver(this, 4));
        // Volume stream: created once with a DeviceStateCallback of index 3 registered as the
        // model's volume listener.
        if (viewModel.volume == null) {
            viewModel.volume = new MutableLiveData();
            viewModel.model.volumeListener = new DeviceStateCallback(viewModel, 3);
        }
        viewModel.volume.observe(this, new ControlsObserver(this, 5));
        // The flag stream is fed by the model's status listener through DeviceStateCallback index
        // 6.
        if (viewModel.flag == null) {
            viewModel.flag = new MutableLiveData();
            viewModel.model.statusListener = new DeviceStateCallback(viewModel, 6);
        }
        // Each observer index from 0 to 8 appears exactly once in this method, one per stream.
        viewModel.flag.observe(this, new ControlsObserver(this, 6));

        // Stored under the deviceListViewModel field but obtained as an ImageViewModel from the
        // same activity scope.
        this.deviceListViewModel = new ViewModelProvider(requireActivity()).get(ImageViewModel.class);
        ImageViewModel imageViewModel = this.deviceListViewModel;
        // When the image LiveData is first created, an ActionRouter with value 20 is set as the
        // image loader's callback; later calls skip this and keep the existing callback.
        if (imageViewModel.image == null) {
            imageViewModel.image = new MutableLiveData();
            imageViewModel.imageLoader.callback = new ActionRouter(20, imageViewModel);
        }
        // Index 7 handles the device image.
        imageViewModel.image.observe(this, new ControlsObserver(this, 7));

        // Asks for a fresh connection status once all device observers above are attached, so the
        // result is shown on this screen.
        this.deviceViewModel.refreshConnectStatus();

        // Reuses the provider from the start of the method, so the equalizer model shares the same
        // activity scope.
        this.eqViewModel = viewModelProvider.get(EqualizerViewModel.class);
        // Index 8, the last observer, reacts to equalizer changes.
        this.eqViewModel.getEqLiveData().observe(this, new ControlsObserver(this, 8));
    }

    @Override
    public final void setListeners() {
        // Requires binding to already hold the views built by createBinding. Indices 0 to 9 go to
        // the controls in the order written here, and ControlClickListener picks its action by
        // that number.
        this.binding.ivBack.setOnClickListener(new ControlClickListener(this, 0));
        this.binding.llMoreSettings.setOnClickListener(new ControlClickListener(this, 1));
        this.binding.llEqSetting.setOnClickListener(new ControlClickListener(this, 2));
        // The three noise-control buttons use consecutive indices 3, 4 and 5.
        this.binding.btAnc.setOnClickListener(new ControlClickListener(this,3));
        this.binding.btOff.setOnClickListener(new ControlClickListener(this,4));
        this.binding.btPass.setOnClickListener(new ControlClickListener(this,5));
        this.binding.llModeSwitch.setOnClickListener(new ControlClickListener(this,6));

        // The volume bar gets its own listener class with value 2 rather than a
        // ControlClickListener.
        this.binding.sbVolume.setOnSeekBarChangeListener(new VolumeSeekBarListener(2, this));

        // Playback controls take the last three indices: 7 for previous, 8 for next, 9 for play or
        // pause.
        this.binding.ivPrevious.setOnClickListener(new ControlClickListener(this,7));

        this.binding.ivNext.setOnClickListener(new ControlClickListener(this,8));
        this.binding.ivPlayOrPause.setOnClickListener(new ControlClickListener(this,9));
    }

    static {
        // Assigned once when the class loads, before any instance exists.
        defaultMode = 0;
    }

    /**
     * Intentionally empty. All displayed state arrives through the observers registered in
     * initData.
     */
    @Override
    public final void initViews() {
    }
}
