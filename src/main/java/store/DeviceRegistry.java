package store;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.HashSet;

/**
 * The listeners told of devices found by a scan, and the scan itself.
 */
public final class DeviceRegistry {
    public static final HashSet listeners = new HashSet();
    public static final DeviceRegistry registry = new DeviceRegistry();
    public static final ScanCallback callback = new ScanCallback();
    public static final long SCAN_TIMEOUT = 30000L;

    /**
     * Found devices reach the listeners through callback.
     */
    public final void start() {
        RCSPController controller = RCSPController.getInstance();
        controller.addBTRcspEventCallback(callback);
        controller.startBleScan(SCAN_TIMEOUT);
    }

    public final void stop() {
        RCSPController.getInstance().stopBleScan();
    }
}
