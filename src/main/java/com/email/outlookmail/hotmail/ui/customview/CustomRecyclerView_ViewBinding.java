/*
 * Butter Knife binding for CustomRecyclerView. It fills the list, the loading overlay, the
 * empty-state text and its container from views found by id in a source view. unbind nulls them
 * again and throws if the binding was already cleared.
 */
package com.email.outlookmail.hotmail.ui.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;

public class CustomRecyclerView_ViewBinding implements Unbinder {
    private CustomRecyclerView target;

    @UiThread
    public CustomRecyclerView_ViewBinding(CustomRecyclerView target) {
        // Passes the view as its own search root.
        this(target, target);
    }

    @UiThread
    public CustomRecyclerView_ViewBinding(CustomRecyclerView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.flLoadingView = Utils.findRequiredViewAsType(source, R.id.fl_loading_view, "field 'flLoadingView'", ViewGroup.class);
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
        // The empty-view container is looked up without a type check and stored as a plain View.
        target.llEmptyViewContainer = Utils.findRequiredView(source, R.id.ll_empty_view_container, "field 'llEmptyViewContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomRecyclerView target = this.target;
        // A second call fails because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.flLoadingView = null;
        target.tvEmptyText = null;
        target.llEmptyViewContainer = null;
    }
}
