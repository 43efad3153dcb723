// Stand-in for AndroidPicker's LinkageWheelLayout (not served by Maven): three wheels, each listing the children of the one before.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * setData must precede wheel changes, as listeners read provider; moving the first wheel resets
 * the second to position 0 and refills the third, moving the second refills only the third.
 */
public class LinkageWheelLayout extends BaseWheelLayout {
    private final WheelView firstWheel;
    private final WheelView secondWheel;
    private final WheelView thirdWheel;
    /** The loading view, shown while the data is read. */
    public final ProgressBar loadingView;
    private LinkageProvider provider;

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        addView(loadingView);
        firstWheel = addWheel();
        secondWheel = addWheel();
        thirdWheel = addWheel();
        firstWheel.setOnValueChangedListener((picker, oldValue, newValue) -> fillSecond());
        secondWheel.setOnValueChangedListener((picker, oldValue, newValue) -> fillThird());
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheel.setData(provider.provideFirstData(), 0);
        fillSecond();
    }

    public WheelView getFirstWheelView() {
        return firstWheel;
    }

    public WheelView getSecondWheelView() {
        return secondWheel;
    }

    public WheelView getThirdWheelView() {
        return thirdWheel;
    }

    private void fillSecond() {
        secondWheel.setData(provider.linkageSecondData(firstWheel.getCurrentPosition()), 0);
        fillThird();
    }

    private void fillThird() {
        thirdWheel.setData(provider.linkageThirdData(firstWheel.getCurrentPosition(), secondWheel.getCurrentPosition()), 0);
    }
}
