/*
 * Makes a phrase in the policy tip text open a WebActivity showing either the privacy policy or
 * the user agreement. The page language is taken from the host fragment's locale.
 */
package app.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.WebActivity;

import java.util.Locale;

import locale.LocaleUtil;

public final class PolicyLinkSpan extends ClickableSpan {
    public final int action;
    public final PolicyDialogFragment fragment;

    public PolicyLinkSpan(PolicyDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment host = this.fragment;
        // Action 0 opens the privacy page, and any other action opens the service agreement page.
        // Both pass the page title and a URL that UiUtils.page builds from a path ending in the
        // lang query value.
        switch (this.action) {
            case 0: {
                Intent intent = new Intent(host.getContext(), WebActivity.class);
                Locale locale = LocaleUtil.getLocale(host.getContext());
                // The "zh" page in Chinese, else the "en" page.
                String lang = com.bumptech.glide.UiUtils.lang(locale);
                intent.putExtra("title", host.getString(R.string.privacy_policy));
                intent.putExtra("url", com.bumptech.glide.UiUtils.page("index.php/home/web/privacy?lang=" + lang));
                host.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(host.getContext(), WebActivity.class);
                Locale locale = LocaleUtil.getLocale(host.getContext());
                String lang = com.bumptech.glide.UiUtils.lang(locale);
                intent.putExtra("title", host.getString(R.string.user_agreement));
                intent.putExtra("url", com.bumptech.glide.UiUtils.page("index.php/home/web/serviceAgree?lang=" + lang));
                host.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Both cases only turn off underlining. super is not called, so ClickableSpan's default
        // link color is not applied and the text keeps the color from the separate
        // ForegroundColorSpan.
        switch (this.action) {
            case 0:
                textPaint.setUnderlineText(false);
                return;
            default:
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
