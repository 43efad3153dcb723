/*
 * Turns a server error code into text from Android string resources, so it needs a Context. The
 * codes are int constants tested in one switch.
 */
package com.zalverio.audio.data.response;

import android.content.Context;

import com.zalverio.audio.R;

/**
 * The server's error codes and the text shown for each.
 */
public final class ResponseCode {
    /**
     * SUCCESS has no case in getCodeString, so 0 gets the generic unknown text.
     */
    public static final int SUCCESS = 0;
    public static final int PARAM_ERROR = 1001;
    public static final int ACCOUNT_EXISTS = 1002;
    public static final int ACCOUNT_NOT_FOUND = 1003;
    public static final int PASSWORD_ERROR = 1004;
    public static final int VCODE_ERROR = 1005;
    public static final int TOKEN_INVALID = 1006;
    public static final int NOT_FOUND = 1007;

    public static String getCodeString(Context context, int code) {
        switch (code) {
            case PARAM_ERROR:
                return context.getString(R.string.code_param_error);
            case ACCOUNT_EXISTS:
                return context.getString(R.string.code_account_exists);
            case ACCOUNT_NOT_FOUND:
                return context.getString(R.string.code_account_not_found);
            case PASSWORD_ERROR:
                return context.getString(R.string.code_password_error);
            case VCODE_ERROR:
                return context.getString(R.string.code_vcode_error);
            case TOKEN_INVALID:
                return context.getString(R.string.code_token_invalid);
            case NOT_FOUND:
                return context.getString(R.string.code_not_found);
            default:
                // Any other code, for example 2001, fills the code_unknown format with that number
                // instead of failing.
                return context.getString(R.string.code_unknown, code);
        }
    }
}
