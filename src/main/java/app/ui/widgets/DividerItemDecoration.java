/*
 * Item decoration that spaces RecyclerView cells and draws divider strips between them from one
 * drawable, whose intrinsic width and height set both the gap sizes and the strip thickness.
 * getItemOffsets uses the item position and span count to decide whether a cell sits in the
 * leading column or the first row, and leaves out its left or top gap only in those cases. onDraw
 * paints a strip below and a strip to the right of each attached child. Span count is read only
 * from grid and staggered grid managers.
 */
package app.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalverio.audio.R;

import androidx.core.content.ContextCompat;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Shared by both methods: its intrinsic height is the horizontal gap and strip thickness, and
     * its intrinsic width is the vertical one.
     */
    public final Drawable divider;

    public DividerItemDecoration(Context context) {
        this.divider = ContextCompat.getDrawable(context, R.drawable.divider_shape_height_twenty);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int dividerHeight = divider.getIntrinsicHeight();
        int dividerWidth = divider.getIntrinsicWidth();

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Stays -1 for any other layout manager. Each position check below is guarded by an
        // instanceof test, so all of them are false and every item gets both a left and a top gap.
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        // Counts adapter items rather than attached views, so the RecyclerView must already have
        // an adapter set.
        int childCount = parent.getAdapter().getItemCount();

        // When VERTICAL, the same rules apply as for GridLayoutManager. Otherwise, every position
        // below childCount counts as left.
        boolean isLeft = (layoutManager instanceof GridLayoutManager && (itemPosition % spanCount == 0)) ||
                (layoutManager instanceof StaggeredGridLayoutManager && (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL ? itemPosition % spanCount == 0 : itemPosition < childCount));

        // HORIZONTAL, with 7 items in 3 spans, positions 6 and up count as right.
        boolean isRight = (layoutManager instanceof GridLayoutManager && ((itemPosition + 1) % spanCount == 0)) ||
                (layoutManager instanceof StaggeredGridLayoutManager && (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL ? (itemPosition + 1) % spanCount == 0 : itemPosition >= childCount - childCount % spanCount));

        int rowCount = childCount / spanCount + (childCount % spanCount == 0 ? 0 : 1);
        // For a grid with 3 spans, positions 0 to 2 are top and get no top gap. Position 4 gives 4
        // % 3 = 1, so it is neither left nor top and receives the divider width on its left and
        // the divider height above.
        boolean isTop = (layoutManager instanceof GridLayoutManager && itemPosition < spanCount) ||
                (layoutManager instanceof StaggeredGridLayoutManager && (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL ? itemPosition < spanCount : itemPosition % spanCount == 0));

        boolean isBottom = (layoutManager instanceof GridLayoutManager && itemPosition >= (rowCount - 1) * spanCount) ||
                (layoutManager instanceof StaggeredGridLayoutManager && (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL ? itemPosition >= (rowCount - 1) * spanCount : (itemPosition + 1) % spanCount == 0));

        // Right and bottom edges never get an offset
        outRect.set(
                isLeft ? 0 : dividerWidth,
                isTop ? 0 : dividerHeight,
                0,
                0
        );
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            
            // Horizontal strip: spans the child including its side margins, starts just below its
            // bottom margin and is one divider height tall.
            int left = child.getLeft() - layoutParams.leftMargin;
            int right = child.getRight() + layoutParams.rightMargin;
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            // Widening by the divider width lets this strip reach under the vertical strip drawn
            // to the right of the same child, so the corner between them is filled.
            divider.setBounds(left, top, right + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }

        int childCount2 = parent.getChildCount();
        for (int i = 0; i < childCount2; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Vertical strip: covers the child's full height including margins, sits just past its
            // right margin and is one divider width wide.
            int top = child.getTop() - layoutParams.topMargin;
            int bottom = child.getBottom() + layoutParams.bottomMargin;
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
