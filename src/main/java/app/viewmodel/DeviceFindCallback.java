/*
 * Forwards location fixes and compass headings to the DeviceFindViewModel that created it.
 */
package app.viewmodel;

import android.util.Pair;

import com.baidu.location.BDLocation;

import app.account.store.LocationCallback;
import logging.AppLog;

public final class DeviceFindCallback extends LocationCallback {

    public final DeviceFindViewModel viewModel;

    public DeviceFindCallback(DeviceFindViewModel viewModel) {

        this.viewModel = viewModel;
    }

        @Override
        public final void onLocationReceived(BDLocation location) {
            // 每次定位都会更新标记位置
                if (viewModel.locationLiveData != null) {
                    // Each fix posts a (latitude, longitude) pair. Nothing is posted until the
                    // view model's getter has created the LiveData, because the field starts null.
                    viewModel.locationLiveData.postValue(new Pair<>(location.getLatitude(), location.getLongitude()));
                }

        }

        @Override
        public final void onOrientationChanged(float azimuth) {
            AppLog.info("DeviceFindViewModel", "onDirectChange = " + azimuth);
            if(viewModel.directionLiveData != null){
                // The azimuth is posted unchanged, and only once the direction LiveData exists.
                viewModel.directionLiveData.postValue(azimuth);
            }
        }
    }
