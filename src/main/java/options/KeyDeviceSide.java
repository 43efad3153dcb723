package options;

/**
 * The earbud whose key is set. value is the key number sent to the device.
 */
public enum KeyDeviceSide {
    LEFT(1),
    ALL(3);

    public static final KeyDeviceSide[] VALUES = values();

    public final int value;

    KeyDeviceSide(int value) {
        this.value = value;
    }
}
