/*
 * Binds fragment_mail_list, a RelativeLayout containing a CoordinatorLayout, an app
 * HorizontalRefreshLayout, an app CustomRecyclerView and a SwipeRefreshLayout. bind resolves the
 * four children in that order, stops at the first missing id and reports it in a
 * NullPointerException. inflate creates the tree and defers to bind, and getRoot returns the cast
 * root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.customview.CustomRecyclerView;
import com.email.outlookmail.hotmail.ui.customview.HorizontalRefreshLayout;

public final class MailListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CoordinatorLayout cl;

    /**
     * An app view class; bind casts the horizontal_refresh_view child to it, so a child of another
     * class throws ClassCastException.
     */
    @NonNull
    public final HorizontalRefreshLayout horizontalRefreshView;

    /**
     * Also an app class, cast from the recyclerView child under the same rule.
     */
    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private MailListBinding(@NonNull RelativeLayout rootView, @NonNull CoordinatorLayout cl, @NonNull HorizontalRefreshLayout horizontalRefreshView, @NonNull CustomRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.cl = cl;
        this.horizontalRefreshView = horizontalRefreshView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static MailListBinding bind(@NonNull View view) {
        // i holds the id being searched so the throw can name it. For example, if cl and
        // horizontal_refresh_view are found but recyclerView is not, the message names
        // recyclerView and swipe_refresh_layout is never looked up.
        int i = R.id.cl;
        CoordinatorLayout cl = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.cl);
        if (cl != null) {
            i = R.id.horizontal_refresh_view;
            HorizontalRefreshLayout horizontalRefreshView = (HorizontalRefreshLayout) ViewBindings.findChildViewById(view, R.id.horizontal_refresh_view);
            if (horizontalRefreshView != null) {
                i = R.id.recyclerView;
                CustomRecyclerView recyclerView = (CustomRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    i = R.id.swipe_refresh_layout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                    if (swipeRefreshLayout != null) {
                        // The root is cast only after all four children are found, because child
                        // lookups never return the root itself.
                        return new MailListBinding((RelativeLayout) view, cl, horizontalRefreshView, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        // getResourceName expands i into "<package>:id/<name>", so the message shows which id was
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MailListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MailListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent shapes the layout params only; the view is added to it below only on request.
        View root = layoutInflater.inflate(R.layout.fragment_mail_list, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
