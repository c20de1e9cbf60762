/*
 * Holds the views of the mail-detail container screen as fields, found once when the binding is
 * built. inflate creates the layout unattached. The constructor looks up each view under its root,
 * and the banner slot gets its own nested AdContainerBinding. getRoot returns the root for the
 * caller to show.
 */
package com.email.outlookmail.hotmail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.AdContainerBinding;
import com.email.outlookmail.hotmail.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of activity_detail_mail_container: the mail pager, the reply / reply-all / forward
 * buttons, the banner container and the toolbar.
 */
public final class ActivityDetailMailContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout actionReplyLayout;
    @NonNull
    public final AdContainerBinding bannerAds;
    @NonNull
    public final FloatingActionButton fabForward;
    @NonNull
    public final FloatingActionButton fabReply;
    @NonNull
    public final FloatingActionButton fabReplyAll;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    private ActivityDetailMailContainerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.actionReplyLayout = rootView.findViewById(R.id.action_reply_layout);
        // The view found under banner_ads goes to AdContainerBinding.bind, which binds the views
        // inside it. So bannerAds gives that nested binding rather than a plain View, and its
        // inner views are reached through it.
        this.bannerAds = AdContainerBinding.bind(rootView.findViewById(R.id.banner_ads));
        this.fabForward = rootView.findViewById(R.id.fab_forward);
        this.fabReply = rootView.findViewById(R.id.fab_reply);
        this.fabReplyAll = rootView.findViewById(R.id.fab_reply_all);
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailMailContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent and is not attached. The cast to LinearLayout
        // relies on the layout's root element being one.
        View root = inflater.inflate(R.layout.activity_detail_mail_container, null, false);
        return new ActivityDetailMailContainerBinding((LinearLayout) root);
    }
}
