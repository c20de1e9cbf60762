/*
 * Wraps a layout with a RelativeLayout root holding a card container, a horizontal refresh layout,
 * a custom recycler view, a search view and a swipe refresh layout. bind finds each child in that
 * order, throws on the first absent one, and otherwise stores them all in final public fields.
 * inflate builds the tree and hands it to bind. Callers then reach the views through these fields
 * with no further id lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.customview.CustomRecyclerView;
import com.email.outlookmail.hotmail.ui.customview.HorizontalRefreshLayout;
import com.email.outlookmail.hotmail.ui.main.customview.search.SearchView;
import com.google.android.material.card.MaterialCardView;

public final class MailSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialCardView cvSearchContainer;

    @NonNull
    public final HorizontalRefreshLayout horizontalRefreshView;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    /**
     * Named swipeRefresh, although the constructor parameter is swipeRefreshLayout; bind passes in
     * the view it finds under R.id.swipe_refresh.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Private, so every instance comes from bind with all five children already found and
     * non-null.
     */
    private MailSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialCardView cvSearchContainer,
            @NonNull HorizontalRefreshLayout horizontalRefreshView,
            @NonNull CustomRecyclerView recyclerView, @NonNull SearchView searchView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.cvSearchContainer = cvSearchContainer;
        this.horizontalRefreshView = horizontalRefreshView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MailSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MailSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout resource of this binding
        View root = inflater.inflate(2131558496, parent, false);
        // The parent still lets the inflater build layout params for the view. Attaching by hand
        // means bind gets the inflated root; an attached inflate would return the parent. A true
        // attachToParent with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MailSearchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each lookup writes its id before searching, so a break leaves id set to the view that
        // was not found.
        missingId: {
            id = R.id.cv_search_container;
            MaterialCardView cvSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvSearchContainer == null) {
                break missingId;
            }

            id = R.id.horizontalRefreshView;
            HorizontalRefreshLayout horizontalRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalRefreshView == null) {
                break missingId;
            }

            // The result type comes from the assignment: a view with this id but of another class
            // throws ClassCastException here instead of reaching the null check.
            id = R.id.recyclerView;
            CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all five children are found, so a
            // wrong root type fails at this point.
            return new MailSearchBinding((RelativeLayout) rootView, cvSearchContainer,
                    horizontalRefreshView, recyclerView, searchView, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
