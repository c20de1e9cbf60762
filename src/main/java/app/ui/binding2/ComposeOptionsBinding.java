/*
 * Binds the compose-options card: a MaterialCardView root holding buttons, cards, a check box, a
 * text input and several labels, 21 child views in all. Both inflate overloads create the tree and
 * hand it to bind. bind looks up each child by id in a fixed order, stops at the first one that is
 * missing and throws with that id's name. Only when every lookup succeeds does it pass the views,
 * in that same order, to the private constructor. After that the fields never change.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeOptionsBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView root;

    /**
     * Looked up under R.id.btnLanguage, although the view is a MaterialCardView and not a button.
     */
    @NonNull
    public final MaterialCardView languageCard;

    @NonNull
    public final MaterialButton longButton;

    @NonNull
    public final MaterialButton mediumButton;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final MaterialButton shortButton;

    /**
     * Looked up under R.id.btnTone; like languageCard, this is a card despite the id's prefix.
     */
    @NonNull
    public final MaterialCardView toneCard;

    @NonNull
    public final CheckBox policyCheckBox;

    @NonNull
    public final TextInputEditText keyPointsEditText;

    /**
     * Looked up under R.id.ipKeysPoints, an id whose spelling differs from the field name, so
     * search the layout for that id.
     */
    @NonNull
    public final TextInputLayout keyPointsLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final ImageView toneSelectedImage;

    @NonNull
    public final LinearLayout getMoreLayout;

    /**
     * Looked up under R.id.toggleButton, but the view is a MaterialButtonToggleGroup, not a single
     * button.
     */
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    @NonNull
    public final TextView getMoreText;

    @NonNull
    public final TextView languageText;

    @NonNull
    public final TextView numberFreeText;

    @NonNull
    public final TextView policyText;

    @NonNull
    public final TextView titleResultText;

    @NonNull
    public final TextView toneSelectedText;


    /**
     * Arguments arrive in the same order as the fields and as the lookups in bind. Several share a
     * type (four MaterialButtons, two cards, three ImageViews, six TextViews), so swapping two of
     * them would still compile but would wire the wrong views.
     */
    private ComposeOptionsBinding(@NonNull MaterialCardView rootView,
                                  @NonNull MaterialCardView btnLanguage,
                                  @NonNull MaterialButton btnLong,
                                  @NonNull MaterialButton btnMedium,
                                  @NonNull MaterialButton btnNext,
                                  @NonNull MaterialButton btnShort,
                                  @NonNull MaterialCardView btnTone,
                                  @NonNull CheckBox cbPolicy,
                                  @NonNull TextInputEditText etKeyPoints,
                                  @NonNull TextInputLayout ipKeysPoints,
                                  @NonNull ImageView ivClose,
                                  @NonNull ImageView ivFlag,
                                  @NonNull ImageView ivToneSelected,
                                  @NonNull LinearLayout llGetMore,
                                  @NonNull MaterialButtonToggleGroup toggleButton,
                                  @NonNull TextView tvGetMore,
                                  @NonNull TextView tvLanguage,
                                  @NonNull TextView tvNumberFree,
                                  @NonNull TextView tvPolicy,
                                  @NonNull TextView tvTitleResult,
                                  @NonNull TextView tvToneSelected) {
        this.root = rootView;
        this.languageCard = btnLanguage;
        this.longButton = btnLong;
        this.mediumButton = btnMedium;
        this.nextButton = btnNext;
        this.shortButton = btnShort;
        this.toneCard = btnTone;
        this.policyCheckBox = cbPolicy;
        this.keyPointsEditText = etKeyPoints;
        this.keyPointsLayout = ipKeysPoints;
        this.closeImage = ivClose;
        this.flagImage = ivFlag;
        this.toneSelectedImage = ivToneSelected;
        this.getMoreLayout = llGetMore;
        this.toggleGroup = toggleButton;
        this.getMoreText = tvGetMore;
        this.languageText = tvLanguage;
        this.numberFreeText = tvNumberFree;
        this.policyText = tvPolicy;
        this.titleResultText = tvTitleResult;
        this.toneSelectedText = tvToneSelected;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ComposeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree without a parent, so nothing is attached and the root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Attaching is never left to the inflater; it happens only through addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131558490, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeOptionsBinding bind(@NonNull View rootView) {

        // id always holds the id of the current lookup, so after any break it names the view that
        // was missing.
        int id = R.id.btnLanguage;
        missingId:
        {
            // Each step repeats the same pattern: set id, look up the child, and leave the
            // labelled block on null. Adding a view to the layout means adding a step here, a
            // field and a constructor parameter in matching positions.
            MaterialCardView languageCard = ViewBindings.findChildViewById(rootView, id);
            if (languageCard == null) {
                break missingId;
            }

            id = R.id.btnLong;
            MaterialButton longButton = ViewBindings.findChildViewById(rootView, id);
            if (longButton == null) {
                break missingId;
            }

            id = R.id.btnMedium;
            MaterialButton mediumButton = ViewBindings.findChildViewById(rootView, id);
            if (mediumButton == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.btnShort;
            MaterialButton shortButton = ViewBindings.findChildViewById(rootView, id);
            if (shortButton == null) {
                break missingId;
            }

            id = R.id.btnTone;
            MaterialCardView toneCard = ViewBindings.findChildViewById(rootView, id);
            if (toneCard == null) {
                break missingId;
            }

            id = R.id.cbPolicy;
            CheckBox policyCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (policyCheckBox == null) {
                break missingId;
            }

            id = R.id.etKeyPoints;
            TextInputEditText keyPointsEditText = ViewBindings.findChildViewById(rootView, id);
            if (keyPointsEditText == null) {
                break missingId;
            }

            id = R.id.ipKeysPoints;
            TextInputLayout keyPointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyPointsLayout == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.ivToneSelected;
            ImageView toneSelectedImage = ViewBindings.findChildViewById(rootView, id);
            if (toneSelectedImage == null) {
                break missingId;
            }

            id = R.id.llGetMore;
            LinearLayout getMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (getMoreLayout == null) {
                break missingId;
            }

            // Lookup order decides only which id is reported when several are missing. For
            // example, if both btnLong and tvPolicy are absent, the break happens at btnLong and
            // the message names btnLong; tvPolicy is never checked.
            id = R.id.toggleButton;
            MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
            if (toggleGroup == null) {
                break missingId;
            }

            id = R.id.tvGetMore;
            TextView getMoreText = ViewBindings.findChildViewById(rootView, id);
            if (getMoreText == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView languageText = ViewBindings.findChildViewById(rootView, id);
            if (languageText == null) {
                break missingId;
            }

            id = R.id.tvNumberFree;
            TextView numberFreeText = ViewBindings.findChildViewById(rootView, id);
            if (numberFreeText == null) {
                break missingId;
            }

            id = R.id.tvPolicy;
            TextView policyText = ViewBindings.findChildViewById(rootView, id);
            if (policyText == null) {
                break missingId;
            }

            id = R.id.tvTitleResult;
            TextView titleResultText = ViewBindings.findChildViewById(rootView, id);
            if (titleResultText == null) {
                break missingId;
            }

            id = R.id.tvToneSelected;
            TextView toneSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (toneSelectedText == null) {
                break missingId;
            }

            // Reached only when all 21 lookups returned non-null. The cast requires the inflated
            // root to be a MaterialCardView, or it throws ClassCastException.
            return new ComposeOptionsBinding((MaterialCardView) rootView, languageCard, longButton,
                    mediumButton, nextButton, shortButton, toneCard, policyCheckBox, keyPointsEditText,
                    keyPointsLayout, closeImage, flagImage, toneSelectedImage, getMoreLayout,
                    toggleGroup, getMoreText, languageText, numberFreeText, policyText, titleResultText,
                    toneSelectedText);
        }
        // Runs only after a break. getResourceName converts the stored id into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
