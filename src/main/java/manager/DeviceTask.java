package manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalverio.audio.data.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import app.account.store.DeviceManager;

/**
 * Device store work on the DeviceManager thread, by kind: 0 loads the saved devices, 12 saves
 * the given device, 13 forgets the device with the given address. The store is kept as JSON in
 * the app's preferences.
 */
public final class DeviceTask implements Runnable {
    public static final String KEY = "device_list";
    public final DeviceManager manager;
    public final int kind;
    public final Object payload;

    public DeviceTask(DeviceManager manager, int kind) {
        this(manager, kind, null);
    }

    public DeviceTask(DeviceManager manager, int kind, Object payload) {
        this.manager = manager;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        SharedPreferences preferences = com.bumptech.glide.AppContext.context.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE);
        switch (this.kind) {
            case 0: {
                List<DeviceInfo> saved = new Gson().fromJson(preferences.getString(KEY, "[]"),
                        new TypeToken<List<DeviceInfo>>() { }.getType());
                for (DeviceInfo info : saved) {
                    // Nothing is connected before the SDK says so.
                    info.setConnected(false);
                    DeviceManager.deviceMap.put(info.getMac(), info);
                }
                DeviceManager.updateDeviceList(DeviceManager.getDeviceList());
                return;
            }
            case 13:
                DeviceManager.deviceMap.remove((String) this.payload);
                break;
            default:
                DeviceInfo info = (DeviceInfo) this.payload;
                DeviceManager.deviceMap.put(info.getMac(), info);
                break;
        }
        preferences.edit().putString(KEY, new Gson().toJson(new ArrayList<>(DeviceManager.getDeviceList()))).apply();
    }
}
