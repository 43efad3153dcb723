/*
 * Settings screen: it inflates activity_settings and checks each required child view before
 * building the binding. It shows the current language from the locale and sets the record-location
 * switch from a shared preference. Four rows and the sign-out text each get their own
 * SettingsClickListener with a distinct index from 0 to 4, and the switch gets a
 * RecordLocationListener. initData, setListeners and initViews all read this.binding, so the
 * binding must already be assigned before any of them runs.
 */
package com.zalverio.audio.ui.setting;

import databinding.SettingsBinding;
import app.dialog.CommonDialogFragment;
import app.dialog.OptionPickerFragment;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.ImageUploadViewModel;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import locale.LocaleUtil;

import androidx.viewbinding.ViewBinding;

import app.device.ui.CallbackAdapter;

import views.ViewFinder;

import settings.RecordLocationListener;
import settings.SettingsClickListener;

import java.util.List;
import java.util.Locale;

public class SettingsActivity extends BaseActivity<SettingsBinding> {
    /**
     * Labels in a fixed order: index 0 is follow-system, 1 is Chinese and 2 is English, the same
     * three choices initViews can display.
     */
    public List languageOptions;
    public static final int DEFAULT_INDEX = 0;
    public final OptionPickerFragment languagePicker = new OptionPickerFragment();
    public ImageUploadViewModel viewModel;
    public final CommonDialogFragment dialog = new CommonDialogFragment();

    @Override
    public final void initData() {
        languageOptions = List.of(getString(R.string.follow_system), getString(R.string.language_chinese), getString(R.string.language_english));
        viewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
        // Reads is_record_location from the SharedPreferences held by the CallbackAdapter
        // singleton. If the key was never written, the switch starts checked because the default
        // passed is true.
        this.binding.swRecordLocation.setChecked(((SharedPreferences) CallbackAdapter.getInstance().target).getBoolean("is_record_location", true));
    }

    @Override
    public final void setListeners() {
        this.binding.swRecordLocation.setOnCheckedChangeListener(new RecordLocationListener());
        // Each listener gets this activity and an index, and the index is the only thing that
        // tells the rows apart inside the shared listener class, so each number must stay unique.
        this.binding.llPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 0));
        this.binding.llUserAgreement.setOnClickListener(new SettingsClickListener(this, 1));
        this.binding.llChangeLanguage.setOnClickListener(new SettingsClickListener(this, 2));
        this.binding.tvSignOut.setOnClickListener(new SettingsClickListener(this, 3));
        this.binding.llAccountManagement.setOnClickListener(new SettingsClickListener(this, 4));
    }

    @Override
    public final void initViews() {
        // Only the language code is compared, so regional variants count as their language. A
        // zh_TW locale gives "zh", which equals Locale.CHINESE's "zh", so it shows Chinese. Any
        // other language, such as French, shows the follow-system label.
        Locale locale = LocaleUtil.getLocale(this);
        if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            this.binding.tvLanguage.setText(R.string.language_chinese);
        } else if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            this.binding.tvLanguage.setText(R.string.language_english);
        } else {
            this.binding.tvLanguage.setText(R.string.follow_system);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root is later cast to ConstraintLayout and passed to the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.linearLayout;
        // Each required view is looked up in turn, and id is moved forward before each lookup, so
        // on the first miss id names that view. linearLayout and title_bar are only checked for
        // presence and are not kept in the binding.
        if (ViewFinder.findChildViewById(view, R.id.linearLayout) != null) {
            id = R.id.ll_account_management;
            LinearLayout llAccountManagement = ViewFinder.findChildViewById(view, R.id.ll_account_management);
            if (llAccountManagement != null) {
                id = R.id.ll_change_language;
                LinearLayout llChangeLanguage = ViewFinder.findChildViewById(view, R.id.ll_change_language);
                if (llChangeLanguage != null) {
                    id = R.id.ll_privacy_policy;
                    LinearLayout llPrivacyPolicy = ViewFinder.findChildViewById(view, R.id.ll_privacy_policy);
                    if (llPrivacyPolicy != null) {
                        id = R.id.ll_user_agreement;
                        LinearLayout llUserAgreement = ViewFinder.findChildViewById(view, R.id.ll_user_agreement);
                        if (llUserAgreement != null) {
                            id = R.id.sw_record_location;
                            Switch swRecordLocation = ViewFinder.findChildViewById(view, R.id.sw_record_location);
                            if (swRecordLocation != null) {
                                id = R.id.title_bar;
                                if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                                    id = R.id.tv_language;
                                    TextView tvLanguage = ViewFinder.findChildViewById(view, R.id.tv_language);
                                    if (tvLanguage != null) {
                                        id = R.id.tv_sign_out;
                                        TextView tvSignOut = ViewFinder.findChildViewById(view, R.id.tv_sign_out);
                                        if (tvSignOut != null) {
                                            return new SettingsBinding((ConstraintLayout) view, llAccountManagement, llChangeLanguage,
                                                    llPrivacyPolicy, llUserAgreement, swRecordLocation, tvLanguage, tvSignOut);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The message carries the full resource name of
        // the first missing view, for example ll_change_language when that row is absent from the
        // layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
