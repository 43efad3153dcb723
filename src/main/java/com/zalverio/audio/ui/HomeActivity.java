/*
 * Hosts the main screen as a ViewPager2 whose six pages are fixed fragment instances created with
 * the activity and handed, in a set order, to a FragmentListAdapter. initViews fills the page list
 * and attaches the adapter. A HomeNavigationObserver bound to this activity receives both
 * bottom-navigation selections and values posted to the shared BtEventViewModel state. Because
 * swiping is turned off, pages change only through code such as showDeviceList or that observer.
 * On each resume an ActionRouter is installed on the view model's callback and given the current
 * device list.
 */
package com.zalverio.audio.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.device.ui.DeviceFragment;
import app.device.ui.DeviceListFragment;
import app.device.ui.FirstPairFragment;
import app.device.ui.HomeFragment;
import app.device.ui.MineFragment;
import app.device.ui.WhiteNoiseFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import app.viewmodel.BtEventViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import app.databinding.MainTabBinding;

import app.account.store.DeviceManager;

import app.list.FragmentListAdapter;

import app.scheduler.ActionRouter;

import window.WindowHelper;

import app.ui.listeners.HomeNavigationObserver;

/**
 * Home screen: a ViewPager2 of six pages (device list, first pairing, device, home, white noise,
 * mine) driven by the bottom navigation view. It also refreshes the device list on every resume.
 */
public class HomeActivity extends BaseActivity<MainTabBinding> {
    public static final int DEFAULT_INDEX = 0;
    public BtEventViewModel viewModel;
    public final DeviceFragment deviceFragment = new DeviceFragment();
    public final DeviceListFragment deviceListFragment = new DeviceListFragment();
    public final MineFragment mineFragment;
    public final FirstPairFragment firstPairFragment;
    public final WhiteNoiseFragment whiteNoiseFragment;
    public final HomeFragment homeFragment;
    /**
     * Page list for the adapter, where an entry's position is its page number, so showDeviceList
     * can find a page with indexOf; it stays empty until initViews runs.
     */
    public final ArrayList fragments;

    public HomeActivity() {
        firstPairFragment = new FirstPairFragment();
        whiteNoiseFragment = new WhiteNoiseFragment();
        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
        fragments = new ArrayList<>();
    }

    @Override
    public final void initData() {
        // Scoped to this activity, so the same view model instance is returned while the activity
        // is recreated across configuration changes.
        viewModel = new ViewModelProvider(this).get(BtEventViewModel.class);
        // The event LiveData is created on first use
        if (viewModel.state == null) {
            viewModel.state = new MutableLiveData();
        }
        // Observing with the activity as owner ties the subscription to its lifecycle; the
        // observer is the same class that setListeners installs on the navigation view.
        viewModel.state.observe(this, new HomeNavigationObserver(this));
    }

    @Override
    public final void setListeners() {
        binding.navigationView.setOnNavigationItemSelectedListener(new HomeNavigationObserver(this));
    }

    @Override
    public final void initViews() {
        WindowHelper.configure(getWindow());
        binding.navigationView.setItemIconTintList(null); //图标原色显示，不跟随主题色改变
        // Insertion order sets the page index. The device list is page 0, matching DEFAULT_INDEX.
        // The list must be filled before the adapter below receives it.
        fragments.add(deviceListFragment);
        fragments.add(firstPairFragment);
        fragments.add(deviceFragment);
        fragments.add(homeFragment);
        fragments.add(whiteNoiseFragment);
        fragments.add(mineFragment);
        // Swiping is off, so the page shown changes only through setCurrentItem calls.
        binding.pager.setUserInputEnabled(false);
        // With a limit of 1, the pages next to the one shown stay created.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
    }

    /** Moves the pager to the device list page. */
    public final void showDeviceList() {
        // indexOf yields 0 because the device list is added first; passing false jumps to the page
        // without the scroll animation.
        binding.pager.setCurrentItem(fragments.indexOf(deviceListFragment), false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BtEventViewModel model = viewModel;
        // A new router is built on every resume and assigned over the previous one in the view
        // model's callback holder.
        ActionRouter callback = new ActionRouter(19, model);
        model.callback.uiCallback = callback;
        HashMap deviceMap = DeviceManager.deviceMap;
        // Hands the current device list to the router right after it is installed.
        callback.onDevicesLoaded(DeviceManager.getDeviceList());
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // missingId is advanced before each lookup, so when a view is absent the exception names
        // the first one not found.
        int missingId = R.id.bottom_navigation_view;
        BottomNavigationView navigationView = ViewFinder.findChildViewById(view, R.id.bottom_navigation_view);
        if (navigationView != null) {
            missingId = R.id.vp_home;
            ViewPager2 pager = ViewFinder.findChildViewById(view, R.id.vp_home);
            if (pager != null) {
                return new MainTabBinding((ConstraintLayout) view, navigationView, pager);
            }
        }
        // Reached only when a required view is missing; the layout cannot be bound, so creation
        // fails with the resource name in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
