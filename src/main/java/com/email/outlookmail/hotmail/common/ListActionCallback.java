package com.email.outlookmail.hotmail.common;

/**
 * What a list hears of an action on its selected mail: the selection is being acted on, the
 * action is done (leave selection mode), or it failed (reload the list).
 */
public interface ListActionCallback {
    void onSelectionChanged(boolean isMultiSelection);

    void onCancel();

    void onRefresh();
}
