/*
 * Wraps a token field under a title taken from the receptionTitle attribute. Saved contacts are
 * loaded from the local database and become the field's suggestions once they arrive. Tapping a
 * token opens RemoveInputMailDialog just below the row, and the dialog's listener removes that
 * token. The dropdown icon keeps its own expanded flag and passes the tap on to the listener set
 * through setOnDropdownClickListener. Callers fill the field with addContact, addContacts or
 * setFromAddress and read it back with getContacts.
 */
package com.email.outlookmail.hotmail.ui.compose.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.ui.compose.dialog.RemoveInputMailDialog;
import com.tokenautocomplete.FilteredArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled recipient row (To, Cc or Bcc): tokens typed or picked from the saved contacts, a tap
 * on a token offers to remove it, and the dropdown icon opens or closes the rows below.
 */
public class ReceptionInputView extends LinearLayout {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgDropdown)
    ImageView imgDropdown;
    @BindView(R.id.tokenCompleteView)
    ReceptionTokenCompleteViews tokenCompleteView;

    private boolean dropDownExpanded;
    private View.OnClickListener dropdownListener;

    public ReceptionInputView(Context context) {
        this(context, null);
    }

    public ReceptionInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dropdown_token, this, true);
        ButterKnife.bind(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReceptionInputView);
        tvTitle.setText(a.getString(R.styleable.ReceptionInputView_receptionTitle));
        a.recycle();
        tokenCompleteView.setOnTokenClickListener(this::showRemoveDialog);
        // The layout editor never reaches the database; at run time suggestions appear only after
        // loadContacts calls back.
        if (!isInEditMode()) {
            RoomDbHelper.getInstance().loadContacts(contacts ->
                    tokenCompleteView.setAdapter(new ContactAdapter(getContext(), contacts)));
        }
    }

    private void showRemoveDialog(Contact contact) {
        // The dialog needs a FragmentActivity's fragment manager; in any other context a tap on a
        // token does nothing.
        if (!(getContext() instanceof FragmentActivity)) return;
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The dialog's position is the top of this row on screen plus its height. A row at y 300
        // that is 120 high puts the dialog at 420, just below it.
        RemoveInputMailDialog dialog = RemoveInputMailDialog.newInstance(contact, location[1] + getHeight());
        dialog.setListener(tokenCompleteView::removeObject);
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), RemoveInputMailDialog.TAG);
    }

    @OnClick(R.id.imgDropdown)
    void onViewClicked() {
        // The flag and the icon's rotation change before the listener runs.
        setDropDownIconState(!dropDownExpanded);
        if (dropdownListener != null) {
            dropdownListener.onClick(imgDropdown);
        }
    }

    public void setOnDropdownClickListener(View.OnClickListener listener) {
        dropdownListener = listener;
    }

    /** Turns the dropdown icon up when expanded, down when not. */
    public void setDropDownIconState(boolean expanded) {
        dropDownExpanded = expanded;
        imgDropdown.setRotation(expanded ? 180f : 0f);
    }

    public void addContact(Contact contact) {
        tokenCompleteView.addObject(contact);
    }

    public void addContacts(List<Contact> contacts) {
        for (Contact contact : contacts) {
            addContact(contact);
        }
    }

    /** Adds every contact but the one with the excluded address. */
    public void addContacts(List<Contact> contacts, Contact excluded) {
        for (Contact contact : contacts) {
            if (excluded == null || !contact.email.equalsIgnoreCase(excluded.email)) {
                addContact(contact);
            }
        }
    }

    public void setFromAddress(String address, String name) {
        // The field is cleared first, so the given address replaces any tokens already there.
        tokenCompleteView.clear();
        addContact(new Contact(address, name));
    }

    /** The tokens, with any address still being typed taken as one more. */
    public List<Contact> getContacts() {
        // Turns any text still being typed into a token, so an address without a trailing
        // separator is not lost. The returned list is a copy of the tokens.
        tokenCompleteView.performCompletion();
        return new ArrayList<>(tokenCompleteView.getObjects());
    }

    private static class ContactAdapter extends FilteredArrayAdapter<Contact> {
        ContactAdapter(Context context, List<Contact> contacts) {
            super(context, android.R.layout.simple_list_item_1, contacts);
        }

        @Override
        public View getView(int position, View convertView, android.view.ViewGroup parent) {
            // Reuses the plain TextView that the base adapter inflates, and shows the display text
            // followed by the address in angle brackets.
            TextView view = (TextView) super.getView(position, convertView, parent);
            Contact contact = getItem(position);
            view.setText(contact.getDisplayInfo() + " <" + contact.email + ">");
            return view;
        }

        @Override
        protected boolean keepObject(Contact contact, String mask) {
            String lower = mask.toLowerCase();
            return contact.email.toLowerCase().startsWith(lower)
                    || (contact.name != null && contact.name.toLowerCase().startsWith(lower));
        }
    }
}
