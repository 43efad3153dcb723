/*
 * Base for the app's screens: it applies a saved language and region to the context, locks
 * portrait, builds the subclass's view binding and then calls the subclass hooks in a fixed order.
 * Because onCreate is final, every subclass goes through this sequence, and resumed is true only
 * between onResume and onPause.
 */
package com.zalverio.audio.ui.base;

import app.device.ui.CallbackAdapter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import logging.AppLog;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public boolean resumed;
    /**
     * Simple name of the runtime subclass, for example FeedbackActivity. It is used as a log tag
     * here and as a fragment tag by subclasses.
     */
    public final String tag = getClass().getSimpleName();

    @Override
    public final void attachBaseContext(Context newBase) {
        String language = CallbackAdapter.getInstance().getStringPref("language", "");
        String country = CallbackAdapter.getInstance().getStringPref("area", "");
        // Either preference alone is enough: language "en" with no area gives Locale("en", "").
        // When both are unset, the base context is attached unchanged.
        if (!TextUtils.isEmpty(language) || !TextUtils.isEmpty(country)) {
            Locale locale = new Locale(language, country);
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
            Context context = newBase.createConfigurationContext(configuration);
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ise) {
            AppLog.error(tag, "setRequestedOrientation exception");
        }
        AppLog.info("activity", "activity_info:" + getClass().getSimpleName());
        binding = (T) createBinding();
        setContentView(binding.getRoot());
        // initViews runs before initData, and setListeners comes last, so listeners are attached
        // only after the data hook has run.
        initViews();
        initData();
        setListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    public abstract ViewBinding createBinding();

    public abstract void initViews();

    public abstract void initData();

    public abstract void setListeners();
}
