package app.account.store;

import com.bumptech.glide.AppState;

public abstract class UserInfoHolder {
    /**
     * The single shared AppState, created when this class is first loaded.
     */
    public static final AppState userState = new AppState(4);
}
