/*
 * Reads the cap once when built from XML and applies it to the height spec on each measure, before
 * RecyclerView lays out its items.
 */
package com.email.outlookmail.hotmail.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.email.outlookmail.hotmail.R;

/**
 * A RecyclerView that grows with its items up to android:maxHeight (by default
 * R.dimen.max_height_recycle_view), then scrolls.
 */
public class MaxHeightRecycleView extends RecyclerView {
    private final int maxHeight;

    public MaxHeightRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // With no android:maxHeight set in the XML, the dimension resource is the cap.
        maxHeight = a.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.max_height_recycle_view));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);
        // UNSPECIFIED, as inside a scroll view, becomes AT_MOST the cap. With a cap of 300px,
        // AT_MOST 800 becomes AT_MOST 300 and EXACTLY 800 becomes EXACTLY 300, while AT_MOST 200
        // stays as it is.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            // an exact height above the cap is capped too
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
