/*
 * Lifecycle hooks from BaseActivity wire the screen: createBinding builds the views, initViews
 * gets the shared view model and attaches the adapter, initData points the scan at a product and
 * starts it, and setListeners hands taps to DeviceAddItemListener. initData reads viewModel, so it
 * must run after initViews.
 */
package com.zalverio.audio.ui;

import java.util.List;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import app.databinding.ActivityDeviceAddBinding;
import app.dialog.LoadingDialogFragment;
import app.list.MultiTypeAdapter;
import app.ui.listeners.DeviceAddItemListener;
import app.viewmodel.RcspStatusViewModel;

import views.ViewFinder;

/**
 * 添加设备: scans for earbuds, optionally of one product ("filter_pid"), and lists them; a tap
 * connects, and a connected device closes the screen with result 1.
 */
public class DeviceAddActivity extends BaseActivity<ActivityDeviceAddBinding> {
    public static final int DEFAULT_FLAG = 0;
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(0);
    public RcspStatusViewModel viewModel;

    @Override
    public final void initViews() {
        // The activity-scoped provider returns the same view model after a configuration change,
        // so scan state outlives a rotation.
        viewModel = new ViewModelProvider(this).get(RcspStatusViewModel.class);
        binding.rvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDeviceList.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        // Without the extra, the filter is 0.
        viewModel.scanModel.productFilter = getIntent().getIntExtra("filter_pid", 0);
        // Each emitted list replaces the adapter's rows; LiveData stops delivering once this
        // activity is destroyed.
        viewModel.deviceItems.observe(this, list -> adapter.submitList((List) list));
        viewModel.scanModel.scanner.start();
    }

    @Override
    public final void setListeners() {
        adapter.listener = new DeviceAddItemListener(this);
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_device_add, null, false);
        RecyclerView rvDeviceList = ViewFinder.findChildViewById(root, R.id.rv_device_list);
        // A layout without the list fails here, naming the missing id.
        if (rvDeviceList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.rv_device_list)));
        }
        // The layout's root must be a ConstraintLayout, or the cast throws.
        return new ActivityDeviceAddBinding((ConstraintLayout) root, rvDeviceList);
    }
}
