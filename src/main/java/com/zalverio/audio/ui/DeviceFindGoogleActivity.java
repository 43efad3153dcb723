/*
 * Locates a saved Bluetooth device on a Google map and shows how far the phone is from it. The
 * device address arrives as the "mac" intent extra. initData checks the address, gets the
 * DeviceFindViewModel and attaches four DeviceFindObserver instances to its device, state,
 * location and direction LiveData. It then posts the matching device and starts the media player
 * and location updates. initViews asks the map fragment for its map, which onMapReady stores for
 * moveCameraTo to place a single marker on, and updateDistanceText combines the phone's position
 * with the device's.
 */
package com.zalverio.audio.ui;

import androidx.viewbinding.ViewBinding;
import app.account.store.DeviceManager;
import app.account.store.LocationHolder;
import app.account.store.MediaPlayHolder;
import app.databinding.SwitchSettingBinding;
import app.dialog.CommonDialogFragment;
import listeners.DeviceFindObserver;
import logging.AppLog;
import options.RingState;
import androidx.lifecycle.ViewModelProvider;
import app.scheduler.ActionRouter;
import bluetooth.util.BluetoothUtils;
import toggle.CheckedChangeRouter;
import views.ViewFinder;
import app.viewmodel.DeviceFindViewModel;

import android.annotation.SuppressLint;
import android.location.Location;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.datepicker.ViewClickHandler;
import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.ui.base.BaseActivity;

public class DeviceFindGoogleActivity extends BaseActivity<SwitchSettingBinding> implements OnMapReadyCallback {

    /**
     * Read from the "mac" extra. When BluetoothUtils.isValidAddress rejects it, initData stops
     * before any view model is made.
     */
    public String macAddress;
    public DeviceFindViewModel viewModel;
    /**
     * Null until onMapReady runs, and moveCameraTo does nothing while it is null.
     */
    public GoogleMap googleMap;
    /**
     * Created by the first moveCameraTo call after the map is ready and only moved after that, so
     * this class adds at most one marker to the map.
     */
    public Marker deviceMarker;
    public final CommonDialogFragment ringConfirmDialog = new CommonDialogFragment();

    @Override
    public final void initData() {
        macAddress = getIntent().getStringExtra("mac");
        // A missing or invalid address leaves viewModel null, which onDestroy checks for. No
        // observers are attached and neither the media player nor location updates are started.
        if(!BluetoothUtils.isValidAddress(macAddress)){
            return;
        }
        viewModel = new ViewModelProvider(this).get(DeviceFindViewModel.class);
        viewModel.selectedDevice.observe(this, new DeviceFindObserver(this,0));
        DeviceFindViewModel model = viewModel;
        // The state LiveData is created on first use so the observer below has something to attach
        // to. A view model kept across a configuration change keeps the one it already has.
        if (model.stateLiveData == null) {
            model.stateLiveData = new MutableLiveData();
        }
        // The router wraps the view model and becomes its holder's target before the state
        // observer is attached.
        ActionRouter router = new ActionRouter(18, model);
        model.holder.target = router;
        model.stateLiveData.observe(this, new DeviceFindObserver(this,1));
        viewModel.getLocationLiveData().observe(this, new DeviceFindObserver(this,2));
        viewModel.getDirectionLiveData().observe(this, new DeviceFindObserver(this,3));
        // The device is looked up by address and posted only after all four observers are
        // attached.
        viewModel.selectedDevice.setValue(DeviceManager.findDevice(macAddress));
        // The media player gets the application context, which outlives this activity.
        MediaPlayHolder.mediaPlayManager.init(getApplicationContext());
        // Location updates go to the view model's listener, not to this activity.
        LocationHolder.locationManager.startLocation(viewModel.listener);
    }

    @Override
    public final void setListeners() {
        // The switch and the icon each get a handler that keeps a reference to this activity.
        binding.switchView.setOnCheckedChangeListener(new CheckedChangeRouter(this,1));
        binding.iconView.setOnClickListener(new ViewClickHandler(5,this));
    }

