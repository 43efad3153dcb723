package store;

import java.util.HashSet;

/**
 * The listeners told of devices found by a scan.
 */
public final class DeviceRegistry {
    public static final HashSet listeners = new HashSet();
    public static final DeviceRegistry registry = new DeviceRegistry();
}
