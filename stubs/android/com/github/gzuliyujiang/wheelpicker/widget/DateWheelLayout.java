// Stand-in for AndroidPicker's DateWheelLayout (not served by Maven): year, month and day wheels up to today.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Years run from current year minus 100 to current year, last selected; a year or month change
 * refills days, clamping position, so day 31 becomes 28 in 28-day February.
 */
public class DateWheelLayout extends BaseWheelLayout {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> years = numbers(year - 100, year);
        yearWheel.setData(years, years.size() - 1);
        monthWheel.setData(numbers(1, 12), 0);
        yearWheel.setOnValueChangedListener((picker, oldValue, newValue) -> fillDays());
        monthWheel.setOnValueChangedListener((picker, oldValue, newValue) -> fillDays());
        fillDays();
    }

    public int getSelectedYear() {
        return (Integer) yearWheel.getCurrentItem();
    }

    public int getSelectedMonth() {
        return (Integer) monthWheel.getCurrentItem();
    }

    public int getSelectedDay() {
        return (Integer) dayWheel.getCurrentItem();
    }

    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getSelectedYear(), getSelectedMonth() - 1, 1);
        int position = dayWheel.getValue();
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(numbers(1, days), Math.min(position, days - 1));
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }
}
