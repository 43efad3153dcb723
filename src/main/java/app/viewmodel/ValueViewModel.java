/*
 * A view model holding one untyped LiveData, created as soon as the view model is.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final  class ValueViewModel extends ViewModel {

    public final MutableLiveData liveData = new MutableLiveData<>();
}
