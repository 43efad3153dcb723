package app.account.store;

import com.bumptech.glide.l_2;

public abstract class UserInfoHolder {
    /**
     * The single shared l_2, created when this class is first loaded.
     */
    public static final l_2 userState = new l_2(4);
}
