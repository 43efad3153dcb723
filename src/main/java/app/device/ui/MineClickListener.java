/*
 * Routes taps on the account screen's rows. Each instance holds one action code from MineFragment
 * and a reference to that fragment. onClick switches on the code and, always with the fragment's
 * context, starts an activity through AppLog.startActivity or opens a web page, the user agreement
 * or the privacy policy through UiUtils. The two profile entries read
 * UserInfoHolder.userState.active at tap time, not when the listener is built.
 */
package app.device.ui;

import android.view.View;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.account.LoginActivity;
import com.zalverio.audio.ui.setting.AboutActivity;
import com.zalverio.audio.ui.setting.FeedbackActivity;
import com.zalverio.audio.ui.setting.SettingsActivity;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import java.util.Locale;

import app.account.store.UserInfoHolder;
import logging.AppLog;
import locale.LocaleUtil;

/**
 * One listener class serves every row of MineFragment. The action codes set in
 * MineFragment.setListeners decide the target: 0 personal info, 1 about, 2 privacy, 3 agreement,
 * 4 user header, 6 settings, 7 (the app version row) the about screen, anything else feedback.
 */
public final class MineClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; a new row needs its own case in onClick, or its code falls to the
     * default branch.
     */
    public final int action;
    public final MineFragment fragment;

    public MineClickListener(MineFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MineFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // ysl_personal_information
                fragment.getClass();
                // When UserInfoHolder.userState.active is set, the user info screen opens. Otherwise
                // the login screen opens.
                if (UserInfoHolder.userState.active) {
                    // requireContext throws IllegalStateException if the fragment is detached when
                    // the tap arrives.
                    AppLog.startActivity(fragment.requireContext(), UserInfoActivity.class);
                } else {
                    AppLog.startActivity(fragment.requireContext(), LoginActivity.class);
                }
                break;
            }
            case 1: {
                // ysl_about_us
                Locale locale = LocaleUtil.getLocale(fragment.requireContext());
                // The path carries a lang query built from the fragment's current locale, so the
                // page requested follows the app language; UiUtils.page receives that path and
                // openWebPage shows its result under the about title.
                com.bumptech.glide.UiUtils.openWebPage(fragment.requireContext(), fragment.getString(R.string.about), com.bumptech.glide.UiUtils.page("index.php/home/web/about?lang=" + com.bumptech.glide.UiUtils.lang(locale)));
                break;
            }
            case 2: {
                // ysl_privacy_policy
                com.bumptech.glide.UiUtils.openPrivacyPolicy(fragment.requireContext());
                break;
            }
            case 3: {
                // ysl_user_agreement
                com.bumptech.glide.UiUtils.openUserAgreement(fragment.requireContext());
                break;
            }
            // Same login check as case 0, so the header and the personal information row lead to
            // the same screen.
            case 4: {
                // cl_user
                fragment.getClass();
                if (UserInfoHolder.userState.active) {
                    AppLog.startActivity(fragment.requireContext(), UserInfoActivity.class);
                } else {
                    AppLog.startActivity(fragment.requireContext(), LoginActivity.class);
                }
                break;
            }
            case 6: {
                // ysl_settings
                AppLog.startActivity(fragment.requireContext(), SettingsActivity.class);
                break;
            }
            case 7: {
                // ysl_app_version
                AppLog.startActivity(fragment.requireContext(), AboutActivity.class);
                break;
            }
            default:
                // ysl_feed_back
                AppLog.startActivity(fragment.requireContext(), FeedbackActivity.class);
                break;
        }
    }
}