    @Override
    public final void initViews() {
        // The map fragment comes from the inflated layout. If it is absent, no map is requested,
        // googleMap stays null and no marker is ever placed.
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (map != null) {
            map.getMapAsync(this);
        }
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // Stored for moveCameraTo. Calls made before this point were dropped, not queued.
        googleMap = map;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_device_find_google, null, false);
        // i always holds the ID being checked, so when a lookup fails the exception names the
        // first missing view. Every view is checked in a fixed order, but only the six handed to
        // SwitchSettingBinding are kept.
        int i = R.id.cl_control;
        if (ViewFinder.findChildViewById(view, R.id.cl_control) != null) {
            i = R.id.cl_location;
            if (ViewFinder.findChildViewById(view, R.id.cl_location) != null) {
                i = R.id.cl_near_find;
                if (ViewFinder.findChildViewById(view, R.id.cl_near_find) != null) {
                    i = R.id.cl_remote_find;
                    if (ViewFinder.findChildViewById(view, R.id.cl_remote_find) != null) {
                        i = R.id.iv_location;
                        if (ViewFinder.findChildViewById(view, R.id.iv_location) != null) {
                            i = R.id.iv_near_find;
                            if (ViewFinder.findChildViewById(view, R.id.iv_near_find) != null) {
                                i = R.id.iv_positioning;
                                ImageView positioningView = ViewFinder.findChildViewById(view, R.id.iv_positioning);
                                if (positioningView != null) {
                                    i = R.id.iv_remote_find;
                                    if (ViewFinder.findChildViewById(view, R.id.iv_remote_find) != null) {
                                        i = R.id.sw_near_find;
                                        Switch nearFindSwitch = ViewFinder.findChildViewById(view, R.id.sw_near_find);
                                        if (nearFindSwitch != null) {
                                            i = R.id.title_bar;
                                            if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                                                i = R.id.tv_distance;
                                                TextView distanceText = ViewFinder.findChildViewById(view, R.id.tv_distance);
                                                if (distanceText != null) {
                                                    i = R.id.tv_location;
                                                    TextView locationText = ViewFinder.findChildViewById(view, R.id.tv_location);
                                                    if (locationText != null) {
                                                        i = R.id.tv_near_find;
                                                        if (ViewFinder.findChildViewById(view, R.id.tv_near_find) != null) {
                                                            i = R.id.tv_remote_find;
                                                            if (ViewFinder.findChildViewById(view, R.id.tv_remote_find) != null) {
                                                                i = R.id.tv_time;
                                                                TextView timeText = ViewFinder.findChildViewById(view, R.id.tv_time);
                                                                if (timeText != null) {
                                                                    i = R.id.tv_title_location;
                                                                    TextView titleLocationText = ViewFinder.findChildViewById(view,
                                                                            R.id.tv_title_location);
                                                                    if (titleLocationText != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's top element must be one.
                                                                        return new SwitchSettingBinding((ConstraintLayout) view, positioningView,
                                                                                nearFindSwitch, distanceText, locationText, timeText, titleLocationText);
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
        // Reached only when some lookup returned null. getResourceName turns the last ID tried
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

//---------------------------------Logics----------------------------------------------------------------------

    @SuppressLint("SetTextI18n")
    public final void updateDistanceText(){
        // The phone's position as a latitude/longitude pair. With no fix yet, the distance text is
        // left unchanged.
        Pair<Double,Double> myLocation = (Pair<Double,Double>) viewModel.getLocationLiveData().getValue();
        if(myLocation == null)  return;
        AppLog.debug(tag,"myLocation = " + myLocation);
        // The device's coordinates are parsed from the selected DeviceInfo. If no pair comes back,
        // the method stops here as well.
        Pair<Double,Double> incomingLocation = DeviceFindViewModel.parseLocation((DeviceInfo) viewModel.selectedDevice.getValue());
        if(incomingLocation == null)  return;
        float[] results = new float[1];
        // distanceBetween writes the distance in meters into results[0]. One slot is enough
        // because bearings are only written into a longer array.
        Location.distanceBetween(myLocation.first,myLocation.second,incomingLocation.first,incomingLocation.second,results);
        // Rounded to whole meters, so 742.6 becomes 743.
        long distance = Math.round((double) results[0]);
        // Three cases: 0 or less shows "0" with the meter unit, under 1000 shows the meters, and
        // 1000 or more divides by 1000 as a long and drops the remainder. So 2499 m shows as 2
        // with the kilometer unit. Both unit strings come from the app-wide context.
        binding.titleText.setText(distance <= 0 ? "0" + com.bumptech.glide.AppContext.context.getString(R.string.distance_m) : distance<1000 ?
                distance + com.bumptech.glide.AppContext.context.getString(R.string.distance_m) : distance / 1000  +  com.bumptech.glide.AppContext.context.getString(R.string.distance_km));
    }

    public final void moveCameraTo(double latitude,double longitude){
        // Both coordinates at zero are treated as no position, and the marker and camera stay
        // where they are.
        if(latitude == 0 && longitude == 0) return;
        LatLng latLng = new LatLng(latitude,longitude);
        GoogleMap map = googleMap;
        if(map != null){
            if (deviceMarker == null) {
                deviceMarker = map.addMarker(new MarkerOptions().position(latLng));
            } else {
                deviceMarker.setPosition(latLng);
            }
            // newLatLng pans to the point and keeps the current zoom level.
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Leaving the screen puts the device's ring state back to NORMAL. The null check
            // covers the early return in initData for a bad address.
            viewModel.ringDevice(RingState.NORMAL);
        }
    }
}
