/*
 * Checks the swipe row's settle rule with Robolectric. A device row is inflated, measured at
 * exactly 480 px wide and laid out, so its menu width is known. The row is then dragged one pixel
 * past half that width and released with no velocity, and the main looper runs until the row rests
 * fully open. A close then brings the offset back to zero.
 */
package com.zalverio.audio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalverio.audio.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.widgets.TouchMode;

@RunWith(RobolectricTestRunner.class)
public class SwipeItemLayoutTest {

    /** A device row dragged past half its menu settles open; closing it slides it back. */
    @Test
    public void rowSettlesOpenPastHalfAndCloses() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        SwipeItemLayout row = (SwipeItemLayout) LayoutInflater.from(activity).inflate(R.layout.item_device, null, false);
        activity.setContentView(row);
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 480, row.getMeasuredHeight());
        int menuWidth = row.maxScrollOffset;
        assertTrue(menuWidth > 0);

        row.setTouchMode(TouchMode.DRAG);
        // With a menu 200 px wide the drag is -101, one pixel past half. The negative sign is the
        // opening direction, as the -menuWidth expected below shows.
        row.trackScroll(-(menuWidth / 2 + 1));
        row.fling(0);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(-menuWidth, row.scrollOffset);

        row.close();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(0, row.scrollOffset);
    }
}
