package com.bumptech.glide;

import android.content.Context;

import com.zalverio.audio.data.response.UserInfo;

import java.util.Locale;

/**
 * The app's own small state holders. Kind 4 is the signed-in user: active whether someone is signed
 * in, the token, the UserInfo, and the account type (PHONE in a Chinese locale, else EMAIL).
 * Kind 5 is a view model's flag active: the device pop-up is still to be shown once.
 */
public final class AppState {
    public final int kind;
    public boolean active;
    public String token;
    public UserInfo userInfo;
    public String accountType;

    public AppState(int kind) {
        this.kind = kind;
        this.active = kind == 5;
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    /** Sets the account type from the context's locale. */
    public final void initAccountType(Context context) {
        this.accountType = Locale.CHINESE.getLanguage().equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage()) ? "PHONE" : "EMAIL";
    }

    public final String getAccountType() {
        if (this.accountType == null) {
            initAccountType(AppContext.context);
        }
        return this.accountType;
    }
}
