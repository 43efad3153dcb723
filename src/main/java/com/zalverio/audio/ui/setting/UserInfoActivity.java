/*
 * User profile screen: it checks each required child view before building the binding, then shows
 * either the email row or the phone row according to the account type. On every resume it refills
 * avatar, nickname, gender, address and birthday from the UserInfoHolder state. Ten row taps go to
 * UserInfoClickListener with indexes 0 to 9. showConfirmDialog, showResultDialog and showTipDialog
 * all share one CommonDialogFragment in the dialog field, so each call overwrites only the fields
 * it sets and the rest keep earlier values. The static helpers open the gallery or camera through
 * PictureSelector and hand the result to callback objects built around this activity.
 */
package com.zalverio.audio.ui.setting;

import app.databinding.UserInfoBinding;
import androidx.lifecycle.ViewModelProvider;
import app.dialog.AvatarDialog;
import app.dialog.CommonDialogCallback;
import app.dialog.CommonDialogFragment;
import app.dialog.EditDialogFragment;
import app.dialog.OptionPickerFragment;
import app.dialog.SelectDialog;
import app.account.store.UserInfoHolder;
import app.viewmodel.ImageUploadViewModel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.zalverio.audio.R;
import com.zalverio.audio.data.response.UserInfo;
import com.zalverio.audio.ui.base.BaseActivity;
import com.zalverio.audio.view.YscocoItemRelativiLayout;


import androidx.viewbinding.ViewBinding;

import datasource.CallbackDispatcher;

import click.ClickGuard;

import app.device.ui.CallbackAdapter;

import views.ViewFinder;

import settings.AvatarUploadCallback;
import settings.UserInfoCallback;
import settings.UserInfoClickListener;

import java.util.List;

public class UserInfoActivity extends BaseActivity<UserInfoBinding> {
    public final EditDialogFragment nicknameDialog = new EditDialogFragment();
    /**
     * Not final: showConfirmDialog and showResultDialog create a new one when it is null before
     * using it.
     */
    public CommonDialogFragment dialog = new CommonDialogFragment();
    public static final int DEFAULT_INDEX = 0;
    public final OptionPickerFragment genderPicker = new OptionPickerFragment();
    public final AvatarDialog birthdayDialog = new AvatarDialog();
    /**
     * Index 0 is the male label and 1 the female label, the same pair refreshUserInfo chooses
     * between.
     */
    public List genderOptions;
    public final SelectDialog avatarSourceDialog = new SelectDialog();
    public ImageUploadViewModel viewModel;

    @Override
    public final void initData() {
        genderOptions = List.of(getString(R.string.male), getString(R.string.female));
        viewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
    }

    @Override
    public final void setListeners() {
        // DEFAULT_INDEX is 0, so the avatar row takes index 0 and the other rows follow in order
        // up to 9 for logout. The index is what separates the rows inside the shared listener
        // class.
        this.binding.yslAvatar.setOnClickListener(new UserInfoClickListener(this, DEFAULT_INDEX));
        this.binding.yslNickname.setOnClickListener(new UserInfoClickListener(this, 1));
        this.binding.yslGender.setOnClickListener(new UserInfoClickListener(this, 2));
        this.binding.yslAddress.setOnClickListener(new UserInfoClickListener(this, 3));
        this.binding.yslBirthday.setOnClickListener(new UserInfoClickListener(this, 4));
        this.binding.yslEmail.setOnClickListener(new UserInfoClickListener(this, 5));
        this.binding.yslPhoneNumber.setOnClickListener(new UserInfoClickListener(this, 6));
        this.binding.yslPassword.setOnClickListener(new UserInfoClickListener(this, 7));
        this.binding.yslCloseAccount.setOnClickListener(new UserInfoClickListener(this, 8));
        this.binding.tvLogout.setOnClickListener(new UserInfoClickListener(this, 9));
    }

