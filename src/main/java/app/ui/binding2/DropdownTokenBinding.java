/*
 * Binds the dropdown_token layout, a RelativeLayout root holding a dropdown image, a
 * ReceptionTokenCompleteViews and a title text. inflate builds the layout and delegates to bind.
 * bind looks up the three children in a fixed order and calls the private constructor only after
 * all of them are found. getRoot returns the same view that was passed to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.compose.customview.ReceptionTokenCompleteViews;

import androidx.viewbinding.ViewBindings;

public final class DropdownTokenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDropdown;

    @NonNull
    public final ReceptionTokenCompleteViews tokenCompleteView;

    @NonNull
    public final TextView tvTitle;

    private DropdownTokenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDropdown,
            @NonNull ReceptionTokenCompleteViews tokenCompleteView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgDropdown = imgDropdown;
        this.tokenCompleteView = tokenCompleteView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownTokenBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout without parent layout params and returns it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownTokenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag stays false because inflating with attach set to true returns
        // the parent rather than the new root. Attaching through addView keeps the layout's own
        // root as the view handed to bind.
        View root = inflater.inflate(R.layout.dropdown_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropdownTokenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.imgDropdown;
            // Lookups run in the order imgDropdown, tokenCompleteView, tvTitle. If two are
            // missing, only the first in this order is named in the exception.
            ImageView imgDropdown = ViewBindings.findChildViewById(rootView, id);
            if (imgDropdown == null) {
                break missingId;
            }

            id = R.id.tokenCompleteView;
            ReceptionTokenCompleteViews tokenCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (tokenCompleteView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DropdownTokenBinding((RelativeLayout) rootView, imgDropdown,
                    tokenCompleteView, tvTitle);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // layout id rather than printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
