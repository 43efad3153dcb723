/*
 * Loads equalizer settings from the device and offers a fixed preset list. The first getEqLiveData
 * call creates the LiveData, points the model's listener at an ActionRouter over this view model
 * and then queries the device. Because of that order, the reply always has somewhere to go.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.data.EqPresetItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.scheduler.ActionRouter;
import bluetooth.device.EqualizerModel;
import common.TaskWrapper;
import app.model.ModeInfo;

public final class EqualizerViewModel extends ViewModel {

    public MutableLiveData eqLiveData;
    public MutableLiveData presetsLiveData;


    public final EqualizerModel model = new EqualizerModel();

    public final MutableLiveData getEqLiveData() {
        if (eqLiveData == null) {
            eqLiveData = new MutableLiveData<>();
            model.listener = new ActionRouter(22, this);
            queryEqInfo();
        }
        return eqLiveData;
    }

    /**
     * Returns six presets in a fixed order, none of them selected. The list is read-only, so add
     * or set throws UnsupportedOperationException.
     */
    public static List getEqPresets() {
        ArrayList<EqPresetItem> presets = new ArrayList<>(6);
        presets.add(new EqPresetItem(ModeInfo.CLASSIC_MUSIC, false));
        presets.add(new EqPresetItem(ModeInfo.ROCK_ROLL, false));
        presets.add(new EqPresetItem(ModeInfo.NATURE, false));
        presets.add(new EqPresetItem(ModeInfo.POP_MUSIC, false));
        presets.add(new EqPresetItem(ModeInfo.JAZZ, false));
        presets.add(new EqPresetItem(ModeInfo.COUNTRY_MUSIC, false));
        return Collections.unmodifiableList(presets);
    }

    @Override
    public final void onCleared() {
        EqualizerModel model = this.model;
        // The model itself is the registered RCSP event callback, so the model is what gets
        // unregistered.
        model.controller.removeBTRcspEventCallback(model);
    }

    public final void queryEqInfo(){
        EqualizerModel model = this.model;
        RCSPController controller = model.controller;
        // The EQ info reply arrives on a TaskWrapper(17) that holds the model.
        controller.getEqInfo(controller.getUsingDevice(), new TaskWrapper(17, model));
    }

}
