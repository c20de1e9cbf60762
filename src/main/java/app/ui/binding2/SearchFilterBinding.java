/*
 * Binds a LinearLayout that holds three filter labels for attachments, flagged and unread items.
 * The inflate overloads create the tree and pass it to bind, which looks up the three TextViews in
 * that order. It throws at the first missing id, so a binding is built only when all three exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.email.outlookmail.hotmail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFilterBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView attachmentText;

    @NonNull
    public final TextView flaggedText;

    @NonNull
    public final TextView unreadText;

    private SearchFilterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSearchAttachment, @NonNull TextView tvSearchFlagged,
            @NonNull TextView tvSearchUnread) {
        this.root = rootView;
        this.attachmentText = tvSearchAttachment;
        this.flaggedText = tvSearchFlagged;
        this.unreadText = tvSearchUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView below, never in the inflater, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558665, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFilterBinding bind(@NonNull View rootView) {

        // id always holds the id of the lookup in progress, so after a break the error path can
        // name the missing view.
        int id = R.id.tvSearchAttachment;
        missingId:
        {
            TextView attachmentText = ViewBindings.findChildViewById(rootView, id);
            if (attachmentText == null) {
                break missingId;
            }

            id = R.id.tvSearchFlagged;
            TextView flaggedText = ViewBindings.findChildViewById(rootView, id);
            if (flaggedText == null) {
                break missingId;
            }

            id = R.id.tvSearchUnread;
            TextView unreadText = ViewBindings.findChildViewById(rootView, id);
            if (unreadText == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new SearchFilterBinding((LinearLayout) rootView, attachmentText, flaggedText,
                    unreadText);
        }
        // getResourceName turns the missing id, for example R.id.tvSearchFlagged, into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
