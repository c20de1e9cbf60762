/*
 * Inflates and binds dialog_search_type, then reads the current search conditions from the
 * SearchViewModel owned by the parent fragment, so the dialog and that fragment share one instance
 * and its LiveData. Each condition view is first filled from the stored values and then given a
 * listener that writes changes straight back into the LiveData, so the parent's observers see each
 * change at once. The folder name is only passed in, and no listener is set for it.
 * requireParentFragment throws when the dialog has no parent fragment, so it must be shown from a
 * fragment's child manager.
 */
package com.email.outlookmail.hotmail.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.main.customview.search.FirstConditionSearchView;
import com.email.outlookmail.hotmail.ui.main.customview.search.SecondConditionSearchView;
import com.email.outlookmail.hotmail.ui.main.customview.search.ThirdConditionSearchView;
import com.email.outlookmail.hotmail.ui.main.viewmodel.SearchViewModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The search conditions of the search screen that opened it (its parent fragment): what to search
 * in, the unread / flagged / attachment filters, and the folder. Each change applies at once.
 */
public class DialogSearchType extends DialogFragment {
    FirstConditionSearchView firstConditionSearchView;
    SecondConditionSearchView secondConditionSearchView;
    ThirdConditionSearchView thirdConditionSearchView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        SearchViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(SearchViewModel.class);
        firstConditionSearchView.setSearchBy(viewModel.getSearchByData().getValue());
        firstConditionSearchView.setListener(searchBy -> viewModel.getSearchByData().setValue(searchBy));
        // Boolean.TRUE.equals turns a null LiveData value, where nothing has been set yet, into
        // false instead of failing on unboxing.
        secondConditionSearchView.setFilters(Boolean.TRUE.equals(viewModel.getUnreadOnlyData().getValue()),
                Boolean.TRUE.equals(viewModel.getFlaggedOnlyData().getValue()),
                Boolean.TRUE.equals(viewModel.getAttachmentOnlyData().getValue()));
        // The listener always receives all three flags, and all three are written on each call, so
        // changing one also writes the other two with the values the view reports.
        secondConditionSearchView.setListener((unreadOnly, flaggedOnly, attachmentOnly) -> {
            viewModel.getUnreadOnlyData().setValue(unreadOnly);
            viewModel.getFlaggedOnlyData().setValue(flaggedOnly);
            viewModel.getAttachmentOnlyData().setValue(attachmentOnly);
        });
        thirdConditionSearchView.setFolderName(viewModel.getFolderName());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView so the fields no longer hold the
        // destroyed views.
        unbinder.unbind();
    }

    void onClickView(View view) {
        dismiss();
    }
}
