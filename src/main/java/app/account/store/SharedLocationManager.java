/*
 * Shares one Baidu LocationClient among many LocationCallback subscribers. startLocation adds a
 * callback, creates and configures the client on first use, and starts both the client and the
 * orientation sensor when the client is not running. The SDK then delivers fixes to
 * onReceiveLocation, which passes usable ones to every subscriber. stopLocation stops the client
 * and unregisters the sensor but does not touch the subscriber set, and the remaining SDK
 * callbacks only log.
 */
package app.account.store;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.AppContext;

import app.actions.IndexedAction;
import app.common.OrientationSensorListener;
import logging.AppLog;
import app.scheduler.ActionRouter;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SharedLocationManager extends BDAbstractLocationListener {
    /**
     * As a copy-on-write set, it lets a callback be added while onReceiveLocation iterates. The
     * loop works on the snapshot taken when it began.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LocationClient client;
    public OrientationSensorListener sensorHelper;
    public final IndexedAction stopRunnable = new IndexedAction(15, this);
    public final ActionRouter orientationCallback = new ActionRouter(3, this);

    /**
     * A null callback returns before anything starts. A call made while the client runs only adds
     * the callback, because isStarted() then skips the start path.
     */
    public final void startLocation(LocationCallback callback) {
        if (callback == null) {
            return;
        }
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
        AppLog.debug("LocationManager", "startLocation");
        LocationClient locationClient = client;
        // The client is built once. If the LocationClient constructor throws, client stays null,
        // the later block is skipped, and the callback waits in the set for a later call that
        // succeeds.
        if (locationClient == null) {
            try {
                locationClient = new LocationClient(AppContext.context);
                client = locationClient;
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);
                option.setNeedNewVersionRgc(true);
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setOpenGnss(true);
                option.setCoorType("bd09ll");
                // The 2000 ms scan span asks the SDK for repeated fixes. Address lookup is on so
                // that fixes carry the address text that DeviceLocationUpdater stores.
                option.setScanSpan(2000);
                option.setNeedDeviceDirect(true);
                locationClient.setLocOption(option);
                locationClient.registerLocationListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.error("LocationManager", "startLocation exception！");
            }
        }
        LocationClient locationClient2 = client;
        if (locationClient2 != null) {
            if (sensorHelper == null) {
                sensorHelper = new OrientationSensorListener(AppContext.context);
                sensorHelper.listener = orientationCallback;
            }
            // The sensor is registered only together with a client start, so a call while the
            // client is running does not register it a second time.
            if (!locationClient2.isStarted()) {
                AppLog.debug("LocationManager", "start location");
                client.start();
                OrientationSensorListener sensorListener = sensorHelper;
                SensorManager sensorManager = (SensorManager) sensorListener.context.getSystemService(Context.SENSOR_SERVICE);
                sensorListener.sensorManager = sensorManager;
                if (sensorManager != null) {
                    // sensor type 3 is the orientation sensor
                    sensorListener.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
                }
                Sensor sensor = sensorListener.sensor;
                if (sensor != null) {
                    sensorListener.sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
        }
    }

    public final void stopLocation() {
        AppLog.debug("LocationManager", "stopLocation");
        if (client != null) {
            // Any pending post of stopRunnable is dropped from the main-thread handler before the
            // client stops.
            handler.removeCallbacks(stopRunnable);
            client.stop();
        }
        OrientationSensorListener sensorHelper = this.sensorHelper;
        if (sensorHelper != null) {
            sensorHelper.sensorManager.unregisterListener(sensorHelper);
        }
    }

    @Override
    public final void onConnectHotSpotMessage(String s, int i) {
        super.onConnectHotSpotMessage(s, i);
        AppLog.debug("LocationManager", "onConnectHotSpotMessage s = " + s + " i =" + i);
    }

    @Override
    public final void onLocDiagnosticMessage(int locType, int diagnosticType, String s) {
        AppLog.error("LocationManager", "onLocDiagnostic Message  locType=" + locType + "code=" + diagnosticType + s);
    }

    @Override
    public final void onReceiveLocString(String s) {
        super.onReceiveLocString(s);
        AppLog.debug("LocationManager", "onReceiveLocString = " + s);
    }

    @Override
    public final void onReceiveLocation(BDLocation bdLocation) {
        AppLog.debug("LocationManager", "onReceiveLocation = " + bdLocation);
        if (bdLocation == null) {
            return;
        }
        // A null fix is logged and then ignored. Only fixes with one of these three type codes
        // reach subscribers, and all other types are just logged.
        if (bdLocation.getLocType() == 61 || bdLocation.getLocType() == 161 || bdLocation.getLocType() == 66) {
            Iterator e = this.listeners.iterator();
            while (e.hasNext()) {
                ((LocationCallback) e.next()).onLocationReceived(bdLocation);
            }
        }
    }

    @Override
    public final void onReceiveVdrLocation(BDLocation bdLocation) {
        super.onReceiveVdrLocation(bdLocation);
        AppLog.debug("LocationManager", "onReceiveVdrLocation = " + bdLocation);
    }
}
