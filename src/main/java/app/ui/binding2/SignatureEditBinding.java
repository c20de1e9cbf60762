/*
 * Binds the signature_edit layout, whose RelativeLayout root holds a back image, a save text view,
 * an ItemSignatureView and a CardView with id topview. bind looks up those four children and
 * treats the root itself as contentView. It then passes the root twice to the constructor, so
 * getRoot() and contentView return the same object. inflate builds the layout and delegates to
 * bind.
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
import androidx.cardview.widget.CardView;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.account.signature.ItemSignatureView;

import androidx.viewbinding.ViewBindings;

public final class SignatureEditBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnSaveSignature;

    @NonNull
    public final ItemSignatureView itemChoosed;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final CardView topView;

    /**
     * The first parameter, rootView_, becomes the private rootView field, while the parameter
     * named rootView is stored in contentView. bind passes the same layout root to both.
     */
    private SignatureEditBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView btnBack,
            @NonNull TextView btnSaveSignature, @NonNull ItemSignatureView itemChoosed,
            @NonNull RelativeLayout rootView, @NonNull CardView topview) {
        this.rootView = rootView_;
        this.btnBack = btnBack;
        this.btnSaveSignature = btnSaveSignature;
        this.itemChoosed = itemChoosed;
        this.contentView = rootView;
        this.topView = topview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignatureEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so that the inflater returns the layout root; when attachToParent
        // is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.signature_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureEditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSaveSignature;
            TextView btnSaveSignature = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveSignature == null) {
                break missingId;
            }

            id = R.id.itemChoosed;
            ItemSignatureView itemChoosed = ViewBindings.findChildViewById(rootView, id);
            if (itemChoosed == null) {
                break missingId;
            }

            // contentView is the cast root, so it is never missing and id is left unchanged. The
            // cast runs after btnBack, btnSaveSignature and itemChoosed were found. A root that is
            // not a RelativeLayout therefore throws ClassCastException here, before topview is
            // looked up.
            RelativeLayout contentView = (RelativeLayout) rootView;

            // The layout id is topview in lower case, and the CardView found under it goes to the
            // topView field.
            id = R.id.topview;
            CardView topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // rootView appears twice: once cast as the root and once, already cast, as
            // contentView.
            return new SignatureEditBinding((RelativeLayout) rootView, btnBack, btnSaveSignature,
                    itemChoosed, contentView, topView);
        }
        // id holds the last id assigned before the break. It names one of btnBack,
        // btnSaveSignature, itemChoosed or topview, never contentView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
