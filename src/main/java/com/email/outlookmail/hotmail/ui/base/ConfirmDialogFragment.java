/*
 * Confirmation dialog with a title and an OK/Cancel pair. newInstance stores the title in the
 * arguments and onCreate reads it back. onCreateView inflates the layout, binds views through
 * ButterKnife and shows the title with the checkbox made visible; onDestroyView releases those
 * bindings. OK dismisses and then calls the ConfirmListener if one is set, while Cancel only
 * dismisses.
 */
package com.email.outlookmail.hotmail.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.email.outlookmail.hotmail.R;

public class ConfirmDialogFragment extends DelayedDismissDialogFragment {

    /**
     * Key under which newInstance stores the title and onCreate reads it back.
     */
    public static final String TITLE_KEY = "BUNDLE_KEY_TITLE";

    @BindView(R.id.cb_confirm)
    public CheckBox cbConfirm;
    Unbinder unbinder;
    @BindView(R.id.tv_title_confirm)
    TextView tvTitleConfirm;

    private String title = "";
    private ConfirmListener confirmListener;

    /**
     * Passing the title through arguments lets the fragment rebuild it with the same title when
     * the system recreates it.
     */
    public static ConfirmDialogFragment newInstance(String title) {
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ConfirmDialogFragment.TITLE_KEY, title);
        confirmDialogFragment.setArguments(bundle);
        return confirmDialogFragment;
    }

    /**
     * Requires the views to be bound already, since it dereferences tvTitleConfirm and cbConfirm.
     */
    public void bindTitle(View view) {
        this.tvTitleConfirm.setText(this.title);
        this.showCheckBox();
    }

    public void showCheckBox() {
        this.cbConfirm.setVisibility(View.VISIBLE);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(this.getArguments() != null) {
            // Bundle.getString returns null when the key is absent, which replaces the empty
            // default.
            this.title = this.getArguments().getString(ConfirmDialogFragment.TITLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A tap outside cancels the dialog without calling the ConfirmListener.
        this.getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(2131558477, container, false);
        // The binding must happen before bindTitle, which reads the freshly bound views.
        unbinder = ButterKnife.bind(this, view);
        this.bindTitle(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the fragment keeps no views after
        // its view is destroyed.
        unbinder.unbind();
    }

    /**
     * ConfirmDialogFragment_ViewBinding attaches a debounced listener that calls this method.
     */
    @OnClick({2131362785})
    public void onTvCancelClicked() {
        this.dismiss();
    }

    @OnClick({2131362815})
    public void onTvOkClicked() {
        // The parent's dismiss is delayed by 150 ms, so the listener runs while the dialog is
        // still on screen.
        this.dismiss();
        if(this.confirmListener != null) {
            this.confirmListener.onConfirm();
        }

    }

    /**
     * Callback for OK only; Cancel and outside taps never reach it.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
