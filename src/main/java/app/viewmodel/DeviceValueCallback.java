/*
 * Passes a result to DeviceInfoViewModel's nameLiveData when index is 0 (a String) or to
 * imageLiveData for any other index (an Integer resource id), using postValue.
 */
package app.viewmodel;

import bluetooth.device.ResultCallback;

public final class DeviceValueCallback implements ResultCallback  {
    public final int index;
    public final DeviceInfoViewModel viewModel;

    public DeviceValueCallback(DeviceInfoViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }
    @Override
    public final void onResult(Object result) {
        switch (this.index){
            case 0:
                final String name = (String) result;
                viewModel.nameLiveData.postValue(name);
                break;
            default:
                final Integer imageResId = (Integer) result;
                viewModel.imageLiveData.postValue(imageResId);
        }
    }


}