    @Override
    public final void initViews() {
        com.bumptech.glide.AppState userState = UserInfoHolder.userState;
        userState.initAccountType(this);
        // show the item matching the account type, hide the other one
        switch (userState.getAccountType()) {
            case "PHONE":
                this.binding.yslEmail.setVisibility(View.GONE);
                this.binding.yslPhoneNumber.setVisibility(View.VISIBLE);
                break;
            case "EMAIL":
                this.binding.yslEmail.setVisibility(View.VISIBLE);
                this.binding.yslPhoneNumber.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reuses the shared dialog without resetting iconRes or showCancel, so those keep whatever the
     * last caller set. The confirm callback is built from type, the constant 15 and this activity.
     */
    public final void showConfirmDialog(int type, final String message) {
        if (dialog == null) {
            dialog = new CommonDialogFragment();
        }
        dialog.title = getString(R.string.tips);
        dialog.message = message;
        dialog.callback = new androidx.appcompat.app.ConfirmDialogCallback(type, 15, this);
        dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Shows a success or error icon with no cancel button: ic_ok when success is true, ic_error
     * otherwise.
     */
    public final void showResultDialog(boolean success, String message, CommonDialogCallback callback) {
        if (dialog == null) {
            dialog = new CommonDialogFragment();
        }
        // If the shared dialog is already showing, this new result is dropped rather than shown on
        // top of it.
        if (dialog.isAdded()) {
            return;
        }
        dialog.iconRes = success ? R.drawable.ic_ok : R.drawable.ic_error;
        dialog.showCancel = false;
        dialog.message = message;
        // A null callback keeps the callback the dialog already had from an earlier call.
        if (callback != null) dialog.callback = callback;
        dialog.show(getSupportFragmentManager(), tag);
    }

    public final void refreshUserInfo() {
        com.bumptech.glide.AppState userState = UserInfoHolder.userState;
        // Does nothing when the shared user state is not active, so the rows keep whatever they
        // showed before.
        if (!userState.active) return;
        UserInfo userInfo = userState.getUserInfo();
        // Once the activity is destroyed, the Glide load and all binding writes are skipped.
        if (!isDestroyed()) {
            // An empty icon URL shows the launcher icon; otherwise Glide loads the URL into the
            // avatar view.
            if (ViewFinder.isEmpty(userInfo.getIconUrl())) {
                this.binding.ivAvatar.setImageResource(R.mipmap.ic_launcher);
            } else {
                com.bumptech.glide.Glide.with(this).load(userInfo.getIconUrl()).into(this.binding.ivAvatar);
            }
            this.binding.yslNickname.setRightText(userInfo.getNickName());
            // Sex is compared with the string "1". "1" shows male, while "0", any other text or
            // null shows female, because "1".equals(null) is false.
            this.binding.yslGender.setRightText(String.valueOf(1).equals(userInfo.getSex()) ? R.string.male : R.string.female);
            this.binding.yslAddress.setRightText(userInfo.getLocation());
            this.binding.yslBirthday.setRightText(userInfo.getBirth());
        }
    }

    public static void launchPictureSelector(UserInfoActivity activity) {
        // Both callback objects are built even when the fast-click check then skips opening the
        // gallery. CallbackAdapter wraps the UserInfoCallback with the code 3 and is the object
        // the picker reports its result to.
        UserInfoCallback callback = new UserInfoCallback(activity);

        CallbackAdapter resultListener = new CallbackAdapter(activity, callback, 3);
        // skip when the picker was just opened
        if (!ClickGuard.isFastClick()) {
            // The gallery allows only one image to be selected.
            PictureSelector.create(activity).openGallery().setMaxSelectNum(1).forResult(resultListener);
        }
    }

    /**
     * Opens the camera for the avatar; the picture taken goes to AvatarUploadCallback.
     */
    public static void openAvatarPicker(UserInfoActivity activity) {
        AvatarUploadCallback callback = new AvatarUploadCallback(activity);
        // The dispatcher pairs the code 23 with the AvatarUploadCallback and is the object
        // PictureSelector reports the camera result to.
        CallbackDispatcher dispatcher = new CallbackDispatcher(23, callback);
        // skip when the picker was just opened
        if (!ClickGuard.isFastClick()) {
            PictureSelector.create(activity).openCamera().forResult(dispatcher);
        }
    }

    /**
     * Unlike showResultDialog, this resets iconRes to 0 and turns the cancel button on, so a tip
     * never carries an earlier result icon. It does nothing while the dialog is already showing.
     */
    public static void showTipDialog(UserInfoActivity activity, String message, CommonDialogCallback callback) {
        if (!activity.dialog.isAdded()) {
            CommonDialogFragment tipDialog = activity.dialog;
            tipDialog.iconRes = 0;
            tipDialog.showCancel = true;
            tipDialog.title = activity.getString(R.string.tips);
            tipDialog.message = message;
            tipDialog.callback = callback;
            tipDialog.show(activity.getSupportFragmentManager(), activity.tag);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after super.onResume, so the rows are read again from the user state every time the
        // screen comes back to the foreground.
        refreshUserInfo();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.activity_user_info, null, false);
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.iv_avatar;
        // Lookups run in a fixed order, with id moved forward before each one, so on the first
        // miss id names that view. ll_user_info and title_bar are only checked and are not passed
        // to the binding.
        ShapeableImageView ivAvatar = ViewFinder.findChildViewById(view, R.id.iv_avatar);
        if (ivAvatar != null) {
            id = R.id.ll_user_info;
            if (ViewFinder.findChildViewById(view, R.id.ll_user_info) != null) {
                id = R.id.title_bar;
                if (ViewFinder.findChildViewById(view, R.id.title_bar) != null) {
                    id = R.id.tv_logout;
                    TextView tvLogout = ViewFinder.findChildViewById(view, R.id.tv_logout);
                    if (tvLogout != null) {
                        id = R.id.ysl_address;
                        YscocoItemRelativiLayout yslAddress = ViewFinder.findChildViewById(view, R.id.ysl_address);
                        if (yslAddress != null) {
                            id = R.id.ysl_avatar;
                            YscocoItemRelativiLayout yslAvatar = ViewFinder.findChildViewById(view,
                                    R.id.ysl_avatar);
                            if (yslAvatar != null) {
                                id = R.id.ysl_birthday;
                                YscocoItemRelativiLayout yslBirthday = ViewFinder.findChildViewById(view,
                                        R.id.ysl_birthday);
                                if (yslBirthday != null) {
                                    id = R.id.ysl_close_account;
                                    YscocoItemRelativiLayout yslCloseAccount = ViewFinder.findChildViewById(view,
                                            R.id.ysl_close_account);
                                    if (yslCloseAccount != null) {
                                        id = R.id.ysl_email;
                                        YscocoItemRelativiLayout yslEmail = ViewFinder.findChildViewById(view,
                                                R.id.ysl_email);
                                        if (yslEmail != null) {
                                            id = R.id.ysl_gender;
                                            YscocoItemRelativiLayout yslGender = ViewFinder.findChildViewById(view,
                                                    R.id.ysl_gender);
                                            if (yslGender != null) {
                                                id = R.id.ysl_nickname;
                                                YscocoItemRelativiLayout yslNickname = ViewFinder.findChildViewById(view,
                                                        R.id.ysl_nickname);
                                                if (yslNickname != null) {
                                                    id = R.id.ysl_password;
                                                    YscocoItemRelativiLayout yslPassword = ViewFinder.findChildViewById(view,
                                                            R.id.ysl_password);
                                                    if (yslPassword != null) {
                                                        id = R.id.ysl_phone_number;
                                                        YscocoItemRelativiLayout yslPhoneNumber = ViewFinder.findChildViewById(view,
                                                                R.id.ysl_phone_number);
                                                        if (yslPhoneNumber != null) {
                                                            // All eleven kept child views were found. The
                                                            // binding takes the root and these views in this
                                                            // constructor order.
                                                            return new UserInfoBinding((ConstraintLayout) view, ivAvatar, tvLogout,
                                                                    yslAddress, yslAvatar, yslBirthday, yslCloseAccount, yslEmail, yslGender,
                                                                    yslNickname, yslPassword, yslPhoneNumber);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, a layout without ysl_email fails here
        // with that view's full resource name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
