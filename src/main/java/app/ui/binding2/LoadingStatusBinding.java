/*
 * Binds item_empty_layout, a RelativeLayout root with a center view, a ProgressBar and a status
 * TextView. bind resolves the three children in that order and throws on the first one it cannot
 * find. inflate creates the tree and hands its root to bind, and getRoot returns the cast root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class LoadingStatusBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under the center id, whereas the other
     * two children are cast to specific classes.
     */
    @NonNull
    public final View center;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvStatus;

    private LoadingStatusBinding(@NonNull RelativeLayout rootView, @NonNull View center, @NonNull ProgressBar progressBar, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.center = center;
        this.progressBar = progressBar;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static LoadingStatusBinding bind(@NonNull View view) {
        // i names the id being searched. For example, if center and progressBar are found but
        // tvStatus is not, the exception names tvStatus.
        int i = R.id.center;
        View center = ViewBindings.findChildViewById(view, R.id.center);
        if (center != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                i = R.id.tvStatus;
                TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                if (tvStatus != null) {
                    // The root is cast to RelativeLayout only after all three children are found;
                    // a root of another class throws ClassCastException here.
                    return new LoadingStatusBinding((RelativeLayout) view, center, progressBar, tvStatus);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LoadingStatusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoadingStatusBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; the view is attached below only when requested,
        // and then viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.item_empty_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root captured by bind, the same view that inflate created or that a caller
        // passed to bind.
        return this.rootView;
    }
}
