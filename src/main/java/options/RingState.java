package options;

/**
 * Whether the earbuds ring to be found. value is the search operation sent to the device.
 */
public enum RingState {
    NORMAL(0),
    RINGING(1);

    public final int value;

    RingState(int value) {
        this.value = value;
    }
}
