package app.dialog;

/**
 * Listener of EditDialogFragment: the typed text on OK.
 */
public interface EditDialogState {
    void onConfirm(String text);
}
