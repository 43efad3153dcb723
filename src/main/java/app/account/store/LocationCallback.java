/*
 * Base for location consumers: subclasses must handle each fix, and orientation changes default to
 * doing nothing.
 */
package app.account.store;

import com.baidu.location.BDLocation;

public abstract class LocationCallback {
    public abstract void onLocationReceived(BDLocation location);

    public void onOrientationChanged(float rotation) {
    }
}
