/*
 * Sends one key mapping to the device. A side, an action and the function it triggers go into a
 * single KeySettings entry, which is sent through the RCSP controller. The reply is handled by a
 * CallbackDispatcher over the model.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.ArrayList;

import bluetooth.device.RcspHolder;
import datasource.CallbackDispatcher;
import logging.AppLog;
import options.KeyDeviceSide;
import options.KeyUiAction;
import options.KeyUiFunction;

public final class KeySettingViewModel extends ViewModel {

    public MutableLiveData resultLiveData;

    public final RcspHolder model = new RcspHolder();

    @Override
    public final void onCleared() {
    }

    public final void configKeySetting(KeyDeviceSide deviceSide,KeyUiAction upAction, KeyUiFunction upFunction){
        RcspHolder model = this.model;
        // The controller takes a list, but each call sends only one entry.
        ArrayList list = new ArrayList<>();
        ADVInfoResponse.KeySettings settings = new ADVInfoResponse.KeySettings();
        // The side's value is used as the key number.
        settings.setKeyNum(deviceSide.value);
        settings.setAction(upAction.value);
        settings.setFunction(upFunction.value);
        list.add(settings);
        AppLog.info("KeySettingModelImpl", "setUI = " + list);
        // The target is the model controller's using device, while the command itself goes through
        // the shared RCSPController instance.
        RCSPController.getInstance().configKeySettings(model.controller.getUsingDevice(), list,
                new CallbackDispatcher(12, model));
    }


}
