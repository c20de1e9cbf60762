package com.email.outlookmail.hotmail.common

/** How ActionEmailHelper reports an action on listed mails back to the screen that asked. */
interface ListActionCallback {
    /** The action starts; the argument says whether it covers more than one mail. */
    fun onSelectionChanged(selected: Boolean)

    /** The action is done. */
    fun onCancel()

    /** The list has to be reloaded: the action failed, or it removed mails. */
    fun onRefresh()
}
