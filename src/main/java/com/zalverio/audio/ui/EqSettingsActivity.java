/*
 * Shows and edits a ten-band equalizer, with preset modes listed in a RecyclerView and custom
 * modes edited on ten SeekBars that map linearly to -10..+10 dB. initData gets the
 * EqualizerViewModel, feeds its preset list to the adapter, observes its current ModeState and
 * starts a query. Each ModeState that reaches updateUi picks the preset or custom layout, marks
 * the selection and moves the sliders. Slider edits are read back with getEqValues and stored by
 * saveCustomEq, which writes to the device on a background thread and updates the view model.
 * Every method reaches views through the binding that createBinding builds.
 */
package com.zalverio.audio.ui;

import app.dialog.CommonDialogFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.PickerBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bluetooth.util.BluetoothUtils;
import device.SaveCustomEqTask;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import app.viewmodel.EqualizerViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import handlers.SeekBarHandler;

import logging.AppLog;

import views.ViewFinder;

import app.model.ModeState;

import app.databinding.EqSliderBinding;
import app.databinding.ActivityEqSettingBinding;

import app.ui.listeners.EqSettingsClickListener;

import eq.EqConstants;

import app.list.EqPresetAdapter;

import app.ui.listeners.EqSettingsObserver;

import app.account.store.DeviceManager;
import store.EqStore;

import androidx.viewbinding.ViewBinding;

public class EqSettingsActivity extends BaseActivity<ActivityEqSettingBinding> {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in initData; saveCustomEq reads the current ModeState through it, so that helper
     * must not run before initData.
     */
    public EqualizerViewModel eqViewModel;
    /**
     * Built with the activity, so both initData and initViews can use it; updateUi sets its
     * selectedPosition and initData sets its listener.
     */
    public final EqPresetAdapter presetAdapter = new EqPresetAdapter();
    /**
     * True after updateUi has shown a custom mode (index 6 or above), false after a preset; only
     * updateUi changes it in this class.
     */
    public boolean customMode = false;
    public PickerBinding modeDialog;
    /**
     * Reused for every confirmation; showConfirmDialog creates a new one only if this field has
     * been set to null.
     */
    public CommonDialogFragment tipDialog = new CommonDialogFragment();


    /**
     * One instance is attached to all ten sliders by setListeners.
     */
    public final SeekBarHandler seekBarListener = new SeekBarHandler(1, this);


    @Override
    public final void initData() {
        // ViewModelProvider returns the same EqualizerViewModel while this activity's ViewModel
        // store lives, and the preset LiveData is created only while still null, so a retained
        // view model keeps its existing list.
        eqViewModel = new ViewModelProvider(this).get(EqualizerViewModel.class);
        //预设模式观察
        if (eqViewModel.presetsLiveData == null) {
            (eqViewModel.presetsLiveData = new MutableLiveData()).setValue(EqualizerViewModel.getEqPresets());
        }
        // Each emission replaces the adapter's whole list through submitList.
        eqViewModel.presetsLiveData.observe(this, list -> presetAdapter.submitList((List) list));
        //查询eq
        eqViewModel.getEqLiveData().observe(this, new EqSettingsObserver(this));
        //启动查询
        eqViewModel.queryEqInfo();
        //加载更新
        if (eqViewModel.getEqLiveData().getValue() != null) {
            // The observer is registered before queryEqInfo, and a state the view model already
            // holds is also applied right away, so the screen shows it without waiting for the
            // query.
            updateUi((ModeState) eqViewModel.getEqLiveData().getValue());
        }

        // A separate EqSettingsObserver instance, not the one observing the LiveData, receives the
        // adapter's row events.
        presetAdapter.listener = new EqSettingsObserver(this);

    }

