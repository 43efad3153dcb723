/*
 * Builds a title bar from R.layout.view_title_bar with a back icon and a title text, each shown or
 * hidden by an XML flag that defaults to shown. An optional drawable attribute replaces the back
 * icon's background, and an optional string sets the title. Clicks on the icon go to a
 * ViewClickHandler built with 14 and this bar.
 */
package com.zalverio.audio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.ViewClickHandler;
import com.zalverio.audio.R;

import styleable.StyleableAttrs;

public class TitleBarLayout extends RelativeLayout {

    public final AppCompatActivity activity;
    public ImageView backIcon;
    public TextView titleView;
    public boolean showBack = true;
    public boolean showTitle = true;
    public String title = "";

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        activity=(AppCompatActivity)context;
        View layout = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        backIcon = layout.findViewById(R.id.iv_back);
        titleView = layout.findViewById(R.id.tv_title);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.TITLE_BAR);
        showBack = a.getBoolean(0,true);
        Drawable leftIcon = a.getDrawable(2);

        showTitle = a.getBoolean(1,true);
        title = a.getString(3);
        a.recycle();

        // getDrawable gives null when the attribute is absent, and the layout's own background
        // then stays.
        if (leftIcon!=null){
            setLeftIcon(leftIcon);
        }

        backIcon.setVisibility(showBack?VISIBLE:GONE);
        backIcon.setOnClickListener(new ViewClickHandler(14, this));

        titleView.setVisibility(showTitle?VISIBLE:GONE);
        // title is null when the attribute is unset, and the text from the layout then stays.
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    /**
     * Replaces the icon's background, not its image source.
     */
    public void setLeftIcon(Drawable drawable){
        backIcon.setBackground(drawable);
    }

    /**
     * Unlike the constructor, this sets the text even when it is null or empty.
     */
    public void setTitle(String text){
        titleView.setText(text);
    }

}
