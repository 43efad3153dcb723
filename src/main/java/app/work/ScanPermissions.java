package app.work;

import android.Manifest;

/**
 * The permissions a Bluetooth scan needs: NEW_API on API 31 and later, LEGACY before.
 */
public final class ScanPermissions {
    public static final String[] NEW_API = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    public static final String[] LEGACY = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