    /**
     * Each of the five buttons gets its own EqSettingsClickListener carrying an index from 0 to 4,
     * and all ten sliders share seekBarListener.
     */
    @Override
    public final void setListeners() {

        //eq模式切换
        binding.tvEqMode.setOnClickListener(new EqSettingsClickListener(this, 0));
        //自定义模式1切换
        binding.clEqCustom1.setOnClickListener(new EqSettingsClickListener(this, 1));
        //自定义模式2切换
        binding.clEqCustom2.setOnClickListener(new EqSettingsClickListener(this, 2));
        //重置自定义模式
        binding.tvEqReset.setOnClickListener(new EqSettingsClickListener(this, 3));
        //确定自定模式
        binding.tvEqConfirm.setOnClickListener(new EqSettingsClickListener(this, 4));


        //自定义eq调节
        SeekBar.OnSeekBarChangeListener listener = seekBarListener;
        // Disabled sliders ignore touch, but setProgress calls made by setEqView still reach this
        // listener with fromUser false whenever the value changes.
        binding.icEqAdjust.sbEq1.setOnSeekBarChangeListener(listener);
        binding.icEqAdjust.sbEq2.setOnSeekBarChangeListener(listener);
        binding.icEqAdjust.sbEq3.setOnSeekBarChangeListener(listener);
        binding.icEqAdjust.sbEq4.setOnSeekBarChangeListener(listener);
        binding.icEqAdjust.sbEq5.setOnSeekBarChangeListener(listener);
        binding.icEqAdjust.sbEq6.setOnSeekBarChangeListener(listener);
        binding.icEqAdjust.sbEq7.setOnSeekBarChangeListener(listener);
        binding.icEqAdjust.sbEq8.setOnSeekBarChangeListener(listener);
        binding.icEqAdjust.sbEq9.setOnSeekBarChangeListener(listener);
        binding.icEqAdjust.sbEq10.setOnSeekBarChangeListener(listener);
    }

