/*
 * Shows the selectable key functions for one earbud side and gesture, taken from three integer
 * extras in the launching Intent. initData decodes the extras into enum values and builds the
 * title from side and gesture. It then inflates one row per function returned by
 * DeviceType.getKeyFunctions and appends each row to the content layout. Each row gets a click
 * listener carrying its function, and the row whose function equals the one passed in is shown as
 * selected. The title bar and content layout from createBinding must exist before initData uses
 * them.
 */
package com.zalverio.audio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;
import com.zalverio.audio.view.TitleBarLayout;

import app.viewmodel.KeySettingViewModel;

import binding.KeyFunctionItemBinding;

import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import logging.AppLog;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import device.DeviceType;

import options.KeyDeviceSide;
import options.KeyUiAction;
import options.KeyUiFunction;

import app.databinding.TitleBarContentBinding;

import app.account.store.DeviceManager;

import app.ui.listeners.ActionClickListener;

public class KeyFunctionActivity extends BaseActivity<TitleBarContentBinding> {

    public KeySettingViewModel keySettingViewModel;
    /**
     * These three are decoded from the launch Intent in initData; absent or unmatched extras leave
     * ALL, NONE and NONE.
     */
    public KeyDeviceSide deviceSide;
    public KeyUiAction uiAction;
    public KeyUiFunction uiFunction;

