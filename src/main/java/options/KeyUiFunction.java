package options;

/**
 * What a key gesture does. value is the function number sent to the device; the declaration order
 * is the order of the function picker's rows.
 */
public enum KeyUiFunction {
    NONE(0),
    PLAY_OR_PAUSE(1),
    PREVIOUS(2),
    NEXT(3),
    INCREASE_VOLUME(4),
    DECREASE_VOLUME(5);

    public static final KeyUiFunction[] VALUES = values();

    public final int value;

    KeyUiFunction(int value) {
        this.value = value;
    }
}
