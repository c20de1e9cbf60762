/*
 * Checks swipe-reveal rows and the helper that binds them to string ids. With open-only-one set,
 * dragging one row open closes the row already open, and the saved state bundle records each id's
 * state. Rebinding a recycled row to another id shows that id's state, and a locked id ignores
 * drags until it is unlocked. Rows are real views in a LinearLayout set as an activity's content,
 * so they get laid out, and the main looper is idled so layout and scrolling run. Positions are
 * read from the main view's left edge: 0 when closed, -100 when open.
 */
package com.email.outlookmail.hotmail.ui.customview.swipereveallayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwipeRevealLayoutTest {
    /**
     * One container from a started activity holds every row of a test, so all rows share a
     * laid-out parent.
     */
    private final LinearLayout list = new LinearLayout(Robolectric.setupActivity(Activity.class));

    /** A 300 x 50 row whose secondary view is 100 wide; the main view's left is -100 when open. */
    private SwipeRevealLayout row() {
        SwipeRevealLayout row = new SwipeRevealLayout(list.getContext());
        // Child 0 is the 100-wide secondary view and child 1 is the 300-wide main view, so opening
        // slides the main view left by 100.
        row.addView(new View(row.getContext()), 100, 50);
        row.addView(new View(row.getContext()), 300, 50);
        list.addView(row, 300, 50);
        // The container becomes the content view only for the first row; later rows are just
        // appended to it.
        if (list.getParent() == null) {
            ((Activity) list.getContext()).setContentView(list);
        }
        // Running the pending layout pass gives the row real bounds before any swipe or open.
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private static int mainLeft(SwipeRevealLayout row) {
        // Child 1 is the main view, the second one added in row().
        return row.getChildAt(1).getLeft();
    }

    private static void settle(SwipeRevealLayout... rows) {
        // Advances the looper clock one second so scroll animations can run out. It then calls
        // computeScroll on each row to apply the final positions, and idles again for the layout
        // that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (SwipeRevealLayout row : rows) {
            row.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag from x=250 to x=150 and release, slow enough to be no fling. */
    private static void swipeLeft(SwipeRevealLayout row) {
        // Events are 200 ms apart, 1000 ms in total for 100 px of travel, which keeps the velocity
        // low. The 100 px travel equals the secondary view's width.
        long t = SystemClock.uptimeMillis();
        float[] xs = {250, 230, 200, 170, 150};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 200L, action, xs[i], 25, 0);
            row.dispatchTouchEvent(e);
            e.recycle();
        }
        // UP is sent at the last position, so the release is judged by distance travelled rather
        // than by a fling.
        MotionEvent up = MotionEvent.obtain(t, t + xs.length * 200L, MotionEvent.ACTION_UP, 150, 25, 0);
        row.dispatchTouchEvent(up);
        up.recycle();
    }

    @Test
    public void swipingOneRowOpenClosesTheRowThatWasOpen() {
        ViewBinderHelper helper = new ViewBinderHelper();
        helper.setOpenOnlyOne(true);
        SwipeRevealLayout a = row();
        SwipeRevealLayout b = row();
        helper.bind(a, "a");
        helper.bind(b, "b");

        helper.openLayout("a");
        settle(a);
        assertEquals(-100, mainLeft(a));

        // b is opened by a real drag, not by openLayout, so closing a must follow from the drag
        // path.
        swipeLeft(b);
        settle(a, b);
        assertEquals(0, mainLeft(a));
        assertEquals(-100, mainLeft(b));

        Bundle saved = new Bundle();
        helper.saveStates(saved);
        // The states sit in a nested bundle under this key, one int per id. Here the closed id a
        // reads 0 and the open id b reads 2.
        Bundle states = saved.getBundle("ViewBinderHelper_Bundle_Map_Key");
        assertEquals(0, states.getInt("a"));
        assertEquals(2, states.getInt("b"));

        helper.closeLayout("b");
        settle(b);
        assertEquals(0, mainLeft(b));
    }

    @Test
    public void aRecycledRowShowsTheStateAndLockOfTheIdItIsBoundTo() {
        ViewBinderHelper helper = new ViewBinderHelper();
        SwipeRevealLayout row = row();
        helper.bind(row, "x");
        helper.openLayout("x");
        settle(row);

        // No settle runs before the check, so rebinding to y must show y's closed state
        // immediately, not by animating away x's open state.
        helper.bind(row, "y");
        assertEquals(0, mainLeft(row));
        helper.bind(row, "x");
        assertEquals(-100, mainLeft(row));

        // The lock is set before binding, and binding must carry it onto the row, so the next drag
        // leaves the row at 0.
        helper.lock("y");
        helper.bind(row, "y");
        swipeLeft(row);
        settle(row);
        assertEquals(0, mainLeft(row));
        helper.unlock("y");
        swipeLeft(row);
        settle(row);
        assertEquals(-100, mainLeft(row));
    }
}
