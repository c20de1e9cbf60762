/*
 * Fade and circular-reveal animations for views, built on ViewCompat and framework animators.
 * crossFade starts fadeIn and fadeOut together with one duration. An AnimationCallback returns
 * true to take over, which skips the default drawing-cache toggling and, on fade-out, hiding the
 * view. The durations are in milliseconds and are public and non-final, so changing them affects
 * every later call made without an explicit duration.
 */
package com.email.outlookmail.hotmail.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class ViewAnimationHelper {
    /**
     * Default duration for the overloads that take none.
     */
    public static int SHORT_DURATION = 150;
    public static int LONG_DURATION = 400;

    public static void crossFade(View showView, View hideView) {
        crossFade(showView, hideView, SHORT_DURATION);
    }

    public static void crossFade(View showView, final View hideView, int duration) {
        fadeIn(showView, duration);
        fadeOut(hideView, duration);
    }

    public static void fadeIn(View view) {
        fadeIn(view, SHORT_DURATION);
    }

    public static void fadeIn(View view, int duration) {
        fadeInWithCallback(view, duration, null);
    }

    public static void fadeInWithCallback(View view, int duration, final AnimationCallback callback) {
        // The view is made visible at alpha 0 first, so a view that is already showing jumps to
        // transparent before it fades in.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0F);
        ViewPropertyAnimatorListener listener = null;
        if (callback != null) {
            listener = new ViewPropertyAnimatorListener() {
                public void onAnimationCancel(View view) {
                }

                public void onAnimationEnd(View view) {
                    // The drawing cache is turned off only when the callback does not handle the
                    // end.
                    if (!callback.onEnd(view)) {
                        view.setDrawingCacheEnabled(false);
                    }

                }

                public void onAnimationStart(View view) {
                    if (!callback.onStart(view)) {
                        view.setDrawingCacheEnabled(true);
                    }

                }
            };
        }

        // With no callback the listener is null, which also replaces any listener an earlier call
        // left on this view's animator.
        ViewCompat.animate(view).alpha(1.0F).setDuration(duration).setListener(listener);
    }

    public static void fadeOut(View view) {
        fadeOut(view, SHORT_DURATION);
    }

    public static void fadeOut(View view, int duration) {
        fadeOutWithCallback(view, duration, null);
    }

    public static void fadeOutWithCallback(View view, int duration, final AnimationCallback callback) {
        ViewCompat.animate(view).alpha(0.0F).setDuration(duration).setListener(new ViewPropertyAnimatorListener() {
            public void onAnimationCancel(View view) {
            }

            public void onAnimationEnd(View view) {
                if (callback == null || !callback.onEnd(view)) {
                    // Without a handling callback the view ends GONE at alpha 0, so it takes no
                    // layout space until fadeIn resets both.
                    view.setVisibility(View.GONE);
                    view.setDrawingCacheEnabled(false);
                }

            }

            public void onAnimationStart(View view) {
                if (callback == null || !callback.onStart(view)) {
                    view.setDrawingCacheEnabled(true);
                }

            }
        });
    }

    @TargetApi(21)
    public static void circularReveal(final View view, final AnimationCallback callback) {
        int offset = 24;
        // Converts 24 dp to pixels; e.g. at density 2 this is 48 px.
        offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) offset, view.getResources().getDisplayMetrics());
        // The reveal starts 24 dp from the right edge at half height, and the radius grows to the
        // larger side. For a 360x56 px view at density 2, the center is (312, 28) and the final
        // radius is 360. The view must already be laid out.
        int x = view.getWidth() - offset;
        int y = view.getHeight() / 2;
        float startRadius = 0.0F;
        float finalRadius = (float)Math.max(view.getWidth(), view.getHeight());
        Animator reveal = ViewAnimationUtils.createCircularReveal(view, x, y, startRadius, finalRadius);
        // Made visible before start so the reveal is seen. callback must be non-null, and its
        // return values are ignored here.
        view.setVisibility(View.VISIBLE);
        reveal.addListener(new AnimatorListenerAdapter() {
            public void onAnimationCancel(Animator animation) {
                callback.onCancel(view);
            }

            public void onAnimationEnd(Animator animation) {
                callback.onEnd(view);
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationStart(Animator animation) {
                callback.onStart(view);
            }
        });
        reveal.start();
    }

    /**
     * Return true from onStart or onEnd to skip the default actions of the fade methods;
     * circularReveal ignores every return value.
     */
    public interface AnimationCallback {
        boolean onCancel(View view);

        boolean onEnd(View view);

        boolean onStart(View view);
    }
}
