/*
 * Receives the two outcomes of a confirm-or-cancel dialog.
 */
package app.dialog;

public interface CommonDialogCallback {
    void onCancel();

    void onConfirm();
}
