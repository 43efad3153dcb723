package com.bumptech.glide;

import android.content.Context;

import com.zalverio.audio.data.response.UserInfo;

import java.util.Locale;

/**
 * The app's own small state holders. Kind 4 is the signed-in user: a_5 whether someone is signed
 * in, b the token, c the UserInfo, and the account type (PHONE in a Chinese locale, else EMAIL).
 * Kind 5 is a view model's flag a_5: the device pop-up is still to be shown once.
 */
public final class l_2 {
    public final int kind;
    public boolean a_5;
    public Object b;
    public Object c;
    public String accountType;

    public l_2(int kind) {
        this.kind = kind;
        this.a_5 = kind == 5;
    }

    public final UserInfo h() {
        return (UserInfo) this.c;
    }

    /** Sets the account type from the context's locale. */
    public final void i(Context context) {
        this.accountType = Locale.CHINESE.getLanguage().equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage()) ? "PHONE" : "EMAIL";
    }

    public final String getAccountType() {
        if (this.accountType == null) {
            i(c_2.b);
        }
        return this.accountType;
    }
}
