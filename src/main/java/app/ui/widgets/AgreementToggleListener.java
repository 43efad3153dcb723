/*
 * Click listener that flips the selected state of the layout's check icon, so each click switches
 * it between checked and unchecked.
 */
package app.ui.widgets;

import android.view.View;

import com.zalverio.audio.view.AgreementCheckLayout;

public final class AgreementToggleListener implements View.OnClickListener {
    public final AgreementCheckLayout layout;
    public final int mode;

    public AgreementToggleListener(AgreementCheckLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Every mode value, whether 0, 1 or any other, takes the same toggle path.
        switch (mode) {
            case 0:
                layout.checkIcon.setSelected(!layout.checkIcon.isSelected());
                break;
            case 1:
            default:
                layout.checkIcon.setSelected(!layout.checkIcon.isSelected());
                break;
        }
    }
}
