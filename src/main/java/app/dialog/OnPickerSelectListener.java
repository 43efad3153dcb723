/*
 * Receives the position and text of the option a picker chose.
 */
package app.dialog;

public interface OnPickerSelectListener {
    void onSelected(int position, String value);
}
