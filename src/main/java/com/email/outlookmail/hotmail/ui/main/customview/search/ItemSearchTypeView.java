/*
 * Inflates its layout into itself and reads or writes the condition's label through tvSearch.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding2.SearchBarBinding2;
import butterknife.ButterKnife;

/** One label of a search condition in force (search by, a filter, the folder). */
public class ItemSearchTypeView extends FrameLayout {
    TextView tvSearch;

    public ItemSearchTypeView(Context context) {
        this(context, null);
    }

    public ItemSearchTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SearchBarBinding2.inflate(LayoutInflater.from(context), this, true);
        ButterKnife.bind(this);
    }

    public void setText(String text) {
        tvSearch.setText(text);
    }

    public String getText() {
        // Returns the shown text as a plain String.
        return tvSearch.getText().toString();
    }
}
