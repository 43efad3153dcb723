package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

/**
 * The battery popup: image is created by its screen, and imageLoader fills it; autoPopup holds
 * whether the popup is still to be shown once.
 */
public final class ImageViewModel extends ViewModel {

    public final com.bumptech.glide.AppState autoPopup = new com.bumptech.glide.AppState(5);
    public final DevicePopSource imageLoader = new DevicePopSource();

    public MutableLiveData image;

    @Override
    public final void onCleared() {
        RCSPController.getInstance().removeBTRcspEventCallback(imageLoader);
    }
}
