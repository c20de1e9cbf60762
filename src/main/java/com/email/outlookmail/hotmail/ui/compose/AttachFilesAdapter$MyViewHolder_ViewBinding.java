/*
 * Binds an AttachFilesAdapter.MyViewHolder. It fills the holder's thumbnail, file-name and
 * file-size views from the item view. Debounced clicks on imv_delete and imv_edit are routed to
 * the holder's single onClick, which tells them apart by view id. unbind reverses all of this, and
 * a second unbind throws IllegalStateException.
 */
package com.email.outlookmail.hotmail.ui.compose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;

public class AttachFilesAdapter$MyViewHolder_ViewBinding implements Unbinder {
private AttachFilesAdapter.MyViewHolder target;
private View firstButton;
private View secondButton;

@UiThread
public AttachFilesAdapter$MyViewHolder_ViewBinding(final AttachFilesAdapter.MyViewHolder target, View source) {
        this.target = target;
        // Each required lookup throws if its id is missing from the row layout or has another view
        // type.
        target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_thumbnail, "field 'imvThumbnail'", ImageView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
        // Both buttons forward the clicked view itself (p0), so the shared onClick can branch on
        // its id.
        firstButton = Utils.findRequiredView(source, R.id.imv_delete, "method 'onClick'");
        firstButton.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onClick(p0);
        }
        });
        secondButton = Utils.findRequiredView(source, R.id.imv_edit, "method 'onClick'");
        secondButton.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onClick(p0);
        }
        });
        }

@Override
@CallSuper
public void unbind() {
        // Copying the target and nulling the field first means a repeated unbind reaches the else
        // branch and throws.
        AttachFilesAdapter.MyViewHolder target = this.target;
        if (target != null) {
        this.target = null;
        target.imvThumbnail = null;
        target.tvFileName = null;
        target.tvFileSize = null;
        // Detaching the listeners drops the anonymous classes' hold on the holder, and nulling the
        // fields releases the views.
        firstButton.setOnClickListener(null);
        this.firstButton = null;
        secondButton.setOnClickListener(null);
        this.secondButton = null;

        } else {
        throw new IllegalStateException("Bindings already cleared.");
        }
        }
        }
