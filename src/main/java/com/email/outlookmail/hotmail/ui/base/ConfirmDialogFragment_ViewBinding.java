/*
 * Binds ConfirmDialogFragment's views. The constructor fills tvTitleConfirm and cbConfirm from the
 * source view and attaches debounced click listeners on tv_ok and tv_cancel that forward to
 * onTvOkClicked and onTvCancelClicked. unbind nulls those fields, detaches both listeners and
 * drops its own view references. Calling unbind twice throws IllegalStateException.
 */
package com.email.outlookmail.hotmail.ui.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
    private ConfirmDialogFragment target;
    private View okView;
    private View cancelView;

    @UiThread
    public ConfirmDialogFragment_ViewBinding(final ConfirmDialogFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or has the wrong view type, so the
        // dialog layout must contain all four ids.
        target.tvTitleConfirm = Utils.findRequiredViewAsType(source, R.id.tv_title_confirm, "field 'tvTitleConfirm'", TextView.class);
        target.cbConfirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cbConfirm'", CheckBox.class);
        okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onTvOkClicked'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap fires only once.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvOkClicked();
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target and nulling the field first makes a second unbind fall through to the
        // throw.
        ConfirmDialogFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitleConfirm = null;
            target.cbConfirm = null;
            // Removing the listeners drops the anonymous classes' references to the fragment held
            // by the views.
            okView.setOnClickListener(null);
            this.okView = null;
            cancelView.setOnClickListener(null);
            this.cancelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
