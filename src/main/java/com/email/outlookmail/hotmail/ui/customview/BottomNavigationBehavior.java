/*
 * CoordinatorLayout behavior that slides a bottom bar out of view as content scrolls down and back
 * in as it scrolls up. It does this by shifting the child's translationY, clamped between 0 and
 * its height. When a touch scroll or fling stops, the bar animates to fully shown or fully hidden,
 * whichever is nearer. It also anchors any Snackbar to the bar. The animator, the last scroll type
 * and the auto-hide flag are shared across these callbacks.
 */
package com.email.outlookmail.hotmail.ui.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class BottomNavigationBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Created lazily and reused, and cancelled whenever a new scroll starts so the user's drag is
     * not fought by a running animation.
     */
    private ValueAnimator animator;

    public BottomNavigationBehavior() {
    }

    private boolean autoHideEnabled = true;

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Type of the scroll that began the current gesture: 0 for touch, 1 for a fling that follows
     * it.
     */
    private int nestedScrollType;

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        // only react to vertical scrolling
        if (axes != 2) {
            // Axis value 2 is the vertical scroll axis.
            return false;
        }
        nestedScrollType = type;
        if (animator != null) {
            animator.cancel();
        }
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        if (!autoHideEnabled) {
            return;
        }
        // settle after a touch scroll, or once the following fling has ended
        if (nestedScrollType == 0 || type == 1) {
            // Example: height 56, translationY 30 is at least 28, so the bar finishes hiding to
            // 56. At 20 it springs back to 0.
            if (child.getTranslationY() >= child.getHeight() * 0.5f) {
                animateChildVisibility(child, false);
            } else {
                animateChildVisibility(child, true);
            }
        }
    }

    /**
     * Shows the bar at once by faking an upward pre-scroll of -1000 px. The clamp brings
     * translationY to 0 for any bar up to 1000 px tall. Auto-hide is switched off around the call,
     * which also cancels any settle animation that could move it again. The flag is restored
     * afterwards.
     */
    public void showChild(CoordinatorLayout coordinatorLayout, V child) {
        int[] unused = new int[2];
        boolean autoHide = this.autoHideEnabled;
        if (autoHide) {
            setAutoHideEnabled(false);
        }
        onNestedPreScroll(coordinatorLayout, child, null, 0, -1000, unused, 0);
        if (autoHide) {
            setAutoHideEnabled(true);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Downward content scroll (dy > 0) pushes the bar further off-screen. Example: height 56,
        // translation 40, dy 30 gives 70, which is clamped to 56.
        child.setTranslationY(Math.max(0, Math.min(child.getHeight(), child.getTranslationY() + dy)));
    }

    /**
     * Also resets the scroll type and drops the animator, so the next settle builds a fresh one.
     */
    public void setAutoHideEnabled(boolean autoHideEnabled) {
        this.autoHideEnabled = autoHideEnabled;
        this.nestedScrollType = 0;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        // Used only as a hook to re-anchor the Snackbar. The dependency result still comes from
        // the base behavior.
        if (dependency instanceof Snackbar.SnackbarLayout) {
            adjustSnackbarPosition(child, (Snackbar.SnackbarLayout) dependency);
        }
        return super.layoutDependsOn(parent, child, dependency);
    }


    private void animateChildVisibility(final View child, boolean visible) {
        if (animator == null) {
            animator = new ValueAnimator();
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(150);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    child.setTranslationY((Float) animation.getAnimatedValue());
                }
            });
        } else {
            animator.cancel();
        }

        // 0 is fully visible and the child's height is fully pushed below its resting place.
        float targetTranslation = visible ? 0 : child.getHeight();

        // Starts from the current offset, so an interrupted settle continues smoothly instead of
        // jumping.
        animator.setFloatValues(child.getTranslationY(), targetTranslation);
        animator.start();
    }


    /**
     * Anchors the Snackbar to the bar's id and centers it horizontally. Layout params of any other
     * type are left untouched.
     */
    private void adjustSnackbarPosition(View bottomNavigation, Snackbar.SnackbarLayout snackBarLayout) {
        if (snackBarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackBarLayout.getLayoutParams();
            params.setAnchorId(bottomNavigation.getId());
            params.anchorGravity = Gravity.CENTER_HORIZONTAL;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            snackBarLayout.setLayoutParams(params);
        }
    }
}
