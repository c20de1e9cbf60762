/*
 * A vertical LinearLayout that inflates item_signature into itself and binds the address label and
 * signature field with ButterKnife.
 */
package com.email.outlookmail.hotmail.ui.account.signature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.email.outlookmail.hotmail.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/** An account's signature card: its address and the signature being edited (item_signature). */
public class ItemSignatureView extends LinearLayout {
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.et_signature)
    EditText etSignature;

    public ItemSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_signature, this, true);
        // Binding must come after inflating, because ButterKnife looks up the ids among this
        // view's children.
        ButterKnife.bind(this);
    }
}
