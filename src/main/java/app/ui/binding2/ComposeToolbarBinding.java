/*
 * Wraps a compose toolbar layout whose root is itself a Toolbar. bind looks up five child views in
 * a fixed order, stops at the first absent one and throws with its resource name. Otherwise it
 * returns a binding holding the root, those five views, and the root again as toolbarCompose.
 * inflate only creates the tree and passes it to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class ComposeToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView btnComposeAi;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSendMail;

    /**
     * Same object as the private root: bind sets it from a cast of the root, not from an id
     * lookup.
     */
    @NonNull
    public final Toolbar toolbarCompose;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvTitle;

    private ComposeToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView btnComposeAi,
            @NonNull ImageView ivClose, @NonNull ImageView ivSendMail,
            @NonNull Toolbar toolbarCompose, @NonNull TextView tvFrom, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnComposeAi = btnComposeAi;
        this.ivClose = ivClose;
        this.ivSendMail = ivSendMail;
        this.toolbarCompose = toolbarCompose;
        this.tvFrom = tvFrom;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout resource of this binding
        View root = inflater.inflate(2131558676, parent, false);
        // The parent only supplies layout params; adding the view here keeps the inflated view,
        // not the parent, as what bind receives. parent must be non-null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeToolbarBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The labelled block lets every failed lookup jump to one shared throw below; the block
        // ends normally only through its final return.
        missingId: {
            id = R.id.btn_compose_ai;
            ImageView btnComposeAi = ViewBindings.findChildViewById(rootView, id);
            if (btnComposeAi == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_send_mail;
            ImageView ivSendMail = ViewBindings.findChildViewById(rootView, id);
            if (ivSendMail == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because ViewBindings.findChildViewById
            // looks only below the view it is given and never matches the root itself. A root that
            // is not a Toolbar throws ClassCastException here.
            Toolbar toolbarCompose = (Toolbar) rootView;

            id = R.id.tv_from;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ComposeToolbarBinding((Toolbar) rootView, btnComposeAi, ivClose, ivSendMail,
                    toolbarCompose, tvFrom, tvTitle);
        }
        // Only the first absent id in lookup order is reported: with iv_close and tv_title both
        // absent, the message names iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
