package options;

/**
 * The earbuds' work mode. value is the work-mode number the device reports and is sent.
 */
public enum AudioMode {
    NORMAL(1),
    GAME(2);

    public final int value;

    AudioMode(int value) {
        this.value = value;
    }
}
