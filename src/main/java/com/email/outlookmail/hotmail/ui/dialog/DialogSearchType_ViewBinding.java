/*
 * ButterKnife binding that fills DialogSearchType's three condition search views from the inflated
 * layout and routes clicks on btn_close to onClickView. unbind releases the fields and the click
 * listener, and may run only once per binding.
 */
package com.email.outlookmail.hotmail.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.main.customview.search.FirstConditionSearchView;
import com.email.outlookmail.hotmail.ui.main.customview.search.SecondConditionSearchView;
import com.email.outlookmail.hotmail.ui.main.customview.search.ThirdConditionSearchView;

public final class DialogSearchType_ViewBinding implements Unbinder {
    private DialogSearchType target;

    /**
     * Held only so unbind can detach the close button's listener.
     */
    private View closeView;

    @UiThread
    public DialogSearchType_ViewBinding(final DialogSearchType target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is absent or the view has another type.
        target.firstConditionSearchView = Utils.findRequiredViewAsType(source, R.id.first_condition_search_view, "field 'firstConditionSearchView'", FirstConditionSearchView.class);
        target.secondConditionSearchView = Utils.findRequiredViewAsType(source, R.id.second_condition_search_view, "field 'secondConditionSearchView'", SecondConditionSearchView.class);
        target.thirdConditionSearchView = Utils.findRequiredViewAsType(source, R.id.third_condition_search_view, "field 'thirdConditionSearchView'", ThirdConditionSearchView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickView'");
        closeView = view;
        // The debouncing listener ignores a repeat click until the main thread has moved on, so a
        // double tap calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DialogSearchType target = this.target;
        // target doubles as the bound flag, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstConditionSearchView = null;
        target.secondConditionSearchView = null;
        target.thirdConditionSearchView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
