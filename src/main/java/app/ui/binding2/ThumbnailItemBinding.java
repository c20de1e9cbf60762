/*
 * Binds the thumbnail_item layout, a CardView root holding three image views: imvIsVideo,
 * imvSelect and imvThumbnail. bind first casts the root to CardView as cvContainer, then looks up
 * the three images by id, so getRoot() and cvContainer refer to the same object. inflate builds
 * the tree and routes it through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.email.outlookmail.hotmail.R;

import androidx.viewbinding.ViewBindings;

public final class ThumbnailItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvContainer;

    @NonNull
    public final ImageView imvIsVideo;

    @NonNull
    public final ImageView imvSelect;

    @NonNull
    public final ImageView imvThumbnail;

    private ThumbnailItemBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
            @NonNull ImageView imvIsVideo, @NonNull ImageView imvSelect,
            @NonNull ImageView imvThumbnail) {
        this.rootView = rootView;
        this.cvContainer = cvContainer;
        this.imvIsVideo = imvIsVideo;
        this.imvSelect = imvSelect;
        this.imvThumbnail = imvThumbnail;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the CardView root itself; addView runs only
        // when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.thumbnail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThumbnailItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a CardView fails with
            // ClassCastException straight away. id has no value yet, which Java's
            // definite-assignment rule allows because every break comes after an assignment to id.
            CardView cvContainer = (CardView) rootView;

            id = R.id.imvIsVideo;
            ImageView imvIsVideo = ViewBindings.findChildViewById(rootView, id);
            if (imvIsVideo == null) {
                break missingId;
            }

            id = R.id.imvSelect;
            ImageView imvSelect = ViewBindings.findChildViewById(rootView, id);
            if (imvSelect == null) {
                break missingId;
            }

            // imvThumbnail is checked last, so it is reported only when imvIsVideo and imvSelect
            // were both found.
            id = R.id.imvThumbnail;
            ImageView imvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imvThumbnail == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as the public
            // cvContainer.
            return new ThumbnailItemBinding((CardView) rootView, cvContainer, imvIsVideo, imvSelect,
                    imvThumbnail);
        }
        // id holds the id of the first missing image, and getResourceName turns it into the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
