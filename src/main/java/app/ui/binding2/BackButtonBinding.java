/*
 * Wraps a layout whose root is a RelativeLayout holding one required ImageView, btn_back. inflate
 * builds the view tree and hands it to bind, which finds that child, throws if it is absent, and
 * otherwise keeps the cast root and the child in final fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class BackButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    private BackButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack) {
        this.rootView = rootView;
        this.btnBack = btnBack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout resource of this binding
        View root = inflater.inflate(2131558497, parent, false);
        // The parent is passed only so the inflater can build layout params for the new view.
        // Attaching stays false in that call because an attached inflate returns the parent rather
        // than the inflated view, so the view is added here instead. attachToParent true needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackButtonBinding bind(@NonNull View rootView) {
        int id = R.id.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
            // getResourceName turns the int id into a readable name ending in id/btn_back, so the
            // exception names the view that was not found.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new BackButtonBinding((RelativeLayout) rootView, btnBack);
    }
}
