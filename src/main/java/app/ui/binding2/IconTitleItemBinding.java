/*
 * Gives typed access to the icon_title_item layout, a ConstraintLayout containing an icon image
 * and a title text. bind looks up imgIcon and tvTitle by id and reuses the root itself as
 * itemContainer, so getRoot() and itemContainer return the same object. inflate builds the tree
 * and routes it through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.email.outlookmail.hotmail.R;

import androidx.viewbinding.ViewBindings;

public final class IconTitleItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final TextView tvTitle;

    private IconTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
            @NonNull ConstraintLayout itemContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.itemContainer = itemContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTitleItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // itemContainer is the cast root rather than a searched child, so it can never be
            // missing and id is not updated for this step. A root that is not a ConstraintLayout
            // throws ClassCastException here, after imgIcon was found.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The first and third arguments are the same ConstraintLayout, one stored as the
            // private root and one as the public itemContainer.
            return new IconTitleItemBinding((ConstraintLayout) rootView, imgIcon, itemContainer,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
