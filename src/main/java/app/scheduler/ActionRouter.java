package app.scheduler;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.k0_2;
import androidx.appcompat.widget.w_2;
import androidx.lifecycle.Observer;

import app.account.store.ActivityStack;
import app.databinding.ConstraintEditTextBinding;
import app.databinding.TaggedCallback;
import app.databinding.TaggedResultCallback;
import app.device.ui.CallbackAdapter;
import app.device.ui.DeviceListFragment;
import app.dialog.OnPickerSelectListener;
import app.list.EqPresetAdapter;
import app.viewmodel.BtEventViewModel;
import app.viewmodel.DeviceFindViewModel;
import app.viewmodel.EditUserCallback;
import app.viewmodel.EqualizerViewModel;
import app.viewmodel.ImageUploadViewModel;
import app.viewmodel.ImageViewModel;
import app.viewmodel.KeySettingViewModel;
import app.viewmodel.OtaViewModel;
import settings.UserInfoCallback;
import datasource.CallbackDispatcher;

import com.jieli.bluetooth.impl.BluetoothOperationImpl;
import com.jieli.bluetooth.impl.RcspAuth;
import com.zalverio.audio.R;
import com.zalverio.audio.data.DeviceFindInfo;
import com.zalverio.audio.data.DeviceInfo;
import com.zalverio.audio.data.DeviceListItem;
import com.zalverio.audio.data.DevicePopInfo;
import com.zalverio.audio.data.EqPresetItem;
import com.zalverio.audio.data.UiInfo;
import com.zalverio.audio.data.response.ProductInfo;
import com.zalverio.audio.ui.DeviceAddActivity;
import com.zalverio.audio.ui.DeviceFindActivity;
import com.zalverio.audio.ui.DeviceNameActivity;
import com.zalverio.audio.ui.DeviceSettingsActivity;
import com.zalverio.audio.ui.ProductInfoListActivity;
import com.zalverio.audio.ui.base.BaseActivity;
import com.zalverio.audio.ui.setting.FeedbackActivity;
import com.zalverio.audio.ui.setting.FeedbackListActivity;
import com.zalverio.audio.ui.setting.SettingsActivity;
import com.zalverio.audio.ui.setting.UserInfoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import locale.LocaleUtil;
import logging.AppLog;
import app.model.ModeState;

import o.e0_2;
import o.i1_2;
import o.l0_2;
import o.n2_2;
import o.o0_2;
import o.p0_2;
import o.q0_2;

import u.d1_2;
import u.m1_2;
import u.s_2;
import u.u0_2;
import u.v_2;
import u.x0_2;

import w.m0;
import w.n0_2;

/**
 * One object stands in for many callback interfaces, and $type selects the branch each method
 * takes. Each method casts $context to the class its branch expects, so a type paired with the
 * wrong context fails with ClassCastException when that method is called.
 */
