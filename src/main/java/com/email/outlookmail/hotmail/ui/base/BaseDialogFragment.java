/*
 * Base dialog fragment that, on creation, applies style 1 (DialogFragment.STYLE_NO_TITLE) while
 * keeping whatever theme getTheme returns.
 */
package com.email.outlookmail.hotmail.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(1, this.getTheme());
    }
}
