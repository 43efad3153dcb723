/*
 * Lets the user rename the connected earbuds. initData makes sure the view model's name LiveData
 * and its source callback exist, observes that LiveData with an ActionRouter and asks for the
 * current name. setListeners sends a typed name through RCSPController when the field's editor
 * action fires. createBinding checks the layout's three required views and keeps only the text
 * field.
 */
package com.zalverio.audio.ui;

import androidx.viewbinding.ViewBinding;
import app.databinding.ConstraintEditTextBinding;
import app.dialog.CommonDialogFragment;
import androidx.lifecycle.ViewModelProvider;
import app.scheduler.ActionRouter;
import views.ViewFinder;
import app.viewmodel.DeviceInfoViewModel;
import app.viewmodel.DeviceValueCallback;
import app.device2.MultiHolder;
import bluetooth.device.ResultCallback;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

public class DeviceNameActivity extends BaseActivity<ConstraintEditTextBinding> {

    public DeviceInfoViewModel viewModel;

    public DeviceNameActivity() {
        new CommonDialogFragment();
    }

    @Override
    public final void initData() {
        viewModel = new ViewModelProvider(this).get(DeviceInfoViewModel.class);
        DeviceInfoViewModel model = viewModel;
        // The name LiveData and its callback are created together, once per view model. A view
        // model reused across a configuration change keeps the callback already set on its source.
        if (model.nameLiveData == null) {
            model.nameLiveData = new MutableLiveData();
            DeviceValueCallback callback = new DeviceValueCallback(model, 0);
            model.source.nameCallback = callback;
        }
        // Attached before updateName so the value it produces reaches this screen.
        model.nameLiveData.observe(this,new ActionRouter(5,this));
        viewModel.updateName();
    }

    @Override
    public final void setListeners() {
        // The field's Done action sends the typed name to the earbuds, only one that the reply
        // applies (not empty, at most 32 characters); their reply closes the screen, or a failure
        // is shown and the screen stays.
        binding.editText.setOnEditorActionListener((field, actionId, event) -> {
            // Leading and trailing spaces are dropped first, so "  Buds  " is checked and sent as
            // "Buds" (4 characters).
            String name = field.getText().toString().trim();
            // A 33-character name, or one made only of spaces, is refused here with no message,
            // and the action still counts as handled.
            if (ViewFinder.isEmpty(name) || name.length() > 32) {
                return true;
            }
            RCSPController controller = RCSPController.getInstance();
            // The name goes to the device the controller is currently using. The reply handler is
            // wrapped in a MultiHolder along with the name.
            controller.configDeviceName(controller.getUsingDevice(), name, new MultiHolder((ResultCallback) done -> {
                // Only an explicit true counts as success, so a false or null reply shows the
                // failure toast.
                if (Boolean.TRUE.equals(done)) {
                    finish();
                } else {
                    com.bumptech.glide.AppContext.toast(this, getString(R.string.modification_failed));
                }
            }, name, null, 23, 0));
            return true;
        });
    }

    @Override
    public final void initViews() {
        // Only the status bar colour is set here; the views themselves come from createBinding.
        getWindow().setStatusBarColor(getColor(R.color.bg_color2));
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_device_name, null, false);
        // i follows the ID being checked so the exception names the first missing view. The row
        // and the title bar are only checked for presence, and only the EditText goes into the
        // binding.
        int i = R.id.ll_device_name;
        if (ViewFinder.findChildViewById(view, R.id.ll_device_name) != null) {
            i = R.id.title_bar;
            if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                i = R.id.tv_device_name;
                EditText text = ViewFinder.findChildViewById(view, R.id.tv_device_name);
                if (text != null) {
                    return new ConstraintEditTextBinding((ConstraintLayout) view, text);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
