/*
 * Looks up three Button fields on the target by id and sends clicks on seven views to
 * target.onClick and on the close view to target.onClose. Every listener is a
 * DebouncingOnClickListener. The constructor binds once per inflated view, and unbind reverses
 * every step once.
 */
package com.email.outlookmail.hotmail.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;

/** ButterKnife's binding of SelectMoreActionDialog's three buttons and its click handlers. */
public class SelectMoreActionDialog_ViewBinding implements Unbinder {
    /**
     * Views whose clicks go to onClick; index i here matches index i in clickViews. The three ids
     * also bound to Button fields appear here too, so those buttons are both fields and onClick
     * sources.
     */
    private static final int[] CLICK_IDS = {R.id.btnSelectAction, R.id.btn_report_trash, R.id.btn_spam,
            R.id.btn_mark_spam, R.id.btn_mark_read, R.id.btn_flagged, R.id.btn_delete};

    private SelectMoreActionDialog target;
    private final View[] clickViews = new View[CLICK_IDS.length];
    private View closeView;

    @UiThread
    public SelectMoreActionDialog_ViewBinding(final SelectMoreActionDialog target, View source) {
        this.target = target;
        target.btnMakeRead = Utils.findRequiredViewAsType(source, R.id.btn_mark_read, "field 'btnMakeRead'", Button.class);
        target.btnFlagged = Utils.findRequiredViewAsType(source, R.id.btn_flagged, "field 'btnFlagged'", Button.class);
        target.btnSpam = Utils.findRequiredViewAsType(source, R.id.btn_mark_spam, "field 'btnSpam'", Button.class);
        for (int i = 0; i < CLICK_IDS.length; i++) {
            // findRequiredView throws when the layout lacks an id, so the layout must contain
            // every id in CLICK_IDS.
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
            // Further clicks are ignored until the main thread has handled the first one, so a
            // quick double tap runs the action only once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        closeView = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMoreActionDialog target = this.target;
        // target is nulled by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnMakeRead = null;
        target.btnFlagged = null;
        target.btnSpam = null;
        for (int i = 0; i < clickViews.length; i++) {
            // The listener is removed before the reference is dropped, so the view can no longer
            // call into the target.
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
