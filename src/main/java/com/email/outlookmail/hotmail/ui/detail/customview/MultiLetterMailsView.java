/*
 * Lays out a list of items as LetterTextView chips wrapped into horizontal rows stacked
 * vertically. setData creates one chip per item and labels the Account items. measureItems then
 * puts the chips in an invisible layout so they get sized, waits for the next global layout to
 * read the available width, detaches the chips and calls buildRows. buildRows fills rows left to
 * right and starts a new row whenever the next chip would overflow the width, unless singleRow is
 * set. Clicks on any chip go to the listener set with setOnClickHashTagItemListener.
 */
package com.email.outlookmail.hotmail.ui.detail.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A view that contains a vertical linear layout of horizontal rows that wrap LetterTextViews.
 * It allows to set data of the Account type to the rows, as well as to set a listener for when a hashtag item is clicked.
 */
public class MultiLetterMailsView extends LinearLayout {

    // Tag
    private String tag = MultiLetterMailsView.class.getSimpleName();

    // Rows and Items
    private List<HorizontalLinearLayout> rows;
    /**
     * Chips in display order, replaced on each setData call.
     */
    private List<LetterTextView> itemViews;

    // to check whether the current row is full
    private int maxWidth;
    /**
     * Index of the row buildRows is filling; -1 means no rows exist, so the first addRow increment
     * lands on 0.
     */
    private int rowIndex = -1;

    /**
     * When true, buildRows never wraps and puts every chip in one row.
     */
    private boolean singleRow;
    private OnHashTagClickListener hashTagListener;

    private ItemTransformer transformer;

    public interface OnHashTagClickListener<T> {
        void onHashTagClick(T item);
    }

    public interface ItemTransformer<T> {
        CharSequence toLabel(T item);

        boolean isVisible(T item);
    }

    public MultiLetterMailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        initLists();
    }

    private void addRow() {
        // Incrementing before adding keeps rowIndex pointing at the newest row, which is the row
        // buildRows adds chips to.
        rowIndex++;

        HorizontalLinearLayout row = new HorizontalLinearLayout(getContext());
        rows.add(row);
        addView(row);
    }

    /**
     * Measure a size of wrapping layout to know how much views can be added to parent Linear layout horizontally
     */
    private void measureItems() {
        // Chips must be attached to get measured, so an invisible container gives them a size
        // without showing them.
        final RelativeLayout measureLayout = new RelativeLayout(getContext());
        measureLayout.setVisibility(INVISIBLE);

        for (LetterTextView item : itemViews) {
            measureLayout.addView(item);
        }
        addView(measureLayout);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once per measureItems call, even
                // though buildRows triggers further layout passes.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The view's own width at this point is the limit that each row must fit within.
                maxWidth = getWidth();
                // Each chip records its measured size and is then detached from the measuring
                // layout, because Android rejects adding a view that still has a parent and
                // buildRows adds each chip to a row next.
                for (LetterTextView item : itemViews) {
                    item.updateSize();

                    if (item.getParent() != null) {
                        ((ViewGroup) item.getParent()).removeView(item);
                    }
                }
                removeView(measureLayout);

                buildRows();
            }
        });
    }

    private void clearRows() {
        for (HorizontalLinearLayout row : rows) {
            removeView(row);
        }
        rows.clear();
        rowIndex = -1;
        for (LetterTextView item : itemViews) {
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
        }
    }

    private void buildRows() {
        addRow();
        int currentRowSize = 0;

        for (LetterTextView item : itemViews) {
            setListenerHashtagItem(item);
            // Wraps only when the row already holds a chip, so a chip wider than maxWidth still
            // gets a row of its own. Example with maxWidth 300 and sizes 120, 150, 100: 120 and
            // 150 fit for a total of 270, then 100 exceeds the remaining 30 and opens row two with
            // a size of 100.
            if (!singleRow && currentRowSize > 0 && item.getSize() > maxWidth - currentRowSize) {
                addRow();
                currentRowSize = item.getSize();
            } else {
                currentRowSize += item.getSize();
            }
            rows.get(rowIndex).addView(item);
        }
    }

    private <T> void removeItem(T item) {
        for (LetterTextView itemView : itemViews) {
            if (itemView.equals(item)) {
                itemViews.remove(itemView);
                break;
            }
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Attribute index 0 is read as singleRow with default false; recycling in finally releases
        // the array even if reading throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MultiLetterMailsView, 0, 0);
        try {
            singleRow = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    private void initLists() {
        itemViews = new ArrayList<LetterTextView>();
        rows = new ArrayList<HorizontalLinearLayout>();
    }

    private <T> void setListenerHashtagItem(final LetterTextView item) {
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hashTagListener != null) {
                    // The listener receives the clicked chip view itself, and because it is read
                    // at click time, a listener set after the rows are built is still used.
                    hashTagListener.onHashTagClick(item);
                }
            }
        });
    }

    public List<LetterTextView> getListItems() {
        return itemViews;
    }

    public <T> void setListData(@NonNull List<T> items, @NonNull ItemTransformer<T> transformer) {
        this.transformer = transformer;
        setData(items);
    }

    public <T> void setArrayData(T[] items, @NonNull ItemTransformer<T> transformer) {
        List<T> list;
        // A null array is treated as an empty list, which clears the view.
        if (items == null) {
            list = new ArrayList<T>();
        } else {
            list = Arrays.asList(items);
        }
        setListData(list, transformer);
    }

    public <T> void setData(@NonNull List<T> items) {
        itemViews.clear();
        clearRows();

        // An empty list removes every child view and builds no rows.
        if (items.isEmpty()) {
            removeAllViews();
            return;
        }

        for (T item : items) {
            LetterTextView itemView = new LetterTextView(getContext());
            // Only Account items get a label here; chips for other types get no text from this
            // method.
            if (item instanceof Account) {
                itemView.setText((Account) item);
            }
            itemView.setActionsVisible(true);
            itemViews.add(itemView);
        }

        // Rows are built only after the next layout pass, so the chips are not yet in rows when
        // setData returns.
        measureItems();
    }

    public void setOnClickHashTagItemListener(OnHashTagClickListener listener) {
        this.hashTagListener = listener;
    }

    public void setTransformer(ItemTransformer transformer) {
        this.transformer = transformer;
    }
}
