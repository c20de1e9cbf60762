/*
 * Binds a search bar whose FrameLayout root holds two image buttons, an EditText, a top-bar
 * RelativeLayout and a plain View. The inflate overloads create the tree and hand it to bind. bind
 * looks up four children by id, reuses the root itself as the search layout and throws at the
 * first missing id. Because searchLayout and getRoot refer to the same object, changes made
 * through either affect the one root view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.email.outlookmail.hotmail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageButton emptyActionButton;

    @NonNull
    public final ImageButton upActionButton;

    /**
     * Not looked up by id: bind fills this with the root view, so it can never trigger the
     * missing-view exception.
     */
    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final RelativeLayout searchTopBar;

    @NonNull
    public final View transparentView;

    private SearchBarBinding(@NonNull FrameLayout rootView, @NonNull ImageButton actionEmptyBtn,
            @NonNull ImageButton actionUpBtn, @NonNull FrameLayout searchLayout,
            @NonNull EditText searchTextView, @NonNull RelativeLayout searchTopBar,
            @NonNull View transparentView) {
        this.root = rootView;
        this.emptyActionButton = actionEmptyBtn;
        this.upActionButton = actionUpBtn;
        this.searchLayout = searchLayout;
        this.searchEditText = searchTextView;
        this.searchTopBar = searchTopBar;
        this.transparentView = transparentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(2131558664, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {

        // id is updated before each lookup so that a break leaves it holding the missing view's
        // id.
        int id = R.id.action_empty_btn;
        missingId:
        {
            ImageButton emptyActionButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyActionButton == null) {
                break missingId;
            }

            id = R.id.action_up_btn;
            ImageButton upActionButton = ViewBindings.findChildViewById(rootView, id);
            if (upActionButton == null) {
                break missingId;
            }

            // The root view itself is the search layout
            FrameLayout searchLayout = (FrameLayout) rootView;

            // The root cast above already fails with ClassCastException if the root is not a
            // FrameLayout, before the remaining ids are checked.
            id = R.id.search_text_view;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.search_top_bar;
            RelativeLayout searchTopBar = ViewBindings.findChildViewById(rootView, id);
            if (searchTopBar == null) {
                break missingId;
            }

            id = R.id.transparent_view;
            View transparentView = ViewBindings.findChildViewById(rootView, id);
            if (transparentView == null) {
                break missingId;
            }

            // Receives rootView twice, once as root and once as searchLayout, so both fields point
            // to one FrameLayout.
            return new SearchBarBinding((FrameLayout) rootView, emptyActionButton, upActionButton,
                    searchLayout, searchEditText, searchTopBar, transparentView);
        }
        // Reached only through a break; the resource name of the stored id goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
