/*
 * Lays out its two children by hand, records where the main view sits when closed, and lets a
 * ViewDragHelper move only the main view between that left edge and one secondary-view width
 * further left. open and close either jump there at once or start a helper slide that
 * computeScroll advances each frame. The helper's idle callback then turns the final position back
 * into a closed or open state. The last requested position is kept in openOnLayout and reapplied
 * on every layout, so a relayout snaps the row back to it.
 */
package com.email.outlookmail.hotmail.ui.customview.swipereveallayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose main view (second child) slides left to reveal the secondary view (first child,
 * laid out at the right edge). Every change of the drag state goes to the DragStateChangeListener;
 * states are those ViewBinderHelper stores: 0 closed, 1 closing, 2 open, 3 opening, 4 dragging.
 */
public class SwipeRevealLayout extends FrameLayout {
    private static final int STATE_CLOSE = 0;
    private static final int STATE_CLOSING = 1;
    private static final int STATE_OPEN = 2;
    private static final int STATE_OPENING = 3;
    private static final int STATE_DRAGGING = 4;

    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    /**
     * Reports capture, clamping, release and drag-state changes back through dragCallback.
     */
    private final ViewDragHelper dragHelper;
    private final int minFlingVelocity;
    /**
     * The main view's bounds in the closed position, taken from each layout; the open position is
     * the same rectangle moved left by the secondary view's width.
     */
    private final Rect rectMainClose = new Rect();
    private View mainView;
    private View secondaryView;
    private int state = STATE_CLOSE;
    /** What the next layout shows: the last open/close asked for. */
    private boolean openOnLayout;
    /**
     * Set by abort and cleared by the next animated move or new capture; while it is set, setState
     * changes the state without telling the listener.
     */
    private boolean aborted;
    private boolean lockDrag;
    /**
     * Counts layout passes with two children; shouldRequestLayout is true until two have run.
     */
    private int layoutCount;
    private DragStateChangeListener dragStateChangeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, dragCallback);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    /** Whether the layout is still too new for its open/close rectangles to be known. */
    public boolean shouldRequestLayout() {
        return layoutCount < 2;
    }

    /** Stops a running slide without telling the listener of its end. */
    public void abort() {
        aborted = true;
        dragHelper.abort();
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private void moveTo(boolean open, boolean animation) {
        openOnLayout = open;
        // Before the first layout there is nothing to move, so the request is only remembered, and
        // onLayout applies it.
        if (mainView == null) {
            return;
        }
        int left = open ? openLeft() : rectMainClose.left;
        // A jump goes through abort, so the new state is stored without a listener call.
        if (!animation) {
            abort();
            state = open ? STATE_OPEN : STATE_CLOSE;
            mainView.offsetLeftAndRight(left - mainView.getLeft());
        } else {
            aborted = false;
            // smoothSlideViewTo returns false when the view is already at the target, so the final
            // state is set at once instead of an opening or closing one.
            if (dragHelper.smoothSlideViewTo(mainView, left, rectMainClose.top)) {
                setState(open ? STATE_OPENING : STATE_CLOSING);
            } else {
                setState(open ? STATE_OPEN : STATE_CLOSE);
            }
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void setState(int newState) {
        int previous = state;
        state = newState;
        if (dragStateChangeListener != null && !aborted && previous != state) {
            dragStateChangeListener.onDragStateChanged(state);
        }
    }

    private int openLeft() {
        // With the closed left at 0 and a 200px secondary view, the open left is -200.
        return rectMainClose.left - secondaryView.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With fewer than two children the views stay unset and touches fall through to
        // FrameLayout.
        if (getChildCount() < 2) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        secondaryView = getChildAt(0);
        mainView = getChildAt(1);
        int l = getPaddingLeft();
        int t = getPaddingTop();
        int r = right - left - getPaddingRight();
        mainView.layout(l, t, l + mainView.getMeasuredWidth(), t + mainView.getMeasuredHeight());
        // The secondary view is pinned to the right padding edge, under the right part of the main
        // view, so sliding the main view left uncovers it.
        secondaryView.layout(r - secondaryView.getMeasuredWidth(), t, r, t + secondaryView.getMeasuredHeight());
        rectMainClose.set(mainView.getLeft(), mainView.getTop(), mainView.getRight(), mainView.getBottom());
        // Applied without animation on every layout, so a relayout cuts a running slide short.
        if (openOnLayout) {
            open(false);
        } else {
            close(false);
        }
        layoutCount++;
    }

    @Override
    public void computeScroll() {
        // Advances the slide started by smoothSlideViewTo one frame at a time and asks for another
        // frame until it settles.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // lockDrag or a missing main view leaves the gesture to the children and to FrameLayout.
        return !lockDrag && mainView != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || mainView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            aborted = false;
            // mainView is captured directly, whichever child was touched; returning false keeps
            // the helper from also capturing the touched child itself.
            if (!lockDrag) {
                // a drag that starts on the revealed secondary view moves the main view as well
                dragHelper.captureChildView(mainView, pointerId);
            }
            return false;
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            if (getParent() != null) {
                // Keeps a scrolling parent, such as a list, from taking over the gesture once the
                // row is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // With the closed left at 0 and a 200px secondary view, a drag to -260 stays at -200
            // and one to 40 stays at 0.
            return Math.max(openLeft(), Math.min(left, rectMainClose.left));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the helper treat horizontal movement past the touch slop as a
            // drag.
            return secondaryView.getWidth();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // A fling left faster than the system minimum opens the row and a fling right closes
            // it, whatever the position.
            if (xvel <= -minFlingVelocity) {
                open(true);
            } else if (xvel >= minFlingVelocity) {
                close(true);
            } else {
                // released past half of the secondary view: open
                moveTo(mainView.getLeft() < rectMainClose.left - secondaryView.getWidth() / 2, true);
            }
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // SETTLING is ignored, so the opening or closing state set by moveTo lasts until the
            // slide ends.
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setState(STATE_DRAGGING);
            } else if (dragState == ViewDragHelper.STATE_IDLE) {
                // At idle only the exact closed left counts as closed; any other resting position
                // is reported as open.
                setState(mainView.getLeft() == rectMainClose.left ? STATE_CLOSE : STATE_OPEN);
            }
        }
    };
}
