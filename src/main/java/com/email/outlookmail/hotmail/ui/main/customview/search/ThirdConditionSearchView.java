/*
 * Shows a single folder label. Each setFolderName call clears the container and adds one item with
 * the given name.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.binding2.FolderBinding;
import butterknife.ButterKnife;

/** Third search condition: the folder searched in (the folder the search was opened over). */
public class ThirdConditionSearchView extends FrameLayout {
    LinearLayout llFolder;

    public ThirdConditionSearchView(Context context) {
        this(context, null);
    }

    public ThirdConditionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FolderBinding.inflate(LayoutInflater.from(context), this, true);
        ButterKnife.bind(this);
    }

    public void setFolderName(String folderName) {
        // Cleared first, so a second call replaces the folder instead of showing two.
        llFolder.removeAllViews();
        ItemSearchTypeView item = new ItemSearchTypeView(getContext());
        item.setText(folderName);
        llFolder.addView(item);
    }
}
