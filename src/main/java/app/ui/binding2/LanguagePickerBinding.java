/*
 * Binds a card that holds a close icon, a RecyclerView list, a MaterialSearchView and a text
 * label. The inflate overloads create the tree and pass it to bind, which looks up the four
 * children in a fixed order. The first missing id aborts the binding with an exception naming it;
 * otherwise the constructor stores all four along with the root.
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

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.customview.MaterialSearchView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguagePickerBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final ImageView closeImage;

    /**
     * Looked up under R.id.rcvChangeLanguage; the binding only holds the list, and its adapter and
     * layout manager must be set by the caller.
     */
    @NonNull
    public final RecyclerView languageList;

    /**
     * This is the app's own MaterialSearchView class, so the layout must declare a view of that
     * type under R.id.searchView.
     */
    @NonNull
    public final MaterialSearchView searchView;

    /**
     * Looked up under R.id.tvTextWritingTone, even though the binding names it toneText.
     */
    @NonNull
    public final TextView toneText;


    private LanguagePickerBinding(@NonNull MaterialCardView rootView,
                                  @NonNull ImageView ivClose,
                                  @NonNull RecyclerView rcvChangeLanguage,
                                  @NonNull MaterialSearchView searchView,
                                  @NonNull TextView tvTextWritingTone) {
        this.root = rootView;
        this.closeImage = ivClose;
        this.languageList = rcvChangeLanguage;
        this.searchView = searchView;
        this.toneText = tvTextWritingTone;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static LanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passes parent only for layout params; attaching happens solely through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558491, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguagePickerBinding bind(@NonNull View rootView) {

        // id tracks the current lookup so that, after a break, the error path knows which view was
        // missing.
        int id = R.id.ivClose;
        missingId:
        {
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.rcvChangeLanguage;
            RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
            if (languageList == null) {
                break missingId;
            }

            id = R.id.searchView;
            MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.tvTextWritingTone;
            TextView toneText = ViewBindings.findChildViewById(rootView, id);
            if (toneText == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a MaterialCardView; any other root type
            // throws ClassCastException.
            return new LanguagePickerBinding((MaterialCardView) rootView, closeImage, languageList,
                    searchView, toneText);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
