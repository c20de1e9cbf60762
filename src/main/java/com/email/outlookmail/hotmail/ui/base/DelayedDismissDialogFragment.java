/*
 * Defers dismissal: dismiss posts dismissNow to a Handler 150 ms later, and dismissNow calls the
 * real dismiss, printing and swallowing any exception.
 */
package com.email.outlookmail.hotmail.ui.base;

import android.os.Handler;

public class DelayedDismissDialogFragment extends BaseDialogFragment {
    public void dismissNow() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        DelayedDismissDialogFragment fragment = this;
        (new Handler()).postDelayed(() -> {
            fragment.dismissNow();
        }, 150L);
    }
}
