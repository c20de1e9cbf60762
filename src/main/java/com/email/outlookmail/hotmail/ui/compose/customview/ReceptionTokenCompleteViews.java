/*
 * Each token is drawn by an ItemTokenView built for its contact and wrapped in a ContactSpan no
 * wider than maxTextWidth. Free text becomes a Contact through defaultObject. A click on a span
 * goes to the listener set through setOnTokenClickListener and is ignored while none is set.
 */
package com.email.outlookmail.hotmail.ui.compose.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.email.outlookmail.hotmail.data.object.Contact;
import com.tokenautocomplete.TokenCompleteTextView;

/**
 * Recipient field: each typed address (ended by a comma, semicolon or space) or picked contact
 * becomes a token; a tap on a token is handed to the token click listener.
 */
public class ReceptionTokenCompleteViews extends TokenCompleteTextView<Contact> {

    public interface OnTokenClickListener {
        void onTokenClick(Contact contact);
    }

    private OnTokenClickListener tokenClickListener;

    public ReceptionTokenCompleteViews(Context context) {
        super(context);
        init();
    }

    public ReceptionTokenCompleteViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSplitChar(new char[]{',', ';', ' '});
        // Duplicate tokens are refused. Typed text is not swapped for the first suggestion, so it
        // is kept as typed through defaultObject.
        allowDuplicates(false);
        performBestGuess(false);
        setTokenClickStyle(TokenClickStyle.Select);
    }

    public void setOnTokenClickListener(OnTokenClickListener listener) {
        tokenClickListener = listener;
    }

    @Override
    protected View getViewForObject(Contact contact) {
        ItemTokenView view = new ItemTokenView(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setContact(contact);
        return view;
    }

    @Override
    protected Contact defaultObject(String completionText) {
        String text = completionText.trim();
        return TextUtils.isEmpty(text) ? null : new Contact(text);
    }

    @Override
    protected TokenImageSpan buildSpanForObject(Contact contact) {
        // A null contact gets no span.
        if (contact == null) return null;
        return new ContactSpan(getViewForObject(contact), contact, (int) maxTextWidth());
    }

    private class ContactSpan extends TokenImageSpan {
        ContactSpan(View view, Contact contact, int width) {
            super(view, contact, width);
        }

        @Override
        public void onClick() {
            if (tokenClickListener != null) {
                tokenClickListener.onTokenClick(getToken());
            }
        }
    }
}
