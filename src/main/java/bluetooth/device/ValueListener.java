package bluetooth.device;

/**
 * Receives one new value of a device property (battery, mode, name, volume, ...).
 */
public interface ValueListener {
    void dispatch(Object value);
}
