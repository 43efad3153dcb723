package com.google.android.material.datepicker;

import android.util.Pair;
import android.view.View;

import java.io.File;

import androidx.fragment.app.DialogFragment;

import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.data.response.ProductInfo;
import com.zalverio.audio.ui.DeviceFindGoogleActivity;
import com.zalverio.audio.ui.DeviceSelectActivity;
import com.zalverio.audio.ui.FirmwareUpgradeActivity;
import com.zalverio.audio.view.TitleBarLayout;

import app.databinding.TaggedCallback;
import app.device.ui.FirstPairFragment;
import app.viewmodel.DeviceFindViewModel;
import app.viewmodel.EditUserCallback;
import app.viewmodel.OtaViewModel;
import datasource.CallbackDispatcher;
import network.ApiClient;
import logging.AppLog;

/**
 * The app's click handler for several views: 5 re-centres the find map on the device, 6 starts
 * the firmware download and upgrade, 10 to 12 close the edit, option and time dialogs, 13 opens the product
 * choice for a first pairing, 14 is the title bar's back.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                DeviceFindGoogleActivity activity = (DeviceFindGoogleActivity) this.target;
                Pair<Double, Double> location = DeviceFindViewModel.parseLocation((DeviceInfo) activity.viewModel.selectedDevice.getValue());
                if (location != null) {
                    activity.moveCameraTo(location.first, location.second);
                }
                return;
            }
            case 6: {
                // The file the check named is downloaded first; EditUserCallback then hands it to
                // the upgrade. Progress and results reach the screen through CallbackDispatcher,
                // and TaggedCallback keeps the view model's upgrading flag.
                FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) this.target;
                OtaViewModel viewModel = activity.firmwareViewModel;
                ProductInfo info = (ProductInfo) viewModel.getStatusLiveData().getValue();
                if (info == null) {
                    return;
                }
                String path = new File(activity.getCacheDir(), "firmware.ufw").getPath();
                ApiClient.getService().downloadFile(info.getFilePath()).enqueue(new EditUserCallback(viewModel.otaModel, path, new TaggedCallback(new CallbackDispatcher(6, activity), 6, viewModel)));
                return;
            }
            case 13:
                AppLog.startActivity(((FirstPairFragment) this.target).requireActivity(), DeviceSelectActivity.class);
                return;
            case 14:
                ((TitleBarLayout) this.target).activity.finish();
                return;
            default:
                ((DialogFragment) this.target).dismiss();
                return;
        }
    }
}
