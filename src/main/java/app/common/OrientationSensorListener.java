package app.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.scheduler.ActionRouter;

/**
 * Hands the phone's heading (the orientation sensor's azimuth, in degrees) to its listener. The
 * owner registers it with sensorManager for sensor.
 */
public final class OrientationSensorListener implements SensorEventListener {
    public final Context context;
    public ActionRouter listener;
    public SensorManager sensorManager;
    public Sensor sensor;

    public OrientationSensorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            listener.onOrientationChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
