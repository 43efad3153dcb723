package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalverio.audio.R;
import com.zalverio.audio.ui.setting.WebActivity;

/**
 * The app's own page helpers: a web page in WebActivity, the privacy policy and user agreement
 * pages, and a text setter that leaves unchanged text alone.
 */
public final class e_2 {
    private e_2() {
    }

    /** Opens url in WebActivity under the title. */
    public static void R(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /** The privacy policy page. */
    public static void S(Context context) {
        R(context, context.getString(R.string.privacy_policy), "http://portal.example/index.php/home/web/privacy?lang=zh");
    }

    /** The user agreement page. */
    public static void T(Context context) {
        R(context, context.getString(R.string.user_agreement), "http://portal.example/index.php/home/web/serviceAgree?lang=zh");
    }

    public static void e0(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