    @Override
    public final void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvEqPreset.setLayoutManager(manager);
        // The adapter field exists from construction, so it can be attached here whether or not
        // initData has run.
        binding.rvEqPreset.setAdapter(presetAdapter);
        // With no item animator, the notifyDataSetChanged in updateUi redraws rows without change
        // animations.
        binding.rvEqPreset.setItemAnimator(null);
    }


    /**
     * Indexes below 6 are presets; 6 and 7 are the two custom slots, each with its own check mark,
     * and any index above 7 shows the custom layout with neither mark set. Example: mode 7 clears
     * both marks, shows the custom section, enables the sliders, sets the second mark and loads
     * data.gains.
     */
    public final void updateUi(ModeState data) {
        //修改eq模式
        int selectedIndex = data.mode;
        // Both marks are cleared first, so switching from slot 1 to slot 2 never leaves two marks
        // set.
        binding.ivEqCustom1Checked.setSelected(false);
        binding.ivEqCustom2Checked.setSelected(false);
        // The adapter receives the raw index even for custom modes, so a value such as 6 or 7
        // reaches the list as it is; notifyDataSetChanged redraws every row to move the highlight.
        presetAdapter.selectedPosition = selectedIndex;
        presetAdapter.notifyDataSetChanged();

        if (selectedIndex < 6) {
            //预设模式
            updateModeView(false);
            setEqSlidersEnabled(false);
            // Preset gains are still loaded onto the disabled sliders, so the preset's curve is
            // visible but cannot be edited.
            setEqView(data.gains);
            customMode = false;
        } else {
            // 自定义eq
            updateModeView(true);
            setEqSlidersEnabled(true);

            if (selectedIndex == 6) {
                binding.ivEqCustom1Checked.setSelected(true);

            }
            if (selectedIndex == 7) {
                binding.ivEqCustom2Checked.setSelected(true);
            }

            setEqView(data.gains);
            customMode = true;
        }
    }

    /**
     * data must hold at least ten gains, band 1 at index 0; a shorter array throws
     * ArrayIndexOutOfBoundsException partway, after the earlier sliders have already moved.
     * Example: a gain of 2.6 dB becomes progress 63.
     */
    public final void setEqView(float[] data) {
        // Logged before any slider moves, so the incoming array appears in the log even if
        // indexing later fails.
        AppLog.debug(tag, "setEqView data =" + Arrays.toString(data));
        binding.icEqAdjust.sbEq1.setProgress(toProgress(data[0]));
        binding.icEqAdjust.sbEq2.setProgress(toProgress(data[1]));
        binding.icEqAdjust.sbEq3.setProgress(toProgress(data[2]));
        binding.icEqAdjust.sbEq4.setProgress(toProgress(data[3]));
        binding.icEqAdjust.sbEq5.setProgress(toProgress(data[4]));
        binding.icEqAdjust.sbEq6.setProgress(toProgress(data[5]));
        binding.icEqAdjust.sbEq7.setProgress(toProgress(data[6]));
        binding.icEqAdjust.sbEq8.setProgress(toProgress(data[7]));
        binding.icEqAdjust.sbEq9.setProgress(toProgress(data[8]));
        binding.icEqAdjust.sbEq10.setProgress(toProgress(data[9]));
    }

    /**
     * The preset and custom sections never show together: GONE takes the hidden one out of layout,
     * and reset and confirm appear only in custom mode.
     */
    public final void updateModeView(boolean isCustom) {
        binding.tvEqMode.setText(isCustom ? R.string.custom : R.string.preset);
        binding.llPressEq.setVisibility(isCustom ? View.GONE : View.VISIBLE);
        binding.llCustomEq.setVisibility(isCustom ? View.VISIBLE : View.GONE);

        binding.tvEqReset.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        binding.tvEqConfirm.setVisibility(isCustom ? View.VISIBLE : View.GONE);
    }


    /**
     * Only updateUi changes this state in the shown code: false for presets and true for custom
     * modes.
     */
    public final void setEqSlidersEnabled(boolean enabled) {
        binding.icEqAdjust.sbEq1.setEnabled(enabled);
        binding.icEqAdjust.sbEq2.setEnabled(enabled);
        binding.icEqAdjust.sbEq3.setEnabled(enabled);
        binding.icEqAdjust.sbEq4.setEnabled(enabled);
        binding.icEqAdjust.sbEq5.setEnabled(enabled);
        binding.icEqAdjust.sbEq6.setEnabled(enabled);
        binding.icEqAdjust.sbEq7.setEnabled(enabled);
        binding.icEqAdjust.sbEq8.setEnabled(enabled);
        binding.icEqAdjust.sbEq9.setEnabled(enabled);
        binding.icEqAdjust.sbEq10.setEnabled(enabled);
    }


    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_eq_setting, null, false); // 获取根
        int id;
        // A break out of this block means a lookup against rootView failed, and id holds that
        // view's ID.
        missingId:
        {
            //自定义模式选项1
            id = R.id.cl_eq_custom1;
            RelativeLayout clCustomView1 = ViewFinder.findChildViewById(rootView, R.id.cl_eq_custom1);
            if (clCustomView1 == null) {
                break missingId;
            }

            //自定义模式选项2
            id = R.id.cl_eq_custom2;
            RelativeLayout clCustomView2 = ViewFinder.findChildViewById(rootView, R.id.cl_eq_custom2);
            if (clCustomView2 == null) {
                break missingId;
            }

            //eq调节面板
            id = R.id.ic_eq_adjust;
            View adjustView = ViewFinder.findChildViewById(rootView, R.id.ic_eq_adjust);
            if (adjustView == null) {
                break missingId;
            }

            // childId tracks lookups inside the adjust panel; a failure there is named using
            // adjustView's resources.
            int childId;
            missingChildId:
            {
                // The row layouts, text labels and tick labels are only checked for presence and
                // not kept; only the ten SeekBars go into the slider binding.
                childId = R.id.ll_eq_1;
                if (ViewFinder.findChildViewById(adjustView, R.id.ll_eq_1) == null) {
                    break missingChildId;
                }
                childId = R.id.ll_eq_10;
                if (ViewFinder.findChildViewById(adjustView, R.id.ll_eq_10) == null) {
                    break missingChildId;
                }
                childId = R.id.ll_eq_2;
                if (ViewFinder.findChildViewById(adjustView, R.id.ll_eq_2) == null) {
                    break missingChildId;
                }
                childId = R.id.ll_eq_3;
                if (ViewFinder.findChildViewById(adjustView, R.id.ll_eq_3) == null) {
                    break missingChildId;
                }
                childId = R.id.ll_eq_4;
                if (ViewFinder.findChildViewById(adjustView, R.id.ll_eq_4) == null) {
                    break missingChildId;
                }
                childId = R.id.ll_eq_5;
                if (ViewFinder.findChildViewById(adjustView, R.id.ll_eq_5) == null) {
                    break missingChildId;
                }
                childId = R.id.ll_eq_6;
                if (ViewFinder.findChildViewById(adjustView, R.id.ll_eq_6) == null) {
                    break missingChildId;
                }
                childId = R.id.ll_eq_7;
                if (ViewFinder.findChildViewById(adjustView, R.id.ll_eq_7) == null) {
                    break missingChildId;
                }
                childId = R.id.ll_eq_8;
                if (ViewFinder.findChildViewById(adjustView, R.id.ll_eq_8) == null) {
                    break missingChildId;
                }
                childId = R.id.ll_eq_9;
                if (ViewFinder.findChildViewById(adjustView, R.id.ll_eq_9) == null) {
                    break missingChildId;
                }
                // IDs are checked in resource-name order, so slider 10 comes right after slider 1.
                childId = R.id.sb_eq_1;
                SeekBar sb1View = ViewFinder.findChildViewById(adjustView, R.id.sb_eq_1);
                if (sb1View == null) {
                    break missingChildId;
                }
                childId = R.id.sb_eq_10;
                SeekBar sb10View = ViewFinder.findChildViewById(adjustView, R.id.sb_eq_10);
                if (sb10View == null) {
                    break missingChildId;
                }
                childId = R.id.sb_eq_2;
                SeekBar sb2View = ViewFinder.findChildViewById(adjustView, R.id.sb_eq_2);
                if (sb2View == null) {
                    break missingChildId;
                }
                childId = R.id.sb_eq_3;
                SeekBar sb3View = ViewFinder.findChildViewById(adjustView, R.id.sb_eq_3);
                if (sb3View == null) {
                    break missingChildId;
                }
                childId = R.id.sb_eq_4;
                SeekBar sb4View = ViewFinder.findChildViewById(adjustView, R.id.sb_eq_4);
                if (sb4View == null) {
                    break missingChildId;
                }
                childId = R.id.sb_eq_5;
                SeekBar sb5View = ViewFinder.findChildViewById(adjustView, R.id.sb_eq_5);
                if (sb5View == null) {
                    break missingChildId;
                }
                childId = R.id.sb_eq_6;
                SeekBar sb6View = ViewFinder.findChildViewById(adjustView, R.id.sb_eq_6);
                if (sb6View == null) {
                    break missingChildId;
                }
                childId = R.id.sb_eq_7;
                SeekBar sb7View = ViewFinder.findChildViewById(adjustView, R.id.sb_eq_7);
                if (sb7View == null) {
                    break missingChildId;
                }
                childId = R.id.sb_eq_8;
                SeekBar sb8View = ViewFinder.findChildViewById(adjustView, R.id.sb_eq_8);
                if (sb8View == null) {
                    break missingChildId;
                }
                childId = R.id.sb_eq_9;
                SeekBar sb9View = ViewFinder.findChildViewById(adjustView, R.id.sb_eq_9);
                if (sb9View == null) {
                    break missingChildId;
                }
                childId = R.id.tv_db_high;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_db_high) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_db_minus_ten;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_db_minus_ten) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_db_zero;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_db_zero) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_eq_1;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_eq_1) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_eq_10;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_eq_10) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_eq_2;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_eq_2) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_eq_3;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_eq_3) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_eq_4;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_eq_4) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_eq_5;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_eq_5) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_eq_6;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_eq_6) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_eq_7;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_eq_7) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_eq_8;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_eq_8) == null) {
                    break missingChildId;
                }
                childId = R.id.tv_eq_9;
                if (ViewFinder.findChildViewById(adjustView, R.id.tv_eq_9) == null) {
                    break missingChildId;
                }
                // Arguments follow the lookup order 1, 10, 2 … 9 rather than numeric order, and
                // adjustView is cast to ConstraintLayout, so a different root type in that panel
                // throws ClassCastException.
                EqSliderBinding sliderBinding = new EqSliderBinding((ConstraintLayout) adjustView,
                        sb1View, sb10View, sb2View, sb3View, sb4View, sb5View, sb6View, sb7View, sb8View, sb9View);

                //自定义1被选中
                id = R.id.iv_eq_custom1_checked;
                // These lookups sit inside the inner block but break to missingId, so a missing
                // view here is reported through id and rootView's resources.
                ImageView custom1Checked = ViewFinder.findChildViewById(rootView, R.id.iv_eq_custom1_checked);
                if (custom1Checked == null) {
                    break missingId;
                }
                id = R.id.iv_eq_custom2_checked;
                ImageView custom2Checked = ViewFinder.findChildViewById(rootView, R.id.iv_eq_custom2_checked);
                if (custom2Checked == null) {
                    break missingId;
                }

                //自定义模式项目
                id = R.id.ll_custom_eq;
                LinearLayout customEqLayout = ViewFinder.findChildViewById(rootView, R.id.ll_custom_eq);
                if (customEqLayout == null) {
                    break missingId;
                }

                //eq模式项目
                id = R.id.ll_press_eq;
                LinearLayout presetEqLayout = ViewFinder.findChildViewById(rootView, R.id.ll_press_eq);
                if (presetEqLayout == null) {
                    break missingId;
                }

                //预设模式recycle
                id = R.id.rv_eq_preset;
                RecyclerView presetList = ViewFinder.findChildViewById(rootView, R.id.rv_eq_preset);
                if (presetList == null) {
                    break missingId;
                }
                // title_bar, tv_eq_custom1 and tv_eq_custom2 are checked for presence only and not
                // stored.
                id = R.id.title_bar;
                if (ViewFinder.findChildViewById(rootView, R.id.title_bar) == null) {
                    break missingId;
                }
                id = R.id.tv_eq_confirm;
                TextView confirmView = ViewFinder.findChildViewById(rootView, R.id.tv_eq_confirm);
                if (confirmView == null) {
                    break missingId;
                }
                id = R.id.tv_eq_custom1;
                if (ViewFinder.findChildViewById(rootView, R.id.tv_eq_custom1) == null) {
                    break missingId;
                }
                id = R.id.tv_eq_custom2;
                if (ViewFinder.findChildViewById(rootView, R.id.tv_eq_custom2) == null) {
                    break missingId;
                }
                id = R.id.tv_eq_mode;
                TextView modeView = ViewFinder.findChildViewById(rootView, R.id.tv_eq_mode);
                if (modeView == null) {
                    break missingId;
                }
                id = R.id.tv_eq_reset;
                TextView resetView = ViewFinder.findChildViewById(rootView, R.id.tv_eq_reset);
                if (resetView == null) {
                    break missingId;
                }
                // 初始化 binding
                return new ActivityEqSettingBinding(
                        (LinearLayout) rootView,
                        clCustomView1,
                        clCustomView2,
                        sliderBinding,
                        custom1Checked,
                        custom2Checked,
                        customEqLayout,
                        presetEqLayout,
                        presetList,
                        confirmView,
                        modeView,
                        resetView);
            }
            // Reached only through break missingChildId.
            String resourceName = adjustView.getResources().getResourceName(childId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached through any break missingId, including those inside the inner block.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Maps progress linearly in steps of 0.2 dB: 0 gives -10, 50 gives 0, 100 gives +10, and 63
     * gives 2.6. The math runs in double and is then narrowed to float.
     */
    public static float toGainDb(int progress) {
        return (float) (progress * 0.01 * 20.0 - 10.0);
    }

    /**
     * The inverse of toGainDb(), rounded to the nearest step, so a gain on a 0.2 dB step reads
     * back as itself. Gains below -10 give negative progress and gains above +10 give more than
     * 100.
     */
    public static int toProgress(float gainDb) {
        // Example: 2.6 dB gives (12.6 / 20) × 100 = 63.0, which rounds to 63; Math.round sends
        // ties upward, so 2.5 dB, which gives 62.5, becomes 63.
        return Math.round((gainDb + 10.0F) / 20.0F * 100.0F);
    }

    /**
     * 获取自定义eq
     */
    public static float[] getEqValues(EqSettingsActivity activity) {
        // The band order matches setEqView, with index 0 from slider 1 up to index 9 from slider
        // 10, so the array can go back to setEqView or be saved as it is. Values are read from the
        // sliders whatever mode is on screen.
        return new float[]{
                toGainDb(activity.binding.icEqAdjust.sbEq1.getProgress()),
                toGainDb(activity.binding.icEqAdjust.sbEq2.getProgress()),
                toGainDb(activity.binding.icEqAdjust.sbEq3.getProgress()),
                toGainDb(activity.binding.icEqAdjust.sbEq4.getProgress()),
                toGainDb(activity.binding.icEqAdjust.sbEq5.getProgress()),
                toGainDb(activity.binding.icEqAdjust.sbEq6.getProgress()),
                toGainDb(activity.binding.icEqAdjust.sbEq7.getProgress()),
                toGainDb(activity.binding.icEqAdjust.sbEq8.getProgress()),
                toGainDb(activity.binding.icEqAdjust.sbEq9.getProgress()),
                toGainDb(activity.binding.icEqAdjust.sbEq10.getProgress())
        };
    }

    /**
     * 保存自定义eq
     */
    public static void saveCustomEq(EqSettingsActivity activity, float[] eqValues) {
        // With no current ModeState, nothing is written or updated, and the edit is dropped
        // without notice.
        ModeState info = (ModeState) activity.eqViewModel.getEqLiveData().getValue();
        if (info != null) {
            int mode = info.mode;
            // The key joins the text with the mode index; for example, mode 6 gives custom6.
            String key = "custom" + mode;
            int[] bands = EqConstants.BANDS;
            HashMap cache = EqStore.cache;
            String address = DeviceManager.INSTANCE.deviceAddress;
            // 设备可用时在后台线程写入
            if (BluetoothUtils.isValidAddress(address)) {
                // The save task runs on a new thread, off the UI thread; the model update below
                // does not wait for it, and this method reports nothing about its outcome.
                new Thread(new SaveCustomEqTask(address, mode, key, bands, eqValues)).start();
            }
            // The model is updated even when the device is not connected, so the screen keeps
            // the edited values.
            activity.eqViewModel.model.updateCustomEq(bands, eqValues);
        }
    }


    /**
     * The same fragment is reused: before each show, its title, its message and a new callback
     * carrying req replace the previous ones, so the callback always holds the latest request.
     */
    public final void showConfirmDialog(int req, String msg) {
        if (tipDialog == null) {
            tipDialog = new CommonDialogFragment();
        }
        tipDialog.title = getString(R.string.tips);
        tipDialog.message = msg;
        // 确定
        tipDialog.callback = new androidx.appcompat.app.ConfirmDialogCallback(req, 14, this);
        tipDialog.show(getSupportFragmentManager(), tag);
    }




}
