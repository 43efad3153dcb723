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

/**
 * Spaces grid items with one divider drawable and paints it below and to the right of each child.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public DividerItemDecoration(Context context) {
        this.divider = ContextCompat.getDrawable(context, R.drawable.divider_shape_height_twenty);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int dividerHeight = divider.getIntrinsicHeight();
        int dividerWidth = divider.getIntrinsicWidth();

        RecyclerView.LayoutManager elm = parent.getLayoutManager();
        // Stays -1 for other layout managers. The instanceof checks below then fail, so no edge
        // flags are set. A zero value would make the division and modulo throw.
        int spanCount = -1;
        if (elm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) elm).getSpanCount();
        } else if (elm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) elm).getSpanCount();
        }

        int childCount = parent.getAdapter().getItemCount();
        int nthTerm = itemPosition;
        
        RecyclerView.LayoutManager elm1 = parent.getLayoutManager();
        // When e is 1, the same rules apply as for GridLayoutManager. Otherwise, every position
        // below childCount counts as left.
        boolean isLeft = (elm1 instanceof GridLayoutManager && (nthTerm % spanCount == 0)) ||
                (elm1 instanceof StaggeredGridLayoutManager && (((StaggeredGridLayoutManager) elm1).getOrientation() == 1 ? nthTerm % spanCount == 0 : nthTerm < childCount));

        RecyclerView.LayoutManager elm2 = parent.getLayoutManager();
        // With e not 1 and 7 items in 3 spans, positions 6 and up count as right.
        boolean isRight = (elm2 instanceof GridLayoutManager && ((nthTerm + 1) % spanCount == 0)) ||
                (elm2 instanceof StaggeredGridLayoutManager && (((StaggeredGridLayoutManager) elm2).getOrientation() == 1 ? (nthTerm + 1) % spanCount == 0 : nthTerm >= childCount - childCount % spanCount));

        RecyclerView.LayoutManager elm3 = parent.getLayoutManager();
        // Number of rows, rounded up: 7 items in 3 spans gives 3 rows.
        int temp = childCount / spanCount + (childCount % spanCount == 0 ? 0 : 1);
        boolean isTop = (elm3 instanceof GridLayoutManager && nthTerm < spanCount) ||
                (elm3 instanceof StaggeredGridLayoutManager && (((StaggeredGridLayoutManager) elm3).getOrientation() == 1 ? nthTerm < spanCount : nthTerm % spanCount == 0));

        RecyclerView.LayoutManager elm4 = parent.getLayoutManager();
        // With 7 items in 3 spans, positions 6 and up count as bottom.
        boolean isBottom = (elm4 instanceof GridLayoutManager && nthTerm >= (temp - 1) * spanCount) ||
                (elm4 instanceof StaggeredGridLayoutManager && (((StaggeredGridLayoutManager) elm4).getOrientation() == 1 ? nthTerm >= (temp - 1) * spanCount : (nthTerm + 1) % spanCount == 0));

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
        // Horizontal strips under each child, widened by the divider width so they meet the
        // vertical strips.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View title = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) title.getLayoutParams();
            
            int left = title.getLeft() - layoutParams.leftMargin;
            int right = title.getRight() + layoutParams.rightMargin;
            int top = title.getBottom() + layoutParams.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }

        int childCount2 = parent.getChildCount();
        for (int i = 0; i < childCount2; i++) {
            View section = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) section.getLayoutParams();

            // Vertical strips along the right edge of each child, covering its height including
            // margins.
            int top = section.getTop() - layoutParams.topMargin;
            int bottom2 = section.getBottom() + layoutParams.bottomMargin;
            int left = section.getRight() + layoutParams.rightMargin;
            int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom2);
            divider.draw(c);
        }
    }
}
