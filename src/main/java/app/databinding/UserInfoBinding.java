/*
 * Holds the profile screen's root, an avatar image, a logout text and nine
 * YscocoItemRelativiLayout rows for editable account fields as final fields; getRoot returns the
 * root layout. The avatar appears twice: ivAvatar is the image itself, yslAvatar the row around
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalverio.audio.view.YscocoItemRelativiLayout;

/**
 * Views of the profile screen, in constructor order.
 */
public final class UserInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A Material ShapeableImageView, distinct from the yslAvatar row that carries it.
     */
    public final ShapeableImageView ivAvatar;
    /**
     * The only TextView here; every other interactive element is an item row.
     */
    public final TextView tvLogout;
    /**
     * The nine rows share one type and are declared in alphabetical order, not screen order; their
     * names alone tie a row to address, avatar, birthday, close account, email, gender, nickname,
     * password or phone.
     */
    public final YscocoItemRelativiLayout yslAddress;
    public final YscocoItemRelativiLayout yslAvatar;
    public final YscocoItemRelativiLayout yslBirthday;
    public final YscocoItemRelativiLayout yslCloseAccount;
    public final YscocoItemRelativiLayout yslEmail;
    public final YscocoItemRelativiLayout yslGender;
    public final YscocoItemRelativiLayout yslNickname;
    public final YscocoItemRelativiLayout yslPassword;
    public final YscocoItemRelativiLayout yslPhoneNumber;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Twelve arguments in field order; the nine same-typed row arguments mean a swap compiles and
     * routes the wrong row's clicks.
     */
    public UserInfoBinding(ConstraintLayout root, ShapeableImageView ivAvatar, TextView tvLogout, YscocoItemRelativiLayout yslAddress, YscocoItemRelativiLayout yslAvatar, YscocoItemRelativiLayout yslBirthday, YscocoItemRelativiLayout yslCloseAccount, YscocoItemRelativiLayout yslEmail, YscocoItemRelativiLayout yslGender, YscocoItemRelativiLayout yslNickname, YscocoItemRelativiLayout yslPassword, YscocoItemRelativiLayout yslPhoneNumber) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.tvLogout = tvLogout;
        this.yslAddress = yslAddress;
        this.yslAvatar = yslAvatar;
        this.yslBirthday = yslBirthday;
        this.yslCloseAccount = yslCloseAccount;
        this.yslEmail = yslEmail;
        this.yslGender = yslGender;
        this.yslNickname = yslNickname;
        this.yslPassword = yslPassword;
        this.yslPhoneNumber = yslPhoneNumber;
    }
}
