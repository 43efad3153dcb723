package app.dialog;

/**
 * Gets the text confirmed in the edit dialog.
 */
public interface EditDialogListener {
    void onConfirm(String text);
}
