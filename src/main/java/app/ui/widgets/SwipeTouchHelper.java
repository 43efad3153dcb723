/*
 * Routes a RecyclerView's touch stream to swipeable SwipeItemLayout rows. onInterceptTouchEvent
 * picks the row under each ACTION_DOWN and closes a previously opened row when a new touch lands
 * elsewhere. It turns a mostly horizontal move past the touch slop into a DRAG whose per-event
 * deltas go to trackScroll, and on ACTION_UP a drag ends in fling with the tracked x velocity.
 * When it returns true, RecyclerView sends the rest of the gesture to onTouchEvent, which only
 * continues the drag. Both paths share the pointer id, reference point, velocity tracker and
 * current row, and both clear tracking on up or cancel.
 */
package app.ui.widgets;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalverio.audio.view.SwipeItemLayout;

public final class SwipeTouchHelper implements RecyclerView.OnItemTouchListener {

    /**
     * Minimum travel in pixels before a move can turn a tap into a horizontal drag.
     */
    public final int touchSlop;
    public final int maxFlingVelocity;

    /**
     * -1 means no pointer is tracked; it is set on down and reset by resetTracking.
     */
    public int activePointerId;
    /**
     * Reference point for the next delta. During a drag it moves to each new position, so every
     * trackScroll call gets only the distance since the previous event.
     */
    public float downX, downY;
    public VelocityTracker velocityTracker;
    /**
     * Whether RecyclerView's own intercept logic claimed the current gesture. Once true, moves
     * close the open row instead of dragging it.
     */
    public boolean intercepted;

    /**
     * Row touched by the latest gesture. It survives resetTracking, so the next down elsewhere can
     * close it.
     */
    public SwipeItemLayout currentItem;
    /**
     * Set around each nested call to RecyclerView.onInterceptTouchEvent, which in turn asks its
     * item touch listeners, this one included. The early return false keeps that call from
     * recursing.
     */
    public boolean dispatchingIntercept;

