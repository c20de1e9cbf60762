/*
 * ButterKnife binding for FolderSelectorDialogFragment: it fills tvTitle and linearLayout from the
 * inflated view and sends debounced btn_close clicks to onClose. unbind reverses all three and
 * throws if run twice.
 */
package com.email.outlookmail.hotmail.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;

public class FolderSelectorDialogFragment_ViewBinding implements Unbinder {
    private FolderSelectorDialogFragment target;

    /**
     * Kept so unbind can remove the close button's listener.
     */
    private View closeView;

    @UiThread
    public FolderSelectorDialogFragment_ViewBinding(final FolderSelectorDialogFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the view is missing
        // or of the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ln_shortcut, "field 'linearLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FolderSelectorDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.linearLayout =  null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
