// Stand-in for AndroidPicker's BaseWheelLayout (not served by Maven): a row of wheels; the look setters are kept and not drawn.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class BaseWheelLayout extends LinearLayout {

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    protected TextView addLabel() {
        TextView label = new TextView(getContext());
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    /**
     * Each look setter from here down is empty in this stub and changes nothing, whereas
     * AndroidPicker's layout applies it to its wheels.
     */
    public void setIndicatorEnabled(boolean enabled) {
    }

    public void setCurtainEnabled(boolean enabled) {
    }

    public void setAtmosphericEnabled(boolean enabled) {
    }

    public void setCurtainColor(int color) {
    }

    public void setCurtainCorner(int corner) {
    }

    public void setCurtainRadius(float radius) {
    }

    public void setVisibleItemCount(int count) {
    }

    public void setSelectedTextBold(boolean bold) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setTextColor(int color) {
    }

    public void setSelectedTextSize(float size) {
    }

    public void setTextSize(float size) {
    }
}
