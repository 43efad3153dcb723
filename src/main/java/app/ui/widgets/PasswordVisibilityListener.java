/*
 * Click handler for a password field. Mode 0 clears the text, while mode 1 or any other value
 * toggles the eye icon and switches the field between visible and masked password input.
 */
package app.ui.widgets;

import android.text.InputType;
import android.view.View;

import com.zalverio.audio.view.PasswordCustomLayout;

public final class PasswordVisibilityListener implements View.OnClickListener {
    public final PasswordCustomLayout layout;
    public final int mode;

    public PasswordVisibilityListener(PasswordCustomLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                layout.passwordEdit.setText("");
                // After clearing, the length is 0, so the cursor goes to the start.
                layout.passwordEdit.setSelection(layout.passwordEdit.getText().toString().length());
                break;
            case 1:
            default:
                layout.eyeIcon.setSelected(!layout.eyeIcon.isSelected());
                if (layout.eyeIcon.isSelected()) {
                    layout.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    layout.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor after the last character once the input type has been replaced.
                layout.passwordEdit.setSelection(layout.passwordEdit.getText().toString().length());
                break;
        }
    }
}
