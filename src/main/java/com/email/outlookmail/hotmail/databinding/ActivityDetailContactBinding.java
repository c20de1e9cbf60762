/*
 * Binds the contact-detail layout's views once, so a screen reads them as fields instead of
 * looking each one up. inflate builds activity_detail_contact with no parent. The constructor
 * finds the five views under that root, and getRoot hands the root back to the caller.
 */
package com.email.outlookmail.hotmail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.email.outlookmail.hotmail.R;

/**
 * View binding of activity_detail_contact: toolbar, letter thumbnail, name, address and the
 * search-their-mail button.
 */
public final class ActivityDetailContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView addressMailText;
    @NonNull
    public final TextView displayNameText;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final Toolbar toolbar;

    private ActivityDetailContactBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById searches only the views under rootView, so each id has to be inside
        // activity_detail_contact.
        this.addressMailText = rootView.findViewById(R.id.addressMailText);
        this.displayNameText = rootView.findViewById(R.id.displayNameText);
        this.searchButton = rootView.findViewById(R.id.searchButton);
        this.thumbnail = rootView.findViewById(R.id.thumbnail);
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller decides where
        // the root goes. The cast holds only while the layout's root element is a LinearLayout.
        View root = inflater.inflate(R.layout.activity_detail_contact, null, false);
        return new ActivityDetailContactBinding((LinearLayout) root);
    }
}
