/*
 * Action menu for the email selected in the activity-scoped MainViewModel. The read, flag and spam
 * buttons show labels and icons for the selected email's current state, and each tapped action id
 * is turned into a numeric code for ActionSelectedListener before the dialog closes. Views are
 * bound in onCreateView and the view model is fetched in onActivityCreated, which runs afterwards,
 * so updateButtons has both. The listener comes from setListener or a host implementing the
 * interface, is cleared in onDetach, and must be present when an action is tapped.
 */
package com.email.outlookmail.hotmail.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.base.DelayedDismissDialogFragment;
import com.email.outlookmail.hotmail.ui.main.viewmodel.MainViewModel;

public class SelectMoreActionDialog extends DelayedDismissDialogFragment {
    @BindView(R.id.btn_mark_read)
    Button btnMakeRead;
    @BindView(R.id.btn_flagged)
    Button btnFlagged;
    @BindView(R.id.btn_mark_spam)
    Button btnSpam;

    protected Unbinder unbinder;

    private MainViewModel viewModel;

    private void clearState() {
    }

    /**
     * Each update reads the selected email afresh, so the order of these calls does not matter;
     * getSelectedEmail must return an email.
     */
    private void updateButtons() {
        updateFlaggedButton();
        updateReadButton();
        updateSpamButton();
    }

    private void updateReadButton() {
        // Both icon and label switch on isUnRead: an unread email gets ic_read and reading_mail,
        // and a read one gets ic_unread and unreading_mail.
        Drawable drawable = ContextCompat.getDrawable(getContext(), viewModel.getSelectedEmail().isUnRead ? R.drawable.ic_read : R.drawable.ic_unread);
        btnMakeRead.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        btnMakeRead.setText(getString(viewModel.getSelectedEmail().isUnRead ? R.string.reading_mail : R.string.unreading_mail));
    }

    private void updateFlaggedButton() {
        // The same pattern on isFlagged: a flagged email shows ic_unflagged with unflagged, and an
        // unflagged one shows ic_flagged with flagged.
        Drawable drawable = ContextCompat.getDrawable(getContext(), viewModel.getSelectedEmail().isFlagged ? R.drawable.ic_unflagged : R.drawable.ic_flagged);
        btnFlagged.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        btnFlagged.setText(getString(viewModel.getSelectedEmail().isFlagged ? R.string.unflagged : R.string.flagged));
    }

    private void updateSpamButton() {
        // Only the label changes here; no icon is set.
        btnSpam.setText(getString(viewModel.getSelectedEmail().isSpam() ? R.string.remove_spam : R.string.report_spam));
    }

    public interface ActionSelectedListener {
        void onActionSelected(int actionId);
    }

    private ActionSelectedListener listener;

    public static SelectMoreActionDialog newInstance() {
        SelectMoreActionDialog fragment = new SelectMoreActionDialog();
        return fragment;
    }

    public void setListener(ActionSelectedListener onClickOptionMail) {
        listener = onClickOptionMail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity returns the same MainViewModel that the host and its other
        // fragments use, and that instance supplies the selected email.
        viewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        updateButtons();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActionSelectedListener)
            listener = (ActionSelectedListener) context;
    }

    @OnClick({2131361991, R.id.btn_report_trash, R.id.btn_spam, R.id.btn_mark_spam, R.id.btn_mark_read, R.id.btn_flagged, R.id.btn_delete})
    public void onClick(View view) {
        // Codes by id: btn_mark_read 1, btn_delete 2, btn_spam 3, btn_flagged 4, btn_mark_spam 5,
        // the numeric id 6 and btn_report_trash 7; what each code means is up to the listener.
        switch (view.getId()) {
            case R.id.btn_delete:
                listener.onActionSelected(2);
                break;
            case R.id.btn_flagged:
                listener.onActionSelected(4);
                break;
            case R.id.btn_report_trash:
                listener.onActionSelected(7);
                break;
            case R.id.btn_mark_read:
                listener.onActionSelected(1);
                break;
            case R.id.btn_mark_spam:
                listener.onActionSelected(5);
                break;
            case R.id.btn_spam:
                listener.onActionSelected(3);
                break;
            case 2131361991:
                listener.onActionSelected(6);
                break;
            default:
                break;
        }
        // The menu closes after every action tap.
        dismiss();
    }


    @OnClick({R.id.btn_close})
    public void onClose(View view) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed before the dialog takes this view as its content, as
        // requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_more_action, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the three bound buttons; the view model and listener are kept.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
    }
}
