package com.zalverio.audio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import app.ui.widgets.FlingRunnable;
import app.ui.widgets.TouchMode;

/**
 * A list row whose first child (the content) slides left by up to the width of its second child
 * (the menu), which sits to the content's right. scrollOffset is 0 when closed and
 * -maxScrollOffset when open; SwipeTouchHelper drives it from the list's touches.
 */
public class SwipeItemLayout extends ViewGroup {
    public static final Interpolator interpolator = input -> {
        float t = input - 1.0f;
        return t * t * t * t * t + 1.0f;
    };
    public int scrollOffset;
    public int maxScrollOffset;
    public TouchMode touchMode = TouchMode.RESET;
    public final FlingRunnable flingRunnable;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingRunnable = new FlingRunnable(this, context);
    }

    /**
     * The topmost child of parent under (x, y), or null.
     */
    public static View findChildUnder(ViewGroup parent, int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public TouchMode getTouchMode() {
        return touchMode;
    }

    /**
     * Leaving FLING stops the running animation; the row is laid out again at its offset.
     */
    public void setTouchMode(TouchMode mode) {
        if (touchMode == TouchMode.FLING && mode != TouchMode.FLING) {
            flingRunnable.abort();
            requestLayout();
        }
        touchMode = mode;
    }

    /**
     * Moves the content by dx, kept within the menu's width. True when dx went past an end.
     */
    public boolean trackScroll(int dx) {
        int target = scrollOffset + dx;
        int offset = Math.max(-maxScrollOffset, Math.min(0, target));
        if (offset != scrollOffset) {
            scrollOffset = offset;
            requestLayout();
        }
        return offset != target;
    }

    public void close() {
        if (scrollOffset != 0) {
            setTouchMode(TouchMode.RESET);
            flingRunnable.startFling(scrollOffset, 0);
        }
    }

    /**
     * A drag that is cancelled settles like a release without speed.
     */
    public void cancelTouch() {
        if (touchMode == TouchMode.DRAG) {
            fling(0);
        } else if (touchMode == TouchMode.TAP) {
            touchMode = TouchMode.RESET;
        }
    }

    /**
     * A fast release opens (to the left) or closes (to the right); a slow one settles on the
     * nearer end.
     */
    public void fling(int velocityX) {
        int target;
        if (Math.abs(velocityX) > flingRunnable.minFlingVelocity) {
            target = velocityX > 0 ? 0 : -maxScrollOffset;
        } else {
            target = -scrollOffset > maxScrollOffset / 2 ? -maxScrollOffset : 0;
        }
        if (target == scrollOffset) {
            setTouchMode(TouchMode.RESET);
        } else {
            flingRunnable.startFling(scrollOffset, target);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // The content takes the full width, the menu its own; both then get the taller height.
        for (int pass = 0; pass < 2; pass++) {
            int heightSpec = pass == 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(width, i == 0 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST), heightSpec);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        maxScrollOffset = getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), getHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        flingRunnable.abort();
    }
}
