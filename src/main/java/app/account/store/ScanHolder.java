package app.account.store;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.HashSet;

import store.DeviceScanner;
import store.ScanCallback;

/**
 * The BLE scan for earbuds, shared by every DeviceScanner in listeners.
 */
public final class ScanHolder {
    public static final HashSet<DeviceScanner> listeners = new HashSet<>();
    public static final ScanHolder INSTANCE = new ScanHolder();
    public static final long SCAN_TIMEOUT = 30000L;
    public static final ScanCallback callback = new ScanCallback();

    /**
     * Found devices reach every listener through callback.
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
