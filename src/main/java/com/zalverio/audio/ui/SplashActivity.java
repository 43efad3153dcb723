/*
 * Starts the app. initData restores the saved token and user info from preferences, refreshes the
 * user from the server when both are present, and applies the saved night mode. It initializes
 * third-party SDKs only when policy agreement is stored, then posts jumpRunnable to run after one
 * second. initSdks sets up Baidu location and map, registers the DeviceManager with the device
 * registry and RCSP events, starts its worker thread, posts its start task and initializes crash
 * reporting. Pressing back removes the pending runnable before finishing.
 */
package com.zalverio.audio.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.AppState;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.data.response.UserInfo;
import com.zalverio.audio.ui.base.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;

import app.dialog.PolicyDialogFragment;

import java.util.HashMap;
import java.util.HashSet;

import json.JsonHelper;

import store.DeviceRegistry;
import app.account.store.DeviceManager;
import manager.DeviceTask;
import app.account.store.UserInfoCallback;
import app.account.store.UserInfoHolder;

import network.ApiClient;

import app.device.ui.CallbackAdapter;

import task.ActivityTask;

import views.ViewFinder;

import window.WindowHelper;

import app.work.PopupBuilder;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity<PopupBuilder> {

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so the
     * delayed runnable runs on that thread.
     */
    public final Handler handler = new Handler();
    public final PolicyDialogFragment policyFlag = new PolicyDialogFragment();

    /**
     * The runnable posted with a one-second delay, kept in a field so onBackPressed can remove
     * this same instance.
     */
    public final ActivityTask jumpRunnable = new ActivityTask(16, this);
    public static final int DELAY_FLAG = 0;

    @Override
    public final void initViews() {
        WindowHelper.configure(this.getWindow());
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        ImageView splash = ViewFinder.findChildViewById(root, R.id.iv_splash);
        // Throws with the resource name when iv_splash is absent, instead of building a binding
        // with a null view.
        if (splash == null) {
            String resourceName = root.getResources().getResourceName(R.id.iv_splash);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PopupBuilder(
                (ConstraintLayout) root,
                splash,
                29
        );
    }

    @Override
    public final void initData() {
        AppState userStore = UserInfoHolder.userState;
        userStore.token = CallbackAdapter.getInstance().getStringPref("user_token", "");
        String userInfoJson = CallbackAdapter.getInstance().getStringPref("user_info", "");
        // Cached user info is refreshed from the server only when it parses from preferences and
        // a token is stored.
        if ((userStore.userInfo = (UserInfo) JsonHelper.instance.fromJson(UserInfo.class, userInfoJson)) != null
                && !TextUtils.isEmpty(userStore.token)) {
            ApiClient.getService().getUserInfo(userStore.userInfo.getUid())
                    .enqueue(new UserInfoCallback(userStore));
        }

        SharedPreferences prefHelper = (SharedPreferences) CallbackAdapter.getInstance().target;
        // -1 is the default when no mode was saved and maps to following the system; 1 and 2 force
        // day and night; any other value leaves the current default mode unchanged.
        int nightMode = prefHelper.getInt("night_mode_sp", -1);
        if (nightMode == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        if (nightMode == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        if (nightMode == -1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        // A false or missing flag skips initSdks entirely for this launch.
        boolean isAgreed = ((SharedPreferences) CallbackAdapter.getInstance().target).getBoolean("is_agree_policy", false);
        if (isAgreed) {
            initSdks();
        }
        // The jump is scheduled after 1000 ms whether or not the SDKs were initialized.
        handler.postDelayed(jumpRunnable, 1000L);
    }

    @Override
    public final void setListeners() {
    }

    public final void initSdks() {
        // Privacy agreement is set on both Baidu SDKs before SDKInitializer.initialize is called.
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(com.bumptech.glide.AppContext.context, true);
        SDKInitializer.initialize(com.bumptech.glide.AppContext.context);
        SDKInitializer.setCoordType(CoordType.BD09LL);

        HashMap configParams = DeviceManager.deviceMap;
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        HashSet listenerSet = DeviceRegistry.listeners;
        // listeners is a HashSet, so calling initSdks again leaves the manager registered once.
        DeviceRegistry.listeners.add(deviceManager);

        RCSPController controller = RCSPController.getInstance();
        controller.addBTRcspEventCallback(deviceManager.rcspEventCallback);
        // Device manager work runs on its own thread, started by the first call only.
        if (deviceManager.handler == null) {
            HandlerThread handlerThread1 = new HandlerThread("DeviceManager");
            handlerThread1.start();
            deviceManager.handler = new Handler(handlerThread1.getLooper());
        }
        Handler handler = deviceManager.handler;
        // The DeviceTask runs on the manager's worker thread, not on this activity's handler.
        Runnable runnable = new DeviceTask(deviceManager, 0);
        handler.post(runnable);

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Removing the pending runnable keeps the delayed jump from firing after the user has left
        // the splash screen.
        handler.removeCallbacks(jumpRunnable);
        finish();
    }
}
