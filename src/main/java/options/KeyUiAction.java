package options;

/**
 * A key gesture. value is the action number sent to the device.
 */
public enum KeyUiAction {
    NONE(0),
    SINGLE_CLICK(1),
    DOUBLE_CLICK(2),
    TRIPLE_CLICK(3),
    LONG_PRESS(4);

    public static final KeyUiAction[] VALUES = values();

    public final int value;

    KeyUiAction(int value) {
        this.value = value;
    }
}
