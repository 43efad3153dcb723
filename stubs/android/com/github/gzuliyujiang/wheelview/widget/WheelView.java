// Stand-in for AndroidPicker's WheelView (not served by Maven): one scrolling column of choices, on Android's NumberPicker.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Built on NumberPicker, this wheel wraps around once it holds more values than it shows, whereas
 * AndroidPicker's wheel does not loop unless cyclic is enabled.
 */
public class WheelView extends NumberPicker {
    private final List<Object> items = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> data, int position) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.max(0, Math.min(position, texts.length - 1)));
    }

    public void setDefaultPosition(int position) {
        setValue(Math.max(getMinValue(), Math.min(position, getMaxValue())));
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public Object getCurrentItem() {
        int position = getValue();
        return position < items.size() ? items.get(position) : null;
    }
}
