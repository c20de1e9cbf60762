/*
 * Wraps a layout whose root is a MaterialCardView holding a close ImageView, a RecyclerView and a
 * title TextView. bind finds the three children in that order and throws naming the first one
 * absent. Otherwise it returns a binding that exposes them through final fields, with the card as
 * root. inflate builds the tree and defers to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.card.MaterialCardView;

public final class ToneSheetBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvTone;

    @NonNull
    public final TextView tvTitleTone;

    /**
     * Private; instances come only from bind, after all three lookups have succeeded.
     */
    private ToneSheetBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvTone, @NonNull TextView tvTitleTone) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvTone = rvTone;
        this.tvTitleTone = tvTitleTone;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ToneSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToneSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout resource of this binding
        View root = inflater.inflate(2131558498, parent, false);
        // The parent only provides layout params. Adding the view here keeps the inflated card as
        // what bind receives, and it needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToneSheetBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Only descendants of rootView are searched, so none of these ids may belong to the card
        // itself. For example, if iv_close were the root's own id, this lookup would return null
        // and bind would throw.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvTone;
            RecyclerView rvTone = ViewBindings.findChildViewById(rootView, id);
            if (rvTone == null) {
                break missingId;
            }

            id = R.id.tvTitleTone;
            TextView tvTitleTone = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTone == null) {
                break missingId;
            }

            // The cast to MaterialCardView happens after all three lookups succeed, so a wrong
            // root type throws ClassCastException only at this point.
            return new ToneSheetBinding((MaterialCardView) rootView, ivClose, rvTone, tvTitleTone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
