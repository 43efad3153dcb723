package app.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.scheduler.ActionRouter;

/**
 * The orientation sensor for the find screen's compass; SharedLocationManager registers it and each
 * azimuth goes to the listener (ActionRouter 3).
 */
public final class OrientationSensorListener implements SensorEventListener {
    public final Context context;
    public SensorManager sensorManager;
    public Sensor sensor;
    public ActionRouter listener;

    public OrientationSensorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (this.listener != null) {
            this.listener.onOrientationChanged(event.values[0]);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
