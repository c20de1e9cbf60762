/*
 * A LinearLayout built only from code that lays its children out in a row and asks its parent for
 * wrap-content width and height.
 */
package com.email.outlookmail.hotmail.ui.detail.customview;

import android.content.Context;
import android.widget.LinearLayout;

public class HorizontalLinearLayout extends LinearLayout {
    public HorizontalLinearLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }
}
