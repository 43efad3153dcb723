/*
 * Handles the settings screen buttons by action code. Codes 0 and 1 open a web page for the
 * privacy policy or the user agreement, 2 opens the language picker, 3 asks for sign-out
 * confirmation, and any other code opens account management. Each web page gets a title extra and
 * a url extra built from a path plus a lang query parameter.
 */
package settings;

import app.dialog.CommonDialogFragment;
import app.dialog.OptionPickerFragment;

import android.content.Intent;
import android.view.View;

import app.device.ui.EventAdapter;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.account.AccountManageActivity;
import com.zalverio.audio.ui.setting.SettingsActivity;
import com.zalverio.audio.ui.setting.WebActivity;

import java.util.Locale;

import app.scheduler.ActionRouter;

import logging.AppLog;

import locale.LocaleUtil;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.action) {
            case 0:
                Intent intent = new Intent(settingsActivity, WebActivity.class);
                // The lang query parameter comes from the locale LocaleUtil returns for this
                // activity, converted by UiUtils.lang.
                Locale appLocale = LocaleUtil.getLocale(settingsActivity);
                String lang = com.bumptech.glide.UiUtils.lang(appLocale);
                String privacyTitle = settingsActivity.getString(R.string.privacy_policy);
                intent.putExtra("title", privacyTitle);
                intent.putExtra("url", com.bumptech.glide.UiUtils.page("index.php/home/web/privacy?lang=" + lang));
                settingsActivity.startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(settingsActivity, WebActivity.class);
                Locale appLocale2 = LocaleUtil.getLocale(settingsActivity);
                String lang2 = com.bumptech.glide.UiUtils.lang(appLocale2);
                String agreementTitle = settingsActivity.getString(R.string.user_agreement);
                intent2.putExtra("title", agreementTitle);
                intent2.putExtra("url", com.bumptech.glide.UiUtils.page("index.php/home/web/serviceAgree?lang=" + lang2));
                settingsActivity.startActivity(intent2);
                break;
            case 2:
                OptionPickerFragment optionPickerFragment = settingsActivity.languagePicker;
                // The picker is shown only when it is not already added and the activity's resumed
                // flag is set, which keeps show from running while that flag is false.
                if (!optionPickerFragment.isAdded() && settingsActivity.resumed) {
                    optionPickerFragment.setItems(settingsActivity.languageOptions);
                    optionPickerFragment.callback = new ActionRouter(15, settingsActivity);
                    Locale systemLocale = LocaleUtil.getSystemLocale();
                    // Preselects from the system locale: Chinese gives position 1, English gives
                    // 2, and any other language gives 0. For example, a system locale of en_US
                    // selects item 2.
                    optionPickerFragment.defaultPosition = systemLocale.getLanguage().equals(Locale.CHINESE.getLanguage()) ? 1 : systemLocale.getLanguage().equals(Locale.ENGLISH.getLanguage()) ? 2 : 0;
                    optionPickerFragment.show(settingsActivity.getSupportFragmentManager(), settingsActivity.tag);
                    break;
                }
                break;
            case 3:
                String message = settingsActivity.getString(R.string.sign_out_tips);
                EventAdapter onClickListener = new EventAdapter(3, settingsActivity);
                CommonDialogFragment commonDialogFragment = settingsActivity.dialog;
                // The shared dialog gets its title, message and callback only when it is not
                // already added, so repeated taps leave an open dialog unchanged.
                if (!commonDialogFragment.isAdded()) {
                    commonDialogFragment.title = settingsActivity.getString(R.string.tips);
                    commonDialogFragment.message = message;
                    commonDialogFragment.callback = onClickListener;
                    commonDialogFragment.show(settingsActivity.getSupportFragmentManager(), settingsActivity.tag);
                    break;
                }
                break;
            default:
                // Action 4 and any other unlisted code land here.
                AppLog.startActivity(settingsActivity, AccountManageActivity.class);
                break;
        }
    }
}
