/*
 * Holds typed references to the views of the country_item layout: a RelativeLayout root with one
 * image and one text view. Callers get an instance from inflate, which builds the layout and then
 * hands its root to bind, or by calling bind directly on a view that is already inflated. bind
 * looks up each child by id and throws before construction if one is absent, so the public fields
 * are set only when every view was found.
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

import androidx.viewbinding.ViewBindings;

public final class CountryItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cbCountry;

    @NonNull
    public final TextView tvCountry;

    private CountryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbCountry,
            @NonNull TextView tvCountry) {
        this.rootView = rootView;
        this.cbCountry = cbCountry;
        this.tvCountry = tvCountry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the root gets no layout params from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always giving false lets the inflater build layout params for the
        // root from that parent. Attaching, when requested, happens through addView below, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.country_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cbCountry;
            ImageView cbCountry = ViewBindings.findChildViewById(rootView, id);
            if (cbCountry == null) {
                break missingId;
            }

            id = R.id.tvCountry;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException here instead of producing a binding.
            return new CountryItemBinding((RelativeLayout) rootView, cbCountry, tvCountry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
