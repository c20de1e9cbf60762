package com.email.outlookmail.hotmail.ui.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

/**
 * The indeterminate bar HorizontalRefreshLayout draws along its top edge: while running, bands of
 * the four scheme colours grow from the centre outwards one after another; after stop() the bar
 * clears from the centre out and then draws nothing. It is drawn by its parent view, which it
 * invalidates for the next frame while there is something to animate.
 */
final class HorizontalProgressBar {
    private static final int CYCLE_MS = 2000;
    private static final int FINISH_MS = 1000;
    private static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private final View parent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final int[] colors = {0xFF0078D4, 0xFF1565C0, 0xFF42A5F5, 0xFF0D47A1};
    private boolean running;
    private long startTime;
    private long finishTime;

    HorizontalProgressBar(View parent) {
        this.parent = parent;
    }

    void setColorScheme(int color1, int color2, int color3, int color4) {
        colors[0] = color1;
        colors[1] = color2;
        colors[2] = color3;
        colors[3] = color4;
    }

    void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    void start() {
        if (!running) {
            running = true;
            finishTime = 0;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            parent.postInvalidate();
        }
    }

    void stop() {
        if (running) {
            running = false;
            finishTime = AnimationUtils.currentAnimationTimeMillis();
            parent.postInvalidate();
        }
    }

    void draw(Canvas canvas) {
        if (!running && finishTime == 0 || bounds.isEmpty()) {
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        float cx = bounds.exactCenterX();
        float gap = 0;
        if (!running) {
            long finishing = now - finishTime;
            if (finishing >= FINISH_MS) {
                finishTime = 0;
                return;
            }
            // the cleared gap widens from the centre until the bar is gone
            gap = bounds.width() / 2f * INTERPOLATOR.getInterpolation(finishing / (float) FINISH_MS);
        }
        drawBands(canvas, now, bounds.left, cx - gap);
        drawBands(canvas, now, cx + gap, bounds.right);
        ViewCompat.postInvalidateOnAnimation(parent, bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    private void drawBands(Canvas canvas, long now, float left, float right) {
        int save = canvas.save();
        canvas.clipRect(left, bounds.top, right, bounds.bottom);
        long elapsed = now - startTime;
        int quarter = (int) (elapsed % CYCLE_MS * 4 / CYCLE_MS);
        float progress = elapsed % (CYCLE_MS / 4) / (CYCLE_MS / 4f);
        // the colour the previous band laid down is the background of the next one
        if (elapsed >= CYCLE_MS / 4) {
            canvas.drawColor(colors[(quarter + 3) % 4]);
        }
        paint.setColor(colors[quarter]);
        float cx = bounds.exactCenterX();
        float half = bounds.width() / 2f * INTERPOLATOR.getInterpolation(progress);
        canvas.drawRect(cx - half, bounds.top, cx + half, bounds.bottom, paint);
        canvas.restoreToCount(save);
    }
}
