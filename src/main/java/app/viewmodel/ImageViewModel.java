package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * image stays null unless assigned from outside this class.
 */
public final class ImageViewModel extends ViewModel {

    public final com.bumptech.glide.l_2 cache = new com.bumptech.glide.l_2(5);

    public MutableLiveData image;
}
