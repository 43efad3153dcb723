package options;

/**
 * The noise-control mode: off, noise cancelling, pass-through. value is the device's voice-mode
 * number.
 */
public enum AncMode {
    OFF(0),
    ANC(1),
    PASS(2);

    public final int value;

    AncMode(int value) {
        this.value = value;
    }
}
