/*
 * Shows the device list screen and decides when the user may go on to add a device. createBinding
 * inflates and checks the layout, initViews builds the RecyclerView around a new DeviceAdapter,
 * setListeners wires the two add-device rows and the adapter's callbacks, and initData observes
 * state on the activity-scoped BtEventViewModel. startScan runs three gates in order: Bluetooth
 * enabled, GPS provider enabled, scan permissions granted. It opens DeviceAddActivity only when
 * all three pass, and a failing gate shows a dialog and stops. The dialogs are single instances
 * reused across taps and shown only while not already added.
 */
package app.device.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.DeviceAddActivity;

import java.util.HashSet;

import com.zalverio.audio.ui.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import common.TaskWrapper;
import views.ViewFinder;
import app.databinding.DeviceListBinding;
import app.databinding.TaggedResultCallback;
import androidx.lifecycle.ViewModelProvider;
import app.dialog.CommonDialogCallback;
import app.dialog.CommonDialogFragment;
import app.dialog.LoadingDialogFragment;
import app.list.DeviceAdapter;
import permission.PermissionHelper;
import app.ui.widgets.DividerItemDecoration;
import app.ui.widgets.SwipeTouchHelper;
import app.viewmodel.BtEventViewModel;
import config.PermissionConfig;
import datasource.CallbackDispatcher;

public class DeviceListFragment extends BaseFragment<DeviceListBinding> {
    public static final int DEFAULT_CODE = 0;
    public BtEventViewModel viewModel;
    public DeviceAdapter adapter;
    public final LoadingDialogFragment progressDialog = new LoadingDialogFragment();
    /**
     * Shared by the Bluetooth-off and GPS-off prompts, so while either one is showing the other
     * cannot appear.
     */
    public final CommonDialogFragment bluetoothDialog = new CommonDialogFragment();
    public final CommonDialogFragment promptDialog = new CommonDialogFragment();

