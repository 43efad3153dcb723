/*
 * Shows the current firmware version and runs an upgrade screen: initData reads the version,
 * observes the view model's status through StatusObserver and starts an update check, while a
 * click on the progress indicator goes to ViewClickHandler. While the view model reports an
 * upgrade in progress, the back button opens a confirmation dialog instead of leaving.
 * showUpgradeFailed is the failure display, hiding the indicator and its label.
 */
package com.zalverio.audio.ui;

import app.dialog.CommonDialogFragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.ViewClickHandler;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.base.BaseActivity;

import app.viewmodel.OtaViewModel;

import callbacks.DialogAction;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import observers.StatusObserver;

import app.databinding.ActivityFirmwareUpgradeBinding;

public class FirmwareUpgradeActivity extends BaseActivity<ActivityFirmwareUpgradeBinding> {
    /**
     * Its upgrading flag decides what the back button does.
     */
    public OtaViewModel firmwareViewModel;

    /**
     * Final and reused, so onBackPressed checks isAdded before showing it again.
     */
    public final CommonDialogFragment tipDialog = new CommonDialogFragment();

    @Override
    public final void initData() {
        firmwareViewModel = new ViewModelProvider(this).get(OtaViewModel.class);
        // Read once and shared by the version label and the status observer.
        String firmwareCurrentVersio = firmwareViewModel.getFirmwareVersion();
        binding.tvFirmwareVersion.setText(getString(R.string.current_firmware_version, firmwareCurrentVersio));

        // Observing before checkFirmwareUpdate ensures that status updates from the check reach
        // StatusObserver.
        firmwareViewModel.getStatusLiveData().observe(this, new StatusObserver(this, 12, firmwareCurrentVersio));

        firmwareViewModel.checkFirmwareUpdate();
    }

    @Override
    public final void setListeners() {
        binding.piUpgrade.setOnClickListener(new ViewClickHandler(6, this));
    }

    @Override
    public final void initViews() {
    }


    /**
     * INVISIBLE hides the indicator and its label but keeps their space, so the layout does not
     * shift when the failure text appears.
     */
    public static void showUpgradeFailed(FirmwareUpgradeActivity activity) {
        activity.binding.tvUpgradeTip.setText(R.string.upgrade_failed);
        activity.binding.piUpgrade.setVisibility(View.INVISIBLE);
        activity.binding.tvUpgrade.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onBackPressed() {
        if (firmwareViewModel.upgrading) {
            // isAdded stops a second show while the dialog is already up; repeated back presses
            // would otherwise try to add the same fragment twice, which throws.
            if (!tipDialog.isAdded()) {
                tipDialog.title = getString(R.string.upgrade_exit_tip);
                tipDialog.message = getString(R.string.upgrade_exit_confirm);
                tipDialog.callback = new DialogAction(25, this);
                tipDialog.show(getSupportFragmentManager(), tag);
            }
        } else {
            // The screen only closes normally when no upgrade is running.
            super.onBackPressed();
        }
    }


    @Override
    public final ViewBinding createBinding() {
        // Each nested check sets id first, so when a lookup fails the exception names that view.
        // ll_upgrade_info and title_bar are checked but not stored, and the root is cast to
        // ConstraintLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_firmware_upgrade, null, false); // 获取根
        int id = R.id.ll_upgrade_info;
        if (ViewFinder.findChildViewById(rootView, R.id.ll_upgrade_info) != null) {
            id = R.id.pi_upgrade;
            LinearProgressIndicator piView = ViewFinder.findChildViewById(rootView, R.id.pi_upgrade);
            if (piView != null) {
                id = R.id.title_bar;
                if (ViewFinder.findChildViewById(rootView, R.id.title_bar) != null) {
                    id = R.id.tv_desc;
                    TextView tv_descView = ViewFinder.findChildViewById(rootView, R.id.tv_desc);
                    if (tv_descView != null) {
                        id = R.id.tv_firmware_version;
                        TextView tv_versionView = ViewFinder.findChildViewById(rootView, R.id.tv_firmware_version);
                        if (tv_versionView != null) {
                            id = R.id.tv_upgrade;
                            TextView tv_upgradeView = ViewFinder.findChildViewById(rootView, R.id.tv_upgrade);
                            if (tv_upgradeView != null) {
                                id = R.id.tv_upgrade_tip;
                                TextView tv_upgrade_tipView = ViewFinder.findChildViewById(rootView, R.id.tv_upgrade_tip);
                                if (tv_upgrade_tipView != null) {
                                    ActivityFirmwareUpgradeBinding binding2 = new ActivityFirmwareUpgradeBinding(
                                            (ConstraintLayout) rootView,
                                            piView,
                                            tv_descView,
                                            tv_versionView,
                                            tv_upgradeView,
                                            tv_upgrade_tipView
                                    );
                                    return binding2;
                                }

                            }

                        }

                    }

                }

            }

        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
