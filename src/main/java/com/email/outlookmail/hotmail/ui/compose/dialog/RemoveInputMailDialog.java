/*
 * Shows a small dialog for one contact, with its letter avatar, display name and address, and
 * reports a confirm tap to an optional listener before closing. The contact and a vertical offset
 * travel in the fragment arguments: newInstance writes them and onCreate reads them back.
 * onCreateView inflates and fills the layout, and onResume places the window. The binding is
 * released in onDestroyView and the listener dropped in onDetach.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.ui.base.DelayedDismissDialogFragment;
import com.email.outlookmail.hotmail.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RemoveInputMailDialog extends DelayedDismissDialogFragment {
    public static final String TAG = "RemoveInputMailDialog";

    /**
     * Argument keys shared by newInstance and onCreate; both must use the same strings for the
     * values to come back.
     */
    private static final String KEY_CONTACT = "CURRENT_EMAIL_ACCOUNT";
    private static final String KEY_POSITION_Y = "POSITION_Y";

    @BindView(R.id.imgAvatar)
    CircleImageView imgAvatar;
    @BindView(R.id.imvLetter)
    ImageView imvLetter;
    @BindView(R.id.tvDisplayName)
    TextView tvDisplayName;
    @BindView(R.id.tvEmailAddress)
    TextView tvEmailAddress;

    private Contact contact;

    private Unbinder unbinder;

    private int positionY;

    public interface OnContactRemovedListener {
        void onContactRemoved(Contact contact);
    }

    /**
     * Values go into the arguments bundle rather than fields, so they are restored when the system
     * recreates the fragment.
     */
    public static RemoveInputMailDialog newInstance(Contact contact, int positionY) {
        RemoveInputMailDialog dialog = new RemoveInputMailDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CONTACT, contact);
        bundle.putInt(KEY_POSITION_Y, positionY);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);

        // contact must already be set by onCreate. A null or empty name falls back to the email,
        // so a nameless contact shows its email in both text views and as the letter source.
        String displayName = TextUtils.isEmpty(contact.name) ? contact.email : contact.name;
        ViewUtils.loadLetterInto(imvLetter, displayName);
        tvDisplayName.setText(displayName);
        ViewUtils.applyTransformationAll(tvDisplayName, tvEmailAddress);
        tvEmailAddress.setText(contact.email);
    }

    /**
     * Set by the caller after creation and not kept in the arguments, so it is gone after
     * recreation and after onDetach.
     */
    private OnContactRemovedListener listener;

    public void setListener(OnContactRemovedListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tvConfirm)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // The listener is optional; without one, confirming only closes the dialog.
                if (listener != null) {
                    listener.onContactRemoved(contact);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contact = getArguments().getParcelable(KEY_CONTACT);
            positionY = getArguments().getInt(KEY_POSITION_Y);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is still
        // the case while onCreateView runs.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_remove_input_mail, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder was set in bindViews; this nulls the bound fields and removes the confirm click
        // listener.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Anchor the dialog at the top center, offset by the requested vertical position.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // With TOP gravity, y counts down from the top edge, so a positionY of 200 puts the
        // dialog's top 200 pixels below it.
        windowParams.y = positionY;
        window.setAttributes(windowParams);
        super.onResume();
    }

}
