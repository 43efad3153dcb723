/*
 * Builds a row from R.layout.custom_agreement_checkbox with a check icon and a tip text. In the
 * tip, the privacy-policy and user-agreement phrases become tinted, clickable spans. The text and
 * the icon each get an AgreementToggleListener bound to this layout, with 0 for the text and 1 for
 * the icon. Each phrase gets a LinkClickableSpan, with 0 for the privacy policy and 1 for the user
 * agreement.
 */
package com.zalverio.audio.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalverio.audio.R;

import app.ui.widgets.AgreementToggleListener;
import app.ui.widgets.LinkClickableSpan;

public class AgreementCheckLayout extends RelativeLayout {
    public TextView contentText;
    public ImageView checkIcon;

    public AgreementCheckLayout(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) context;
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_agreement_checkbox, this);
        contentText = layout.findViewById(R.id.tv_content);
        checkIcon = layout.findViewById(R.id.iv_check);
        // 处理点击事件
        contentText.setOnClickListener(new AgreementToggleListener(this,0));
        checkIcon.setOnClickListener(new AgreementToggleListener(this,1));
        //隐私政策/用户协议
        Context applicationContext = getContext();
        String privacyPolicy = applicationContext.getString(R.string.privacy_policy);
        String userAgreement = applicationContext.getString(R.string.user_agreement);
        String loginAgreeTip = applicationContext.getString(R.string.login_agree_tip);
        // indexOf finds only the first occurrence of each phrase. A missing phrase gives -1, and
        // the setSpan calls below then throw, so every translation of the tip must contain both
        // phrases word for word.
        int privacyPolicyIndex = loginAgreeTip.indexOf(privacyPolicy);
        int privacyPolicyEnd = privacyPolicyIndex + privacyPolicy.length();
        int userAgreementIndex = loginAgreeTip.indexOf(userAgreement);
        int userAgreementEnd = userAgreementIndex + userAgreement.length();

        SpannableString sp = new SpannableString(loginAgreeTip);
        sp.setSpan(new LinkClickableSpan(0), privacyPolicyIndex, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new LinkClickableSpan(1), userAgreementIndex, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(applicationContext.getColor(R.color.whilte_color)), privacyPolicyIndex, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(applicationContext.getColor(R.color.whilte_color)), userAgreementIndex, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod sends taps inside the text on to its clickable spans; without it the
        // spans get no clicks.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(sp);
    }

}
