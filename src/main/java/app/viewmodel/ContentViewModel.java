/*
 * Holds four LiveData lists for the content screens. Banners and products are filled by
 * BannerProductCallback according to its index, videos by VideoListCallback and questions by
 * QuestionListCallback.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ContentViewModel extends ViewModel {

    public final MutableLiveData bannerList = new MutableLiveData<>();

    public final MutableLiveData videoList = new MutableLiveData<>();

    public final MutableLiveData questionList = new MutableLiveData<>();

    public final MutableLiveData productList = new MutableLiveData<>();
}
