/*
 * Binds the load_more layout, a LinearLayout root with a single ProgressBar, progressBarItemEnd.
 * inflate creates the layout and calls bind, which checks for that one child and throws
 * NullPointerException naming its id if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.email.outlookmail.hotmail.R;

import androidx.viewbinding.ViewBindings;

public final class LoadMoreBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBarItemEnd;

    private LoadMoreBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBarItemEnd) {
        this.rootView = rootView;
        this.progressBarItemEnd = progressBarItemEnd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so that the returned view is the new root. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadMoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.progressBar_item_end;
            ProgressBar progressBarItemEnd = ViewBindings.findChildViewById(rootView, id);
            if (progressBarItemEnd == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new LoadMoreBinding((LinearLayout) rootView, progressBarItemEnd);
        }
        // Because there is only one lookup, id can only be R.id.progressBar_item_end when this
        // line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
