package config;

/**
 * The permissions a Bluetooth scan for earbuds needs: API 31 and later ask for the Bluetooth scan
 * and connect permissions, earlier versions for location.
 */
public final class PermissionConfig {
    public static final String[] MODERN_SCAN_PERMISSIONS = {
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
    public static final String[] LEGACY_SCAN_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
}
