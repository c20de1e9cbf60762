/*
 * Stand-in for the swipe layout library (com.daimajia.swipe, not served by any registry here):
 * the plainest swipe row. The last child is the surface; the first child is revealed by a swipe
 * to the right, the second by a swipe to the left. Listeners hear onOpen/onClose.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);
        void onOpen(SwipeLayout layout);
        void onStartClose(SwipeLayout layout);
        void onClose(SwipeLayout layout);
        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);
        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    /**
     * No Middle state in this stub, unlike the library, whose Status also covers a row caught
     * part-way.
     */
    public enum Status {Open, Close}

    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean swipeEnabled = true;
    private View openedChild;
    private float downX;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() - 1; i++) getChildAt(i).setVisibility(GONE);
    }

    public void addSwipeListener(SwipeListener l) {
        listeners.add(l);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public Status getOpenStatus() {
        return openedChild == null ? Status.Close : Status.Open;
    }

    /** Shows the bottom view of the given index (0: swiped right, 1: swiped left). */
    public void open(int index) {
        if (getChildCount() < 2 || openedChild != null) return;
        openedChild = getChildAt(Math.min(index, getChildCount() - 2));
        openedChild.setVisibility(VISIBLE);
        // The surface is hidden here; the library drags it aside and reports onStartOpen and
        // onUpdate along the way, which this stub never sends.
        getChildAt(getChildCount() - 1).setVisibility(GONE);
        for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
    }

    public void open() {
        open(0);
    }

    public void close() {
        if (openedChild == null) return;
        openedChild.setVisibility(GONE);
        openedChild = null;
        getChildAt(getChildCount() - 1).setVisibility(VISIBLE);
        for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (openedChild != null) close();
            else if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) open(dx > 0 ? 0 : 1);
        }
        return true;
    }
}
