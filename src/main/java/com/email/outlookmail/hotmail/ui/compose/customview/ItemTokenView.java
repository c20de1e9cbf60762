/*
 * A recipient chip: the email_item layout is inflated into this view, its child views are bound,
 * and setContact writes the contact's display text into it.
 */
package com.email.outlookmail.hotmail.ui.compose.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.Contact;

/**
 * One recipient token: the contact's name (or address) with a delete mark.
 */
public class ItemTokenView extends LinearLayout {
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;

    public ItemTokenView(Context context) {
        this(context, null);
    }

    public ItemTokenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true before binding, so ButterKnife finds tvEmail and
        // imgDelete among this view's children.
        LayoutInflater.from(context).inflate(R.layout.email_item, this, true);
        ButterKnife.bind(this);
    }

    public void setContact(Contact contact) {
        tvEmail.setText(contact.getDisplayInfo());
    }
}
