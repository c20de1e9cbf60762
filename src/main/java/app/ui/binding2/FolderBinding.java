/*
 * Wraps the item_folder layout: inflate builds the view tree and hands its root to bind, which
 * looks up the single ll_folder child and fails at once if it is absent. The root LinearLayout and
 * that child sit in final fields, so a binding always refers to one fixed tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class FolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llFolder;

    private FolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFolder) {
        this.rootView = rootView;
        this.llFolder = llFolder;
    }

    @NonNull
    public static FolderBinding bind(@NonNull View view) {
        // findChildViewById searches only below the given view, so ll_folder must be a nested view
        // and never the root itself.
        LinearLayout llFolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_folder);
        if (llFolder != null) {
            return new FolderBinding((LinearLayout) view, llFolder);
        }
        // getResourceName turns the id into the "<package>:id/ll_folder" form, which is appended
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_folder)));
    }

    @NonNull
    public static FolderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FolderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets the inflater build matching layout params without
        // adding the view; adding happens below only on request.
        View root = layoutInflater.inflate(R.layout.item_folder, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, because addView is called
            // on it directly.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
