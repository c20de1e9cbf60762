/*
 * View that draws a thin horizontal progress bar across its top edge. Drawing and animation are
 * handed to a HorizontalProgressBar. setRefreshing starts it or stops it only when the state
 * actually changes. The bar's height is fixed at 4 dp and its width follows the view's width on
 * every layout.
 */
package com.email.outlookmail.hotmail.ui.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class HorizontalRefreshLayout extends View {

    /**
     * Styleable list holding only android:enabled, so the flag can be read from XML.
     */
    private final static int[] ENABLED_ATTRS = new int[]{android.R.attr.enabled};
    /**
     * Height of the progress bar (in dp)
     */
    private static final float DEFAULT_CIRCLE_DIAMETER_DP = 4f;

    private boolean refreshing = false;

    private HorizontalProgressBar progressDrawable;
    private int refreshHeight;

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Makes sure draw runs, since the progress bar is painted there.
        setWillNotDraw(false);
        progressDrawable = new HorizontalProgressBar(this);

        // Converts 4 dp to pixels, truncated. For example, density 2.75 gives 11 px.
        refreshHeight = (int) (DEFAULT_CIRCLE_DIAMETER_DP * getResources().getDisplayMetrics().density);
        final TypedArray a = context.obtainStyledAttributes(attrs, ENABLED_ATTRS);
        // Enabled when the attribute is absent.
        setEnabled(a.getBoolean(0, true));
        a.recycle();
    }

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setColorSchemeResources(int colorRes1, int colorRes2, int colorRes3, int colorRes4) {
        final Resources res = getResources();
        final int color1 = res.getColor(colorRes1);
        final int color2 = res.getColor(colorRes2);
        final int color3 = res.getColor(colorRes3);
        final int color4 = res.getColor(colorRes4);
        progressDrawable.setColorScheme(color1, color2, color3, color4);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Painted after the view's own content so it sits on top.
        progressDrawable.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getWidth();
        final int height = getMeasuredHeight();

        // Pins the bar to the top strip: full width, refreshHeight tall.
        progressDrawable.setBounds(0, 0, width, refreshHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRefreshing(boolean refreshing) {
        // Repeated calls with the same value do nothing, so an already running bar is not
        // restarted.
        if (this.refreshing != refreshing) {
            this.refreshing = refreshing;
            if (refreshing) {
                progressDrawable.start();

                Log.e("Progress", "Start" + this.refreshing);
            } else {
                progressDrawable.stop();
                Log.e("Progress", "Stop" + this.refreshing);
            }
        }
    }
}
