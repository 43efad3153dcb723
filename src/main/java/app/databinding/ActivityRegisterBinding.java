/*
 * Holds the register screen's root and its views as final fields: an agreement check layout, email
 * and phone containers, two password layouts, text buttons, three EditText inputs and four plain
 * divider views. getRoot returns the root layout. Email and phone inputs each have their own
 * container, so screen code can show one path and hide the other by acting on clUserEmail or
 * llUserPhone.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.view.AgreementCheckLayout;
import com.zalverio.audio.view.PasswordCustomLayout;

/**
 * Views of the register screen, in constructor order.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AgreementCheckLayout cbUserAgreeCheck;
    /**
     * clUserEmail is a LinearLayout despite the cl prefix, the same type as llUserPhone.
     */
    public final LinearLayout clUserEmail;
    public final LinearLayout llUserPhone;
    public final PasswordCustomLayout pclPswd;
    public final PasswordCustomLayout pclPswdConfirm;
    public final TextView tvGetVcode;
    public final TextView tvLogin;
    public final TextView tvRegister;
    /**
     * tvUserId, tvUserPhoneNumber and tvVcode are EditText despite the tv prefix, so they take
     * input and are read with getText.
     */
    public final EditText tvUserId;
    public final EditText tvUserPhoneNumber;
    public final EditText tvVcode;
    /**
     * The four view*Cut fields are plain Views, each named after the input it sits beside.
     */
    public final View viewConfirmPswdCut;
    public final View viewEmailCut;
    public final View viewPswdCut;
    public final View viewVcodeCut;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Sixteen arguments in field order; the runs of TextViews, EditTexts and Views are same-typed,
     * so a swap within a run compiles and binds the wrong view.
     */
    public ActivityRegisterBinding(ConstraintLayout root, AgreementCheckLayout cbUserAgreeCheck, LinearLayout clUserEmail, LinearLayout llUserPhone, PasswordCustomLayout pclPswd, PasswordCustomLayout pclPswdConfirm, TextView tvGetVcode, TextView tvLogin, TextView tvRegister, EditText tvUserId, EditText tvUserPhoneNumber, EditText tvVcode, View viewConfirmPswdCut, View viewEmailCut, View viewPswdCut, View viewVcodeCut) {
        this.root = root;
        this.cbUserAgreeCheck = cbUserAgreeCheck;
        this.clUserEmail = clUserEmail;
        this.llUserPhone = llUserPhone;
        this.pclPswd = pclPswd;
        this.pclPswdConfirm = pclPswdConfirm;
        this.tvGetVcode = tvGetVcode;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
        this.tvUserId = tvUserId;
        this.tvUserPhoneNumber = tvUserPhoneNumber;
        this.tvVcode = tvVcode;
        this.viewConfirmPswdCut = viewConfirmPswdCut;
        this.viewEmailCut = viewEmailCut;
        this.viewPswdCut = viewPswdCut;
        this.viewVcodeCut = viewVcodeCut;
    }
}