    public final MutableLiveData hasDevices = new MutableLiveData(Boolean.FALSE);

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // attaches the view later.
        View view = inflater.inflate(R.layout.fragment_device_list, container, false);
        // missingId is updated before each lookup, so the exception names the first absent view;
        // if ll_add_device exists but ll_add_device_two does not, the message names
        // ll_add_device_two.
        int missingId = R.id.ll_add_device;
        LinearLayout llAddDevice = ViewFinder.findChildViewById(view, R.id.ll_add_device);
        if (llAddDevice != null) {
            missingId = R.id.ll_add_device_two;
            LinearLayout llAddDeviceTwo = ViewFinder.findChildViewById(view, R.id.ll_add_device_two);
            if (llAddDeviceTwo != null) {
                missingId = R.id.rv_device_list;
                RecyclerView rvDeviceList = ViewFinder.findChildViewById(view, R.id.rv_device_list);
                if (rvDeviceList != null) {
                    missingId = R.id.tv_welcome;
                    // tv_welcome is not stored in the binding, yet the layout must still contain
                    // it or creation fails.
                    if (ViewFinder.findChildViewById(view, R.id.tv_welcome) != null) {
                        // The cast requires a ConstraintLayout as the layout's root; any other
                        // root type throws ClassCastException.
                        return new DeviceListBinding((ConstraintLayout) view, llAddDevice, llAddDeviceTwo, rvDeviceList);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // Scoping to the activity gives this fragment the same BtEventViewModel instance as other
        // code using that activity; requireActivity throws IllegalStateException when the fragment
        // is detached.
        this.viewModel = new ViewModelProvider(requireActivity()).get(BtEventViewModel.class);
        // state is created here if the view model has none, so the observer below never
        // registers on null.
        if (viewModel.state == null) {
            viewModel.state = new MutableLiveData();
        }
        // The observer is tied to this fragment's lifecycle, so it is called only while the
        // fragment is at least started and is removed when it is destroyed.
        viewModel.state.observe(this, new DeviceListObserver(this));
    }

    @Override
    public final void setListeners() {
        // Both rows share DeviceClickHandler; its second argument, 0 or 1, tells the handler which
        // row was tapped.
        binding.llAddDevice.setOnClickListener(new DeviceClickHandler(this, 0));
        binding.llAddDeviceTwo.setOnClickListener(new DeviceClickHandler(this, 1));

        // This uses adapter, so initViews must have created it first, or this line throws
        // NullPointerException.
        adapter.itemClickListener = new DeviceListObserver(this);
        adapter.callback = new CallbackDispatcher(20, this);
    }

    @Override
    public final void initViews() {
        adapter = new DeviceAdapter();
        binding.rvDeviceList.setAdapter(adapter);
        LinearLayoutManager linearlayout = new LinearLayoutManager(getContext());
        linearlayout.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(getContext());
        binding.rvDeviceList.setLayoutManager(linearlayout);
        binding.rvDeviceList.addItemDecoration(divider);
        // Declares that adapter changes never resize the list view itself, so item updates skip a
        // full layout pass of the RecyclerView.
        binding.rvDeviceList.setHasFixedSize(true);
        SwipeTouchHelper listener = new SwipeTouchHelper(getActivity());
        binding.rvDeviceList.addOnItemTouchListener(listener);
    }

    public final void startScan() {
        // getDefaultAdapter returns null on hardware without Bluetooth; that case and a
        // switched-off adapter lead to the same tip.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            showBluetoothTip();
            return;
        }

        // 检查GPS是否开启
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // With Bluetooth on but the GPS provider off, the location dialog is shown and the
        // permission check is never reached.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // If the Bluetooth dialog is still up, this prompt is skipped, but the method still
            // returns without going further.
            if (!bluetoothDialog.isAdded()) {
                bluetoothDialog.iconRes = 0;
                bluetoothDialog.showCancel = true;
                bluetoothDialog.title = getString(R.string.location_disable);
                bluetoothDialog.message = getString(R.string.location_open_tip);
                bluetoothDialog.callback = new EventAdapter(0, this);
                bluetoothDialog.show(getChildFragmentManager(), tag);
            }
            return;
        }

        // API 31 and later use the modern set. API 30 (R) and below use the legacy set.
        String[] permissionArray = Build.VERSION.SDK_INT > Build.VERSION_CODES.R ? PermissionConfig.MODERN_SCAN_PERMISSIONS : PermissionConfig.LEGACY_SCAN_PERMISSIONS;
        HashSet<String> missingPermissions = new HashSet<>();
        for (String permission : permissionArray) {
            // Checking one permission at a time keeps granted ones out of the request: with two
            // required and one granted, neededPermissions has length 1.
            if (!PermissionHelper.hasPermissions(getActivity(), new String[]{permission})) {
                missingPermissions.add(permission);
            }
        }

        String[] neededPermissions = missingPermissions.toArray(new String[0]);
        if (neededPermissions.length > 0) {
            // The missing permissions travel with the callback, so the prompt's answer can act on
            // exactly that list.
            showPrompt(getString(R.string.scanning_permission_prompt), new TaggedResultCallback(this, 1, neededPermissions));
        } else {
            // Reached only when Bluetooth is enabled, GPS is on and no permission is missing.
            startActivity(new Intent(requireActivity(), DeviceAddActivity.class));
        }
    }

    public final void showBluetoothTip() {
        if (!bluetoothDialog.isAdded()) {
            bluetoothDialog.iconRes = 0;
            bluetoothDialog.showCancel = true;
            bluetoothDialog.title = getString(R.string.please_open_bluetooth);
            bluetoothDialog.message = getString(R.string.open_bluetooth_tip);
            bluetoothDialog.callback = new TaskWrapper(26, this);
            bluetoothDialog.show(getChildFragmentManager(), tag);
        }
    }

    /**
     * Uses its own dialog, separate from bluetoothDialog, so it can appear while a Bluetooth or
     * location dialog is open; if a prompt is already showing, the new message and callback are
     * dropped.
     */
    public final void showPrompt(String message, CommonDialogCallback callback) {
        if (!promptDialog.isAdded()) {
            promptDialog.iconRes = 0;
            promptDialog.showCancel = true;
            promptDialog.title = getString(R.string.tips);
            promptDialog.message = message;
            promptDialog.callback = callback;
            promptDialog.show(getChildFragmentManager(), tag);
        }
    }
}
