/*
 * Routes callbacks from LiveData observers, permission requests, the picture selector's
 * compression engine, value listeners and pickers to the screen, adapter or view model held in
 * target, with type choosing the action in each method. Permission results open a device-find
 * screen, an add-device screen or the picture selector. Picker choices either apply a language and
 * recreate each stacked activity, or send a gender update. LiveData changes set text or submit
 * lists. updateLiveData posts the new value to one LiveData of a view model, and for equalizer
 * state it also re-marks the presets.
 */
package app.scheduler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.account.store.ActivityStack;
import app.account.store.DeviceManager;
import app.account.store.LocationCallback;
import app.account.store.SharedLocationManager;
import app.databinding.TaggedCallback;
import app.databinding.TaggedResultCallback;
import app.device.ui.CallbackAdapter;
import app.device.ui.DeviceListFragment;
import app.dialog.OnPickerSelectListener;
import app.list.EqPresetAdapter;
import app.viewmodel.BtEventViewModel;
import app.viewmodel.DeviceFindViewModel;
import bluetooth.device.DeviceModel;
import bluetooth.device.ValueListener;
import app.viewmodel.EditUserCallback;
import app.viewmodel.EqualizerViewModel;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.ImageViewModel;
import app.viewmodel.KeySettingViewModel;
import app.viewmodel.OtaViewModel;
import settings.UserInfoCallback;
import datasource.CallbackDispatcher;

import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceFindInfo;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.data.DeviceListItem;
import com.zalverio.audio.data.DevicePopInfo;
import com.zalverio.audio.data.EqPresetItem;
import com.zalverio.audio.data.UiInfo;
import com.zalverio.audio.data.response.ProductInfo;
import com.zalverio.audio.ui.DeviceAddActivity;
import com.zalverio.audio.ui.DeviceFindGoogleActivity;
import com.zalverio.audio.ui.DeviceNameActivity;
import com.zalverio.audio.ui.DeviceSettingsActivity;
import com.zalverio.audio.ui.ProductInfoListActivity;
import com.zalverio.audio.ui.setting.FeedbackActivity;
import com.zalverio.audio.ui.setting.FeedbackListActivity;
import com.zalverio.audio.ui.setting.SettingsActivity;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import locale.LocaleUtil;
import logging.AppLog;
import app.model.ModeState;
import permissions.PermissionCallback;
import compress.ImageCompressor;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.engine.CompressFileEngine;

/**
 * One object stands in for many callback interfaces, and type selects the branch each method
 * takes. Each method casts target to the class its branch expects, so a type paired with the
 * wrong context fails with ClassCastException when that method is called.
 */
