package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

/**
 * The battery popup: imageLiveData is created by its screen, and imageLoader fills it.
 */
public final class ImageViewModel extends ViewModel {

    public final com.bumptech.glide.l_2 autoPopup = new com.bumptech.glide.l_2(5);
    public final DevicePopSource imageLoader = new DevicePopSource();

    public MutableLiveData imageLiveData;

    @Override
    public final void onCleared() {
        RCSPController.getInstance().removeBTRcspEventCallback(imageLoader);
    }
}