    public SwipeTouchHelper(FragmentActivity activity) {
        final ViewConfiguration configuration = ViewConfiguration.get(activity);
        this.touchSlop = configuration.getScaledTouchSlop();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        this.activePointerId = -1;
        this.intercepted = false;
        this.dispatchingIntercept = false;
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView view, MotionEvent event) {
        if (dispatchingIntercept) return false;

        boolean handled = false;

        final int action = event.getActionMasked();

        // Obtained lazily because resetTracking recycles the tracker and sets it to null at the
        // end of every gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                downX = event.getX();
                downY = event.getY();
                SwipeItemLayout newItem = null;
                boolean reset = false;
                boolean request = false;

                final View childView = SwipeItemLayout.findChildUnder(view, (int) downX, (int) downY);
                if (childView != null && childView instanceof SwipeItemLayout) {
                    newItem = (SwipeItemLayout) childView;
                } else {
                    reset = true;
                }

                // True only when the touch is on a row and that row is the one already tracked.
                if (!(reset || (currentItem == null || currentItem != newItem))) {
                    // Touch landed on the item already being tracked
                    if (currentItem != null) {
                        // Catching a row mid fling turns it straight into a drag and claims the
                        // event. An open row that is only tapped still asks the parent not to
                        // intercept, so the gesture stays here.
                        if (currentItem.getTouchMode() == TouchMode.FLING) {
                            currentItem.setTouchMode(TouchMode.DRAG);
                            handled = true;
                            request = true;
                        } else {
                            currentItem.setTouchMode(TouchMode.TAP);
                            if (currentItem.scrollOffset != 0) {
                                request = true;
                            }
                        }
                    }

                    if (request) {
                        final ViewParent parent = view.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                } else {
                    // Touch landed elsewhere: close the open item and track the new one
                    if (currentItem != null && currentItem.scrollOffset != 0) {
                        // Closing the previous row claims this down unless RecyclerView intercepts
                        // it below.
                        currentItem.close();
                        handled = true;
                        currentItem = null;
                    }
                    if (newItem != null) {
                        currentItem = newItem;
                        newItem.setTouchMode(TouchMode.TAP);
                    } else {
                        currentItem = null;
                    }
                }
                dispatchingIntercept = true;
                intercepted = view.onInterceptTouchEvent(event);
                dispatchingIntercept = false;
                // The event is claimed only when RecyclerView itself did not want it.
                handled = !intercepted && handled;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int movedIndex = event.findPointerIndex(activePointerId);
                if (movedIndex != -1) {
                    // RecyclerView has taken the gesture, so any open row is closed instead of
                    // dragged.
                    if (intercepted) {
                        if (currentItem != null && currentItem.scrollOffset != 0) {
                            currentItem.close();
                        }
                        break;
                    }

                    // Adding 0.5 before the int cast rounds non-negative coordinates to the
                    // nearest pixel, so 10.6 becomes 11.
                    final float moveX = (int) (event.getX(movedIndex) + 0.5f);
                    final float moveY = (int) (event.getY(movedIndex) + 0.5f);

                    int dx = (int) (moveX - downX);
                    int dy = (int) (moveY - downY);
                    final int adx = Math.abs(dx);
                    final int ady = Math.abs(dy);

                    final SwipeItemLayout item = currentItem;
                    if (item != null && !intercepted) {
                        if (item.getTouchMode() == TouchMode.TAP) {
                            // Only a move longer than the slop and more horizontal than vertical
                            // starts a drag. With touchSlop 8, a dx of 12 becomes 4, so the row
                            // does not jump by the slop distance.
                            if (adx > touchSlop && adx > ady) {
                                currentItem.setTouchMode(TouchMode.DRAG);
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                                if (dx > 0) {
                                    dx -= touchSlop;
                                } else {
                                    dx += touchSlop;
                                }
                            } else {
                                // Otherwise RecyclerView decides. If it intercepts, the row closes
                                // and later moves take the intercepted branch above.
                                dispatchingIntercept = true;
                                intercepted = view.onInterceptTouchEvent(event);
                                dispatchingIntercept = false;
                                if (intercepted) {
                                    if (currentItem != null) {
                                        currentItem.close();
                                    }
                                }
                            }
                        }

                        if (currentItem != null && currentItem.getTouchMode() == TouchMode.DRAG) {
                            downX = moveX;
                            downY = moveY;
                            currentItem.trackScroll(dx);
                            handled = true;
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (currentItem != null) {
                    currentItem.cancelTouch();
                }
                resetTracking();
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (currentItem != null && currentItem.getTouchMode() == TouchMode.DRAG) {
                    final VelocityTracker tracker = velocityTracker;
                    // Gives velocity in pixels per second, capped at maxFlingVelocity in either
                    // direction.
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final int velocityX = (int) tracker.getXVelocity(activePointerId);
                    currentItem.fling(velocityX);
                    handled = true;
                }
                resetTracking();
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new pointer becomes the active one, and the reference point moves to it so the
                // next delta does not jump.
                final int pointerIndex = event.getActionIndex();
                final int pointerId = event.getPointerId(pointerIndex);

                activePointerId = pointerId;
                downX = event.getX(pointerIndex);
                downY = event.getY(pointerIndex);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = event.getActionIndex();
                final int pointerId = event.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    // When the active pointer lifts, the pointer at index 0 takes over, or the one
                    // at index 1 if index 0 was lifted.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    downX = event.getX(newPointerIndex);
                    downY = event.getY(newPointerIndex);
                }
                break;
            }
        }

        return handled;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Clears per-gesture state and recycles the velocity tracker, leaving currentItem and its
     * touch mode as they are.
     */
    public void resetTracking() {
        intercepted = false;
        activePointerId = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Receives the rest of a gesture once onInterceptTouchEvent has returned true. Moves only
     * continue an existing DRAG, using unrounded x, and up or cancel end it as the intercept path
     * does.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        final int action = event.getActionMasked();
        final int pointerIndex = event.getActionIndex();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                final int movedIndex = event.findPointerIndex(activePointerId);
                if (movedIndex != -1) {
                    final float moveX = event.getX(movedIndex);
                    final float moveY = (int) event.getY(movedIndex);

                    final int dx = (int) (moveX - downX);
                    final SwipeItemLayout item = currentItem;

                    if (item != null && item.getTouchMode() == TouchMode.DRAG) {
                        downX = moveX;
                        downY = moveY;
                        currentItem.trackScroll(dx);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (currentItem != null) {
                    currentItem.cancelTouch();
                }
                resetTracking();
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (currentItem != null && currentItem.getTouchMode() == TouchMode.DRAG) {
                    final VelocityTracker tracker = velocityTracker;
                    tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final int velocityX = (int) tracker.getXVelocity(activePointerId);
                    currentItem.fling(velocityX);
                }
                resetTracking();
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                final int pointerId = event.getPointerId(pointerIndex);

                activePointerId = pointerId;
                downX = event.getX(pointerIndex);
                downY = event.getY(pointerIndex);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerId = event.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    downX = event.getX(newPointerIndex);
                    downY = event.getY(newPointerIndex);
                }
                break;
            }
        }
    }
}
