/*
 * Wraps a toolbar layout holding a back ImageView, a quicksave ImageView and a title TextView.
 * bind looks these up in that order below the root and throws naming the first one absent.
 * Otherwise it returns a binding that keeps the root as a Toolbar. inflate only builds the tree
 * and calls bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class QuicksaveToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView ivQuicksave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only place instances are built, so all three view fields are non-null
     * after construction.
     */
    private QuicksaveToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView btnBack,
            @NonNull ImageView ivQuicksave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivQuicksave = ivQuicksave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static QuicksaveToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuicksaveToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout resource of this binding
        View root = inflater.inflate(2131558677, parent, false);
        // The parent supplies layout params only. The view is added after inflation so that bind
        // receives the inflated root; this requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuicksaveToolbarBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A break from any failed lookup lands on the throw below with id still set to that
        // lookup's resource. For example, it is R.id.iv_quicksave when btn_back exists but
        // iv_quicksave does not.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.iv_quicksave;
            ImageView ivQuicksave = ViewBindings.findChildViewById(rootView, id);
            if (ivQuicksave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so an absent child is
            // reported before a wrong root type would be.
            return new QuicksaveToolbarBinding((Toolbar) rootView, btnBack, ivQuicksave, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
