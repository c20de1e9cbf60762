/*
 * Binds the toolbar_home layout, whose root is a Toolbar holding seven required children: three
 * ImageViews, a LottieAnimationView and three TextViews. bind looks them up one at a time in
 * nested checks. The first child not found ends the search and is named in a NullPointerException.
 * inflate creates the tree and defers to bind. The root Toolbar is kept both as the private
 * rootView returned by getRoot and as the public toolBarContainer.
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

import com.airbnb.lottie.LottieAnimationView;
import com.email.outlookmail.hotmail.R;

public final class HomeToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ImageView btnNightMode;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final ImageView ivNavigation;

    /**
     * The view comes from the Lottie library. bind casts the premium child to it, so a child of
     * another class under that id throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final LottieAnimationView premium;

    /**
     * Same Toolbar instance as rootView; it is taken from the root view itself, since child
     * lookups never return the root.
     */
    @NonNull
    public final Toolbar toolBarContainer;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvMyMail;

    @NonNull
    public final TextView tvTitle;

    private HomeToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView btnNightMode, @NonNull ImageView btnSearch, @NonNull ImageView ivNavigation, @NonNull LottieAnimationView premium, @NonNull Toolbar toolBarContainer, @NonNull TextView tvFilter, @NonNull TextView tvMyMail, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNightMode = btnNightMode;
        this.btnSearch = btnSearch;
        this.ivNavigation = ivNavigation;
        this.premium = premium;
        this.toolBarContainer = toolBarContainer;
        this.tvFilter = tvFilter;
        this.tvMyMail = tvMyMail;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static HomeToolbarBinding bind(@NonNull View view) {
        // i tracks the id being searched so the throw can name it. For example, with
        // btn_night_mode and btn_search present but ivNavigation missing, the message names
        // ivNavigation, and premium through tv_title are never looked up.
        int i = R.id.btn_night_mode;
        ImageView btnNightMode = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_night_mode);
        if (btnNightMode != null) {
            i = R.id.btn_search;
            ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_search);
            if (btnSearch != null) {
                i = R.id.ivNavigation;
                ImageView ivNavigation = (ImageView) ViewBindings.findChildViewById(view, R.id.ivNavigation);
                if (ivNavigation != null) {
                    i = R.id.premium;
                    LottieAnimationView premium = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.premium);
                    if (premium != null) {
                        // The root is cast only after the first four children are found. If one of
                        // those four is missing, the missing-view exception comes first; if all
                        // are present and the root is not a Toolbar, a ClassCastException is
                        // thrown here.
                        Toolbar toolBarContainer = (Toolbar) view;
                        i = R.id.tvFilter;
                        TextView tvFilter = (TextView) ViewBindings.findChildViewById(view, R.id.tvFilter);
                        if (tvFilter != null) {
                            i = R.id.tvMyMail;
                            TextView tvMyMail = (TextView) ViewBindings.findChildViewById(view, R.id.tvMyMail);
                            if (tvMyMail != null) {
                                i = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    // toolBarContainer fills both the rootView parameter and the
                                    // toolBarContainer parameter.
                                    return new HomeToolbarBinding(toolBarContainer, btnNightMode, btnSearch, ivNavigation, premium, toolBarContainer, tvFilter, tvMyMail, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands i into the "<package>:id/<name>" form, so the message shows the
        // id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With false, the parent only shapes the layout params; attaching is left to the check
        // below.
        View root = layoutInflater.inflate(R.layout.toolbar_home, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return this.rootView;
    }
}
