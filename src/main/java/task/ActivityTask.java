package task;

import android.content.SharedPreferences;

import com.zalverio.audio.ui.HomeActivity;
import com.zalverio.audio.ui.SplashActivity;

import app.device.ui.CallbackAdapter;
import datasource.CallbackDispatcher;
import logging.AppLog;

/**
 * Delayed task; kind 16 is the splash screen's jump: home once the policy is agreed, else the
 * policy dialog, whose buttons go to CallbackDispatcher kind 16.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        SplashActivity activity = (SplashActivity) this.target;
        if (((SharedPreferences) CallbackAdapter.getInstance().target).getBoolean("is_agree_policy", false)) {
            AppLog.startActivity(activity, HomeActivity.class);
            activity.finish();
            return;
        }
        activity.policyFlag.listener = new CallbackDispatcher(16, activity);
        activity.policyFlag.show(activity.getSupportFragmentManager(), "policy");
    }
}
