/*
 * ButterKnife binding for ItemSignatureView. The constructor looks up the email TextView and the
 * signature EditText in the source view and stores them on the target's fields, and unbind clears
 * them again. The binding must be made once and released once; a second unbind throws
 * IllegalStateException.
 */
package com.email.outlookmail.hotmail.ui.account.signature;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;

public final class ItemSignatureView_ViewBinding implements Unbinder {
    private ItemSignatureView target;
    
    @UiThread
    public ItemSignatureView_ViewBinding(ItemSignatureView target) {
        // Passes the target as the view to search, so both ids are looked up inside the target's
        // own hierarchy.
        this(target, target);
    }

    @Override
    public void unbind() {
        ItemSignatureView target = this.target;
        if (target != null) {
            // Nulling target before clearing the fields is what makes a repeated unbind reach the
            // throw below.
            this.target = null;
            target.tvEmail = null;
            target.etSignature = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
    
    @UiThread
    public ItemSignatureView_ViewBinding(ItemSignatureView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    }
}
