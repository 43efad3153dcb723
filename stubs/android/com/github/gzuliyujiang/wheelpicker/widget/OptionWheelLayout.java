// Stand-in for AndroidPicker's OptionWheelLayout (not served by Maven): one wheel over a list of options.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionWheelLayout extends BaseWheelLayout {
    private final WheelView wheelView;

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = addWheel();
    }

    public void setData(List<?> data) {
        wheelView.setData(data, 0);
    }

    public void setDefaultPosition(int position) {
        wheelView.setDefaultPosition(position);
    }

    public WheelView getWheelView() {
        return wheelView;
    }
}
