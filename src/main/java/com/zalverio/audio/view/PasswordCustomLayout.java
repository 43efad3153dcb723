/*
 * Inflates R.layout.custom_password into this layout and sets it up from XML attributes. Two
 * flags, both on by default, show or hide the clear and eye icons, and an optional hint goes to
 * the edit field. Each icon gets a PasswordVisibilityListener bound to this layout, with 0 for the
 * clear icon and 1 for the eye icon.
 */
package com.zalverio.audio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zalverio.audio.R;

import app.ui.widgets.PasswordVisibilityListener;

import styleable.StyleableAttrs;

public class PasswordCustomLayout extends RelativeLayout {

    public ImageView clearIcon;
    public ImageView eyeIcon;
    public EditText passwordEdit;
    public boolean showClear;
    public boolean showEye;
    public String hint;

    public PasswordCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        AppCompatActivity activity = (AppCompatActivity) context;
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_password, this);

        clearIcon = layout.findViewById(R.id.iv_password_clear);
        eyeIcon = layout.findViewById(R.id.iv_password_eye);
        passwordEdit = layout.findViewById(R.id.tv_password);

        // All three values are read before recycle(), since the TypedArray can't be used after it.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.PASSWORD_CUSTOM);
        showClear = a.getBoolean(0, true);
        showEye = a.getBoolean(1, true);
        hint = a.getString(2);
        a.recycle();

        clearIcon.setVisibility(showClear ? VISIBLE : GONE);
        clearIcon.setOnClickListener(new PasswordVisibilityListener(this,0));
        eyeIcon.setVisibility(showEye ? VISIBLE : GONE);
        eyeIcon.setOnClickListener(new PasswordVisibilityListener(this, 1));
        // getString gives null when no hint is set, and isEmpty covers both null and "", so the
        // layout's own hint stays.
        if (!TextUtils.isEmpty(hint)){
            passwordEdit.setHint(hint);
        }
    }

    /**
     * Strips leading and trailing whitespace, so a field holding only spaces gives "".
     */
    public String getText(){
        return passwordEdit.getText().toString().trim();
    }
}
