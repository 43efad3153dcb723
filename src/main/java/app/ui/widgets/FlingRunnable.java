/*
 * Animates a SwipeItemLayout's horizontal offset frame by frame with a Scroller, reposting itself
 * for each animation frame. startFling puts the layout in FLING mode and starts a 400 ms scroll.
 * Each run feeds the scroller position to trackScroll. When trackScroll returns true the animation
 * stops and the touch mode is reset. When the scroll ends, the mode is reset, any remaining offset
 * is set fully open or closed, and another frame is posted.
 */
package app.ui.widgets;

import android.content.Context;
import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.zalverio.audio.view.SwipeItemLayout;

import androidx.core.view.ViewCompat;

public final class FlingRunnable implements Runnable {

    public final SwipeItemLayout layout;
    public final Scroller scroller;
    /**
     * True when the fling heads toward a smaller x than the one it started from.
     */
    public boolean reversed;
    public boolean aborted;

    public final int minFlingVelocity;

    public FlingRunnable(SwipeItemLayout layout, Context context) {
        this.layout = layout;
        this.scroller = new Scroller(context, SwipeItemLayout.interpolator);
        this.aborted = false;
        this.reversed = false;
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Can be called repeatedly. run checks the flag first, so a frame already queued before abort
     * does nothing.
     */
    public void abort() {
        if (!aborted) {
            aborted = true;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
                layout.removeCallbacks(this);
            }
        }
    }

    public void startFling(int currentX, int targetX) {
        if (currentX != targetX) {
            Log.e("scroll - startX - endX", currentX + " " + targetX);
            layout.setTouchMode(TouchMode.FLING);
            aborted = false;
            reversed = targetX < currentX;
            scroller.startScroll(currentX, 0, targetX - currentX, 0, 400);

            ViewCompat.postOnAnimation(layout, this);
        }
    }

    @Override
    public void run() {
        Log.e("abort", Boolean.toString(aborted));
        if (aborted) return;

        final Scroller scroller = this.scroller;
        final boolean finish = !scroller.computeScrollOffset();
        final int finishX = scroller.getCurrX();
        Log.e("curX", finishX + "");
        // Passes only the distance still to cover, which is the scroller position minus the
        // layout's current offset, so the offset ends on the scroller's value.
        final boolean consumed = layout.trackScroll(finishX - layout.scrollOffset);

        if (!finish && !consumed) {
            ViewCompat.postOnAnimation(layout, this);
            return;
        }

        if (consumed) {
            layout.removeCallbacks(this);
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            layout.setTouchMode(TouchMode.RESET);
        }

        if (finish) {
            layout.setTouchMode(TouchMode.RESET);

            final int offset = layout.scrollOffset;
            if (offset != 0) {
                // Snap open or closed depending on how far the item is revealed
                if (Math.abs(offset) > layout.maxScrollOffset / 2) {
                    layout.scrollOffset = -layout.maxScrollOffset;
                } else {
                    layout.scrollOffset = 0;
                }

                ViewCompat.postOnAnimation(layout, this);
            }
        }

    }
}
