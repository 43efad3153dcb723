// Stand-in for AndroidPicker's TimeWheelLayout (not served by Maven): hour, minute and second wheels within a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import picker.TimeValue;

public class TimeWheelLayout extends BaseWheelLayout {
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView secondWheel;
    /** The hour, minute and second labels. */
    public final TextView hourLabelView;
    public final TextView minuteLabelView;
    public final TextView secondLabelView;
    private TimeValue start = TimeValue.of(0, 0, 0);
    private TimeValue end = TimeValue.of(23, 59, 59);

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourWheel = addWheel();
        hourLabelView = addLabel();
        minuteWheel = addWheel();
        minuteLabelView = addLabel();
        secondWheel = addWheel();
        secondLabelView = addLabel();
        hourWheel.setOnValueChangedListener((picker, oldValue, newValue) -> fillMinutes());
        setRange(start, end, null);
    }

    /** Sets the range, then selects the default (the start when null). */
    public void setRange(TimeValue startValue, TimeValue endValue, TimeValue defaultValue) {
        start = startValue;
        end = endValue;
        hourWheel.setData(numbers(start.hour, end.hour), 0);
        fillMinutes();
        // Unlike AndroidPicker, this second wheel does not follow the chosen hour and minute. It
        // only spans from the smaller to the larger of the two range seconds.
        secondWheel.setData(numbers(Math.min(start.second, end.second), Math.max(start.second, end.second)), 0);
        if (defaultValue != null) {
            setDefaultValue(defaultValue);
        }
    }

    public void setDefaultValue(TimeValue value) {
        // The second wheel keeps its position, because value.second is ignored here, unlike
        // AndroidPicker, which selects it too.
        hourWheel.setDefaultPosition(value.hour - start.hour);
        fillMinutes();
        minuteWheel.setDefaultPosition(value.minute - minMinute());
    }

    public TextView getHourLabelView() {
        return hourLabelView;
    }

    public TextView getMinuteLabelView() {
        return minuteLabelView;
    }

    public int getSelectedHour() {
        return (Integer) hourWheel.getCurrentItem();
    }

    public int getSelectedMinute() {
        return (Integer) minuteWheel.getCurrentItem();
    }

    public int getSelectedSecond() {
        return (Integer) secondWheel.getCurrentItem();
    }

    private int minMinute() {
        return getSelectedHour() == start.hour ? start.minute : 0;
    }

    private void fillMinutes() {
        int max = getSelectedHour() == end.hour ? end.minute : 59;
        minuteWheel.setData(numbers(minMinute(), max), 0);
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }
}