    @Override
    public final void initData() {
        keySettingViewModel = new ViewModelProvider(this).get(KeySettingViewModel.class);
        Intent intent = getIntent();
        // A missing extra reads as 0; the loop takes the first constant in VALUES whose value
        // equals the extra, and if none does, the ALL default set next stays.
        int keyValue = intent.getIntExtra("key_index_value", 0);
        deviceSide = KeyDeviceSide.ALL;
        for (KeyDeviceSide value : KeyDeviceSide.VALUES) {
            if (value.value == keyValue) {
                deviceSide = value;
                break;
            }
        }

        // Same lookup for the gesture, defaulting to NONE when no constant carries the value.
        int keyActionValue = intent.getIntExtra("key_action_value", 0);
        uiAction = KeyUiAction.NONE;
        for (KeyUiAction value : KeyUiAction.VALUES) {
            if (value.value == keyActionValue) {
                uiAction = value;
                break;
            }
        }

        // Same lookup for the function currently assigned, defaulting to NONE; it later decides
        // which row is checked.
        int keyFunctionValue = intent.getIntExtra("key_function_value", 0);
        uiFunction = KeyUiFunction.NONE;
        for (KeyUiFunction value : KeyUiFunction.VALUES) {
            if (value.value == keyFunctionValue) {
                uiFunction = value;
                break;
            }
        }
        String keyIndexStr = "deviceSide = " + deviceSide + " uiAction = " + uiAction + " uiFunction = " + uiFunction;
        AppLog.debug(tag, keyIndexStr);

        HashMap deviceMap = DeviceManager.deviceMap;
        DeviceManager.INSTANCE.getCurrentDeviceType();
        // The offered functions come from this static call; the list order fixes the row order,
        // and its last entry loses its divider.
        List<KeyUiFunction> keyUiFunctions = DeviceType.getKeyFunctions();

        StringBuilder stringBuilder = new StringBuilder();
        // Only LEFT picks the left-ear text; RIGHT, ALL and any other side fall through to the
        // right-ear text.
        if (deviceSide == KeyDeviceSide.LEFT) {
            stringBuilder.append(getString(R.string.left_ear));
        } else {
            stringBuilder.append(getString(R.string.right_ear));
        }

        // NONE and any gesture without a case append nothing, leaving only the side in the title.
        switch (uiAction) {
            case SINGLE_CLICK -> stringBuilder.append(getString(R.string.click));
            case DOUBLE_CLICK -> stringBuilder.append(getString(R.string.double_click));
            case TRIPLE_CLICK -> stringBuilder.append(getString(R.string.triple_click));
            case LONG_PRESS -> stringBuilder.append(getString(R.string.long_press));
        }

        binding.titleBar.setTitle(stringBuilder.toString()); //设置标题头

        for (int i = 0; i < keyUiFunctions.size(); i++) {

            KeyUiFunction keyUiFunction = keyUiFunctions.get(i);

            // Each row is inflated without a parent and bound by hand; a missing child view aborts
            // the whole screen through the exception below.
            View itemView = getLayoutInflater().inflate(R.layout.item_key_function, null, false);
            KeyFunctionItemBinding keyFunctionItemBinding = null;
            // missingId tracks the view being looked up, so the message names the first child not
            // found.
            int missingId = R.id.iv_check;
            ImageView checkView = ViewFinder.findChildViewById(itemView, R.id.iv_check);
            if (checkView != null) {
                missingId = R.id.tv_key_function;
                TextView functionView = ViewFinder.findChildViewById(itemView, R.id.tv_key_function);
                if (functionView != null) {
                    missingId = R.id.view_line;
                    View lineView = ViewFinder.findChildViewById(itemView, R.id.view_line);
                    if (lineView != null) {
                        keyFunctionItemBinding = new KeyFunctionItemBinding((LinearLayout) itemView, checkView, functionView, lineView, 18);
                    }
                }
            }
            if (keyFunctionItemBinding == null) {
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // Defaults to the none label, which also covers a null list entry.
            int functionId = R.string.none;
            if (keyUiFunction != null) {
                switch (keyUiFunction) { //选择按钮的功能
                    case NONE -> functionId = R.string.none;
                    case PLAY_OR_PAUSE -> functionId = R.string.play_or_pause;
                    case NEXT -> functionId = R.string.next_song;
                    case PREVIOUS -> functionId = R.string.previous_song;
                    case INCREASE_VOLUME -> functionId = R.string.increase_volume;
                    case DECREASE_VOLUME -> functionId = R.string.decrease_volume;
                }
            }

            ((TextView) keyFunctionItemBinding.third).setText(functionId); //给按钮命名

            ((LinearLayout) keyFunctionItemBinding.first).setOnClickListener(new ActionClickListener(this, 0, keyUiFunction));

            // Enum comparison by identity; rows whose function is the one decoded from the Intent
            // show their check icon as selected, and if nothing matches no row is selected.
            if (keyUiFunction == uiFunction) {
                ((ImageView) keyFunctionItemBinding.second).setSelected(true);
            }

            // The last row's divider is hidden but keeps its space, because INVISIBLE, unlike
            // GONE, still takes part in layout.
            if (i == keyUiFunctions.size() - 1)
                ((View) keyFunctionItemBinding.fourth).setVisibility(View.INVISIBLE);

            // Rows are appended in list order after any children the content layout already holds.
            binding.contentLayout.addView((LinearLayout) keyFunctionItemBinding.first);
        }
    }

    @Override
    public final void setListeners() {

    }

    @Override
    public final void initViews() {
        // Only the status bar colour is set here; the key rows are built in initData.
        getWindow().setStatusBarColor(getColor(R.color.bg_color2));
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_key_function, null, false);
        int missingId = R.id.ll_key_function_list;
        LinearLayout contentLayout = ViewFinder.findChildViewById(view, R.id.ll_key_function_list);
        if (contentLayout != null) {
            missingId = R.id.sv_key_function_list;
            // The scroll view is only checked for presence; just the content layout and the title
            // bar are stored in the binding.
            if (ViewFinder.findChildViewById(view, R.id.sv_key_function_list) != null) {
                missingId = R.id.title_bar;
                TitleBarLayout titleBar = ViewFinder.findChildViewById(view, R.id.title_bar);
                if (titleBar != null) {
                    return new TitleBarContentBinding((ConstraintLayout) view, contentLayout, titleBar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
