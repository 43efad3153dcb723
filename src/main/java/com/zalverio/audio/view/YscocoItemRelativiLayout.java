package com.zalverio.audio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalverio.audio.R;

import styleable.StyleableAttrs;

/**
 * Inflates R.layout.view_item_bar, a row whose left and right text each come in two views: one
 * placed beside an icon and one without. The leftHasIcon and rightHasIcon flags, read from XML
 * with left off and right on by default, pick which view of each side is visible. Every text
 * setter and getRightText route to the visible view by the same flag. Optional drawables set the
 * icon backgrounds, two flags show the top and bottom divider lines, and setBadge toggles a
 * separate badge view.
 */
public class YscocoItemRelativiLayout extends RelativeLayout {

    public ImageView leftIcon;
    public TextView leftTextWithIcon;
    public TextView leftTextNoIcon;
    public ImageView nextIcon;
    public View topLine;
    public View bottomLine;
    public View badgeView;
    public TextView rightTextWithIcon;
    public TextView rightTextNoIcon;
    public boolean leftHasIcon = true;
    public boolean rightHasIcon = true;
    public String leftText = "";
    public String rightText = "";
    public boolean showBottom = false;
    public boolean showTop = false;

    public YscocoItemRelativiLayout(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        View layout = LayoutInflater.from(context).inflate(R.layout.view_item_bar, this);
        leftIcon = layout.findViewById(R.id.iv_left_icon);
        leftTextWithIcon = layout.findViewById(R.id.tv_left_has_icon);
        leftTextNoIcon = layout.findViewById(R.id.tv_left_not_icon);
        nextIcon = layout.findViewById(R.id.iv_next);
        rightTextWithIcon = layout.findViewById(R.id.tv_right_has_icon);
        rightTextNoIcon = layout.findViewById(R.id.tv_right_not_icon);
        bottomLine = layout.findViewById(R.id.view_bottom);
        topLine = layout.findViewById(R.id.view_top);
        badgeView = layout.findViewById(R.id.view_has_new);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ITEM_BAR);
        // Both flags must be read before setLeftText and setRightText below, because those route
        // the text by them.
        leftHasIcon = a.getBoolean(1, false);
        rightHasIcon = a.getBoolean(2, true);
        Drawable leftDrawable = a.getDrawable(6);
        if (leftDrawable != null) {
            setLeftIcon(leftDrawable);
        }
        Drawable rightDrawable = a.getDrawable(10);
        if (rightDrawable != null) {
            setRightIcon(rightDrawable);
        }
        // getString gives null for unset text, and TextView.setText treats null as empty, so that
        // side then shows nothing.
        leftText = a.getString(7);
        rightText = a.getString(11);
        showBottom = a.getBoolean(0, false);
        showTop = a.getBoolean(3, false);
        // Every read comes before recycle(), since the TypedArray can't be used afterwards.
        a.recycle();
        setLeftText(leftText);
        setRightText(rightText);

        // Visibility follows the flags only here. The setters read the flags on each call, but
        // none of them change which views are visible.
        if (leftHasIcon) {
            leftIcon.setVisibility(VISIBLE);
            leftTextWithIcon.setVisibility(VISIBLE);
            leftTextNoIcon.setVisibility(GONE);
        } else {
            leftIcon.setVisibility(GONE);
            leftTextWithIcon.setVisibility(GONE);
            leftTextNoIcon.setVisibility(VISIBLE);
        }

        if (rightHasIcon) {
            this.nextIcon.setVisibility(VISIBLE);
            this.rightTextWithIcon.setVisibility(VISIBLE);
            this.rightTextNoIcon.setVisibility(GONE);
        } else {
            this.nextIcon.setVisibility(GONE);
            this.rightTextWithIcon.setVisibility(GONE);
            this.rightTextNoIcon.setVisibility(VISIBLE);
        }
        this.bottomLine.setVisibility(showBottom ? VISIBLE : GONE);
        this.topLine.setVisibility(showTop ? VISIBLE : GONE);
    }

    public void setLeftText(String text) {
        if (leftHasIcon) {
            leftTextWithIcon.setText(text);
        } else {
            leftTextNoIcon.setText(text);
        }
    }

    public void setRightText(String text) {
        if (rightHasIcon) {
            rightTextWithIcon.setText(text);
        } else {
            rightTextNoIcon.setText(text);
        }
    }

    /**
     * color is a color resource id resolved through getResources(), not an ARGB value. A raw color
     * int that is no resource id makes the lookup throw Resources.NotFoundException.
     */
    public void setLeftTextColor(int color) {
        if (leftHasIcon) {
            leftTextWithIcon.setTextColor(getResources().getColor(color));
        } else {
            leftTextNoIcon.setTextColor(getResources().getColor(color));
        }
    }

    public void setLeftIcon(Drawable drawable) {
        leftIcon.setBackground(drawable);
    }

    /**
     * id is a string resource id, resolved by TextView.setText(int) on whichever view the flag
     * selects.
     */
    public void setLeftText(int id) {
        if (leftHasIcon) {
            leftTextWithIcon.setText(id);
        } else {
            leftTextNoIcon.setText(id);
        }
    }

    public void setRightIcon(Drawable drawable) {
        nextIcon.setBackground(drawable);
    }

    public void setRightText(int id) {
        if (rightHasIcon) {
            rightTextWithIcon.setText(id);
        } else {
            rightTextNoIcon.setText(id);
        }
    }

    /**
     * Reads the right text view that the flag selects, so it returns the text from the XML
     * attribute or from the last setRightText call.
     */
    public String getRightText() {
        return rightHasIcon ? rightTextWithIcon.getText().toString() : rightTextNoIcon.getText().toString();
    }

    /**
     * Shows or hides only the badge view; the rest of the row is left as it is.
     */
    public void setBadge(boolean hasNew) {
        badgeView.setVisibility(hasNew ? VISIBLE : GONE);
    }

    /**
     * Returns the no-icon left text view even when leftHasIcon keeps it hidden.
     */
    public TextView getTvLeftNotIcon(){
        return leftTextNoIcon;
    }
}