public final class ActionRouter
  implements
    Observer,
    PermissionCallback,
    CompressFileEngine,
    ValueListener,
    OnPickerSelectListener {

  // type selects which callback this instance stands for; target is the object it acts on.
  public final int type;
  public final Object target;

  public ActionRouter(int type, Object context) {
    this.type = type;
    this.target = context;
  }

  /**
   * Ignores type, so the context must be a FeedbackActivity. The callback is set on the
   * compressor before launch() runs it.
   */
  @Override
  public void onStartCompress(Context context, ArrayList list, OnKeyValueResultCallbackListener callback) {
    FeedbackActivity activity = (FeedbackActivity) this.target;
    ImageCompressor compressor = new ImageCompressor(context);
    // The list is loaded before ignoreSizeKb and callback are set, and launch() is called only
    // after all three.
    compressor.load(list);
    compressor.ignoreSizeKb = 100;
    // The selector's callback is not handed to the compressor directly; it is wrapped with the
    // activity and tag 1 in a CallbackAdapter.
    compressor.callback = new CallbackAdapter(activity, 1, callback);
    compressor.launch();
  }

  /**
   * Type 7 expects a CallbackDispatcher around a DeviceSettingsActivity, and type 11 a
   * TaggedResultCallback around a DeviceListFragment. Any other type, 0 included, expects a
   * TaggedCallback around a UserInfoCallback.
   */
  @Override
  public void onResult(boolean granted) {
    // Nothing happens when granted is false.
    switch (this.type) {
      case 7: {
        CallbackDispatcher dispatcher = (CallbackDispatcher) this.target;
        // The "mac" extra is read from DeviceManager.INSTANCE when the grant arrives, not when the
        // permission was requested.
        if (granted) {
          ((DeviceSettingsActivity) dispatcher.target).startActivity(new Intent((DeviceSettingsActivity) dispatcher.target,
                  DeviceFindGoogleActivity.class).putExtra("mac", DeviceManager.INSTANCE.deviceAddress));
        }
        return;
      }
      case 11: {
        TaggedResultCallback callback = (TaggedResultCallback) this.target;
        if (granted) {
          final DeviceListFragment it = (DeviceListFragment) callback.target;

          // requireActivity() throws IllegalStateException if the fragment is no longer attached
          // when the grant comes back.
          it.startActivity(
            new Intent(it.requireActivity(), DeviceAddActivity.class)
          );
        }
        return;
      }
      default: {
        TaggedCallback callback = (TaggedCallback) this.target;
        if (granted) {
          UserInfoActivity.launchPictureSelector(
            ((UserInfoCallback) callback.target).activity
          );
        }
        return;
      }
    }
  }

  @Override
  public void onSelected(int which, String item) {
    // Type 15 is the language picker on SettingsActivity; every other type is the gender picker on
    // UserInfoActivity.
    switch (this.type) {
      case 15: {
        SettingsActivity activity = (SettingsActivity) this.target;
        // The three checks are independent ifs, not else-ifs, so an item matching none of the
        // strings applies no language but still reaches the recreate loop.
        if (item.equals(activity.getString(R.string.language_chinese))) {
          Locale zh = Locale.CHINESE;
          LocaleUtil.applyLanguage(activity, zh.getLanguage(), zh.getCountry());
        }
        if (item.equals(activity.getString(R.string.language_english))) {
          Locale en = Locale.ENGLISH;
          LocaleUtil.applyLanguage(activity, en.getLanguage(), en.getCountry());
        }
        if (item.equals(activity.getString(R.string.follow_system))) {
          LocaleUtil.applyLanguage(activity, "", "");
        }
        // Every activity in ActivityStack.instance.activities is recreated, not just the
        // SettingsActivity that showed the picker.
        Iterator activities = ActivityStack.instance.activities.iterator();
        while (activities.hasNext()) {
          ((Activity) activities.next()).recreate();
        }
        return;
      }
      default: {
        UserInfoActivity activity = (UserInfoActivity) this.target;
        final int DEFAULT_INDEX = UserInfoActivity.DEFAULT_INDEX;
        String gender = "";
        // Only the male label maps to "1"; any other label, including an unexpected one, maps to
        // "2". Picking male sends "1".
        if (item.equals(activity.getString(R.string.male))) {
          gender = String.valueOf(1);
        } else {
          gender = String.valueOf(2);
        }
        // The callback carries the shown label, tag 3, while the API gets the numeric code.
        TaggedResultCallback genderCallback = new TaggedResultCallback(
          activity,
          3,
          item
        );
        ImageUploadViewModel viewModel = activity.viewModel;
        // The request built by updateGender is enqueued with an EditUserCallback that holds the
        // view model, the label callback, the code and 1.
        viewModel.apiClient.updateGender(gender)
          .enqueue(new EditUserCallback(viewModel, genderCallback, gender, 1));
        return;
      }
    }
  }

  /**
   * Type is not read here, so target must be a BtEventViewModel. One DeviceListItem is built per
   * DeviceInfo, keeping input order, and the new list is posted. An empty input posts an empty
   * list.
   */
  public void onDevicesLoaded(ArrayList devices) {
    BtEventViewModel viewModel = (BtEventViewModel) this.target;

    ArrayList deviceList = new ArrayList();
    Iterator iterator = devices.iterator();
    while (iterator.hasNext()) {
      DeviceInfo deviceInfo = (DeviceInfo) iterator.next();
      DeviceListItem deviceObject = new DeviceListItem(deviceInfo);
      String customDeviceName = deviceObject.getDeviceName();
      if (customDeviceName != null) {
        deviceObject.setDeviceName(customDeviceName);
      }
      deviceList.add(deviceObject);
    }

    viewModel.state.postValue(deviceList);
  }

  @Override
  public void onChanged(Object data) {
    // Type 5 sets the name text, 8 submits EQ presets, and 9 submits product info. Any other type
    // casts target to FeedbackListActivity and submits its list.
    switch (this.type) {
      case 5: {
        DeviceNameActivity activity = (DeviceNameActivity) this.target;
        String customDeviceName = (String) data;
        activity.binding.editText.setText(customDeviceName);
        return;
      }
      case 8: {
        EqPresetAdapter adapter = (EqPresetAdapter) this.target;
        List value = (List) data;
        adapter.submitList(value);
        return;
      }
      case 9: {
        ProductInfoListActivity activity = (ProductInfoListActivity) this.target;
        List data2 = (List) data;
        activity.productAdapter.submitList(data2);
        return;
      }
      default: {
        FeedbackListActivity activity = (FeedbackListActivity) this.target;
        List feedbackList = (List) data;
        activity.adapter.submitList(feedbackList);
        return;
      }
    }
  }

  /**
   * Type 3: the orientation sensor's rotation goes to every callback of the SharedLocationManager.
   */
  public void onOrientationChanged(float rotation) {
    // Type is not read; any router whose target is a SharedLocationManager forwards here, to
    // listeners in their iteration order.
    for (Object callback : ((SharedLocationManager) this.target).listeners) {
      ((LocationCallback) callback).onOrientationChanged(rotation);
    }
  }

  /**
   * Type 4: the music volume, in percent, goes on to the DeviceModel's volume listener when one is
   * set.
   */
  @Override
  public void dispatch(Object volume) {
    DeviceModel model = (DeviceModel) this.target;
    // With no volume listener set, the value is dropped without error.
    if (model.volumeListener != null) {
      model.volumeListener.dispatch(volume);
    }
  }

  public void updateLiveData(Object newInfo) {
    // Types 18, 20, 22 and 23 each post to a different view model. Any other type casts target to
    // OtaViewModel and posts a ProductInfo.
    switch (this.type) {
      case 18: {
        DeviceFindViewModel viewModel = (DeviceFindViewModel) this.target;
        DeviceFindInfo value = (DeviceFindInfo) newInfo;
        viewModel.stateLiveData.postValue(value);
        return;
      }
      case 20: {
        ImageViewModel viewModel = (ImageViewModel) this.target;
        DevicePopInfo value = (DevicePopInfo) newInfo;
        viewModel.image.postValue(value);
        return;
      }
      case 22: {
        EqualizerViewModel viewModel = (EqualizerViewModel) this.target;
        ModeState newInfo2 = (ModeState) newInfo;
        viewModel.eqLiveData.postValue(newInfo2);
        // The log line runs before the presets check, so it is written even when presetsLiveData
        // is null.
        AppLog.debug("EqViewModel", "CommonEqInfo = " + newInfo2);

        // Without a presets LiveData, the mode still reaches eqLiveData, but no preset is
        // re-marked.
        if (viewModel.presetsLiveData == null) {
          return;
        }

        int eqCode = newInfo2.mode;
        List presets = EqualizerViewModel.getEqPresets();
        // Every preset is marked checked exactly when its code equals the mode. For example, mode
        // 3 checks only the preset whose getMode() is 3 and clears all others.
        Iterator q = presets.iterator();
        while (q.hasNext()) {
          EqPresetItem preset = (EqPresetItem) q.next();
          // setChecked changes the items returned by getEqPresets in place, so the checked marks
          // persist on those shared objects.
          preset.setChecked(preset.getEqPreset().getMode() == eqCode);
        }

        // A new ArrayList holding the same preset objects is posted, so observers get a list
        // instance distinct from the one getEqPresets returned.
        ArrayList updatedPresets = new ArrayList(presets);
        viewModel.presetsLiveData.postValue(updatedPresets);
        return;
      }
      case 23: {
        KeySettingViewModel settings = (KeySettingViewModel) this.target;
        UiInfo value = (UiInfo) newInfo;
        settings.resultLiveData.postValue(value);
        return;
      }
      default: {
        OtaViewModel viewModel = (OtaViewModel) this.target;
        ProductInfo value = (ProductInfo) newInfo;
        viewModel.statusLiveData.postValue(value);
        return;
      }
    }
  }
}