public final class ActionRouter
  implements
    l4.j_2,
    i1.d_2,
    RcspAuth.IRcspAuthOp,
    Observer,
    c8.d_2,
    r8.a_2,
    OnPickerSelectListener,
    z.a_2,
    m0 {

  // $type selects which callback this instance stands for; $context is the object it acts on.
  public final int $type;
  public final Object $context;

  /**
   * The context must match what the invoked method casts it to for this type. Some methods ignore
   * the type and always cast the same way.
   */
  public ActionRouter(int type, Object context) {
    this.$type = type;
    this.$context = context;
  }

  /**
   * Ignores $type, so the context must be a FeedbackActivity. The callback is set on the
   * compressor before a() runs it.
   */
  @Override
  public void a(Context context, ArrayList list, n8.a_2 callback) {
    FeedbackActivity activity = (FeedbackActivity) this.$context;
    int defaultIndex = FeedbackActivity.DEFAULT_INDEX;
    mc.e_2 compressor = new mc.e_2(context);
    compressor.b(list);
    compressor.b = 100;
    compressor.c = new CallbackAdapter(activity, 1, callback);
    compressor.a();
  }

  @Override
  public w7.a_2 apply(Object input) {
    // Type 0 uses a queued operation, type 1 a reset operation, type 2 the use case's own future,
    // and any other type the owner's getter.
    switch (this.$type) {
      case 0: {
        l0_2 pipeline = (l0_2) this.$context;
        Boolean processing = (Boolean) input;

        // Only an explicit TRUE queues work. False or null returns futureOf(null) without touching
        // the pipeline.
        if (Boolean.TRUE.equals(processing)) {
          long timeout = pipeline.f;
          e0_2 checker = new e0_2(1);
          Set pending = q0_2.g;
          o0_2 operation = new o0_2(timeout, checker);
          pipeline.c.a(operation);
          return operation.b;
        }

        return LocaleUtil.futureOf(null);
      }
      case 1: {
        p0_2 pipeline = (p0_2) this.$context;
        // The input is ignored. Every call queues a new operation with the fixed reset timeout.
        Void v = (Void) input;
        int flags = p0_2.f;

        e0_2 getter = new e0_2(3);
        long resetTimeout = p0_2.e;
        Set pending = q0_2.g;
        o0_2 operation = new o0_2(resetTimeout, getter);
        pipeline.a.a(operation);
        return operation.b;
      }
      case 2: {
        s_2 useCase = (s_2) this.$context;
        Void v = (Void) input;
        androidx.camera.lifecycle.c_2 provider = androidx.camera.lifecycle.c_2.f;

        return useCase.j;
      }
      default: {
        i1_2 owner = (i1_2) this.$context;
        Void v = (Void) input;
        g0.j_2 getter = (g0.j_2) owner.e;

        return getter.g();
      }
    }
  }

  @Override
  public void e(n0_2 imageProxy) {
    // Each branch either passes the image on or closes it, so the reader's slot is not leaked.
    switch (this.$type) {
      case 0: {
        n2_2 zslControl = (n2_2) this.$context;

        // d() may return null or throw IllegalStateException. Either way nothing is forwarded, and
        // the exception is only logged.
        try {
          x0_2 image = imageProxy.d();
          if (image != null) {
            zslControl.c.b(image);
          }
        } catch (IllegalStateException exception) {
          j6.a_2.l(
            "ZslControlImpl",
            "Failed to acquire latest image IllegalStateException = " +
            exception.getMessage()
          );
        }
        return;
      }
      case 1: {
        v_2 pipeline = (v_2) this.$context;

        // Once the task is accepted, it owns the image. If the executor rejects it, the task never
        // runs, so the image is closed here.
        x0_2 resourceToClose = imageProxy.j();
        try {
          pipeline.d.execute(new k0_2(pipeline, 11, resourceToClose));
        } catch (RejectedExecutionException exception) {
          j6.a_2.l(
            "CaptureProcessorPipeline",
            "The executor for post-processing might have been shutting down or terminated!"
          );
          resourceToClose.close();
        }
        return;
      }
      case 2: {
        k0.j_2 completer = (k0.j_2) this.$context;
        u.o0_2 completeCallback = u0_2.H;
        try {
          x0_2 resourceToClose = imageProxy.d();
          if (resourceToClose != null) {
            // A false result means the completer did not take the image, so it is closed here. A
            // missing image fails the completer instead.
            if (!completer.a(resourceToClose)) {
              resourceToClose.close();
            }
          } else {
            completer.b(new IllegalStateException("Unable to acquire image"));
          }
        } catch (IllegalStateException exception) {
          completer.b(exception);
        }
        return;
      }
      case 3: {
        d1_2 reader = (d1_2) this.$context;
        // The count is raised under reader.a, but m() runs after the lock is released.
        synchronized (reader.a) {
          reader.c++;
        }
        reader.m(imageProxy);
        return;
      }
      case 4: {
        m1_2 reader = (m1_2) this.$context;
        synchronized (reader.k) {
          reader.h(imageProxy);
        }
        return;
      }
      default: {
        w_2 processor = (w_2) this.$context;

        // requireNonNull throws NullPointerException if no image could be taken. While processor.d
        // is null, images collect in processor.c instead of going to n().
        x0_2 image = imageProxy.j();
        Objects.requireNonNull(image);
        j6.a_2.c();
        if (processor.d == null) {
          ((Set) processor.c).add(image);
        } else {
          processor.n(image);
        }
        return;
      }
    }
  }

  @Override
  public void onNavigate(boolean navigate) {
    // Nothing happens when navigate is false.
    switch (this.$type) {
      case 7: {
        CallbackDispatcher dispatcher = (CallbackDispatcher) this.$context;
        if (navigate) {
          AppLog.startActivity((DeviceSettingsActivity) dispatcher.target, DeviceFindActivity.class);
        }
        return;
      }
      case 11: {
        TaggedResultCallback callback = (TaggedResultCallback) this.$context;
        if (navigate) {
          final DeviceListFragment it = (DeviceListFragment) callback.target;
          int requestCode = DeviceListFragment.requestCode;

          it.startActivity(
            new Intent(it.requireActivity(), DeviceAddActivity.class)
          );
        }
        return;
      }
      default: {
        TaggedCallback callback = (TaggedCallback) this.$context;
        if (navigate) {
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
    switch (this.$type) {
      // Each matching label applies one language. A label that matches none still falls through to
      // the recreate loop.
      case 15: {
        SettingsActivity activity = (SettingsActivity) this.$context;
        int DEFAULT_INDEX = SettingsActivity.DEFAULT_INDEX;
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
        // Every activity in the stack is recreated, not just this one, so all of them pick up the
        // applied language.
        Iterator activities = ActivityStack.instance.activities.iterator();
        while (activities.hasNext()) {
          ((Activity) activities.next()).recreate();
        }
        return;
      }
      default: {
        UserInfoActivity activity = (UserInfoActivity) this.$context;
        final int DEFAULT_INDEX = UserInfoActivity.DEFAULT_INDEX;
        String gender = "";
        // Only the male label maps to "1". Any other item, including an unknown label, maps to
        // "2".
        if (item.equals(activity.getString(R.string.male))) {
          gender = String.valueOf(1);
        } else {
          gender = String.valueOf(2);
        }
        TaggedResultCallback imageUpdateCallback = new TaggedResultCallback(
          activity,
          3,
          item
        );
        ImageUploadViewModel viewModel = activity.viewModel;
        viewModel.apiClient.updateGender(gender)
          .enqueue(new EditUserCallback(viewModel, imageUpdateCallback, gender, 1));
        return;
      }
    }
  }

  /**
   * Wraps each DeviceInfo in a DeviceListItem in input order and hands the new list to the view
   * model's state. An empty input hands over an empty list.
   */
  public void onDevicesLoaded(ArrayList devices) {
    BtEventViewModel viewModel = (BtEventViewModel) this.$context;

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
    // Type 5 sets the edit text, and types 8, 9 and any other type feed a list to an adapter.
    switch (this.$type) {
      case 5: {
        BaseActivity activity = (DeviceNameActivity) this.$context;
        String customDeviceName = (String) data;
        final int DEFAULT_FLAG = DeviceNameActivity.DEFAULT_FLAG;
        ((ConstraintEditTextBinding) activity.binding).editText.setText(customDeviceName);
        return;
      }
      case 8: {
        EqPresetAdapter adapter = (EqPresetAdapter) this.$context;
        List value = (List) data;
        adapter.b(value);
        return;
      }
      case 9: {
        ProductInfoListActivity activity = (ProductInfoListActivity) this.$context;
        List data2 = (List) data;
        activity.productAdapter.b(data2);
        return;
      }
      default: {
        FeedbackListActivity activity = (FeedbackListActivity) this.$context;
        List feedbackList = (List) data;
        activity.feedbackAdapter.b(feedbackList);
        return;
      }
    }
  }

  /**
   * Ignores $type and returns the context's send result unchanged.
   */
  @Override
  public boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data) {
    return ((BluetoothOperationImpl) $context).sendDataToDevice(
      device,
      data
    );
  }

  public void updateLiveData(Object newInfo) {
    switch (this.$type) {
      case 18: {
        DeviceFindViewModel viewModel = (DeviceFindViewModel) this.$context;
        DeviceFindInfo value = (DeviceFindInfo) newInfo;
        viewModel.markerLiveData.k(value);
        return;
      }
      case 20: {
        ImageViewModel viewModel = (ImageViewModel) this.$context;
        DevicePopInfo value = (DevicePopInfo) newInfo;
        viewModel.image.k(value);
        return;
      }
      case 22: {
        EqualizerViewModel viewModel = (EqualizerViewModel) this.$context;
        ModeState newInfo2 = (ModeState) newInfo;
        viewModel.eqLiveData.k(newInfo2);
        AppLog.debug("EqViewModel", "CommonEqInfo = " + newInfo2);

        // eqLiveData is updated even when there is no presets LiveData to refresh.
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
          preset.setChecked(preset.getEqPreset().getMode() == eqCode);
        }

        // A copy is handed on, so observers receive a new list instance rather than the shared one
        // that was just mutated.
        ArrayList updatedPresets = new ArrayList(presets);
        viewModel.presetsLiveData.postValue(updatedPresets);
        return;
      }
      case 23: {
        KeySettingViewModel settings = (KeySettingViewModel) this.$context;
        UiInfo value = (UiInfo) newInfo;
        settings.resultLiveData.k(value);
        return;
      }
      default: {
        OtaViewModel viewModel = (OtaViewModel) this.$context;
        ProductInfo value = (ProductInfo) newInfo;
        viewModel.statusLiveData.k(value);
        return;
      }
    }
  }

  /**
   * The context must be the EventScheduler that owns the pool. The event's fields are cleared
   * before it goes back into freeRecyclables for reuse.
   */
  @Override
  public void d(l4.k_2 recyclable) {
    EventScheduler scheduler = (EventScheduler) this.$context;
    RecyclableEvent event = (RecyclableEvent) recyclable;

    event.b = 0;
    event.d = null;
    scheduler.freeRecyclables.add(event);
  }
}
