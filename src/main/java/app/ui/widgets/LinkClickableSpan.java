/*
 * Clickable text span that opens the privacy policy when mode is 0 and the user agreement for any
 * other mode, drawn in link style without an underline.
 */
package app.ui.widgets;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickableSpan extends ClickableSpan {
    public final int mode;

    public LinkClickableSpan(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        switch (mode) {
            case 0: com.bumptech.glide.UiUtils.openPrivacyPolicy(context); break;
            default: com.bumptech.glide.UiUtils.openUserAgreement(context); break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the default link colour from the superclass, then removes the underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
