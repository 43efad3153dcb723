/*
 * Screen showing the app's version name and code. createBinding inflates the about layout, checks
 * the required views one at a time, and builds a TwoTextBinding from the root and the two version
 * text views. initData then fills those texts through formatted string resources.
 */
package com.zalverio.audio.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import views.ViewFinder;

import app.databinding.TwoTextBinding;

public class AboutActivity extends BaseActivity<TwoTextBinding> {

    @Override
    public final void initData() {
        String versionName = "1.1.1";
        int versionCode = 11;
        // Both values pass through format strings; the code is converted with String.valueOf
        // before formatting.
        binding.subtitleText.setText(getString(R.string.app_version_name, versionName));
        binding.titleText.setText(getString(R.string.app_version_code, String.valueOf(versionCode)));
    }

    @Override
    public final void setListeners() {

    }

    @Override
    public final void initViews() {

    }

    @Override
    public final TwoTextBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        int id = R.id.iv_logo;
        // id is set before each lookup, so on exit it names the first missing view. For example,
        // if iv_logo is found but ll_about is not, the exception names ll_about. Views that are
        // checked here but not passed to the binding only have to exist.
        if (ViewFinder.findChildViewById(view, R.id.iv_logo) != null) {
            id = R.id.ll_about;
            if (ViewFinder.findChildViewById(view, R.id.ll_about) != null) {
                id = R.id.ll_hotline;
                if (ViewFinder.findChildViewById(view, R.id.ll_hotline) != null) {
                    id = R.id.ll_working_hours;
                    if (ViewFinder.findChildViewById(view, R.id.ll_working_hours) != null) {
                        id = R.id.title_bar;
                        if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                            id = R.id.tv_version_code;
                            TextView tvVersionCode = ViewFinder.findChildViewById(view, R.id.tv_version_code);
                            if (tvVersionCode != null) {
                                id = R.id.tv_version_name;
                                TextView tvVersionName = ViewFinder.findChildViewById(view, R.id.tv_version_name);
                                if (tvVersionName != null) {
                                    // The cast requires the layout root to be a ConstraintLayout.
                                    return new TwoTextBinding((ConstraintLayout) view, tvVersionCode, tvVersionName);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
