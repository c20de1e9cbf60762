/*
 * Drives the contextual action bar of the main list. On creation it inflates a fixed menu, binds
 * seven items by position, and sets their icons, titles and visibility from the constructor's mode
 * and flags. Clicks on known item ids become integer events for MenuActionListener, and
 * preparation and destruction of the action mode are passed to the same listener. updateIcon can
 * be called later to swap the star drawable while the mode is open.
 */
package com.email.outlookmail.hotmail.ui.main.customview

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.utils.EmailUtils
import com.email.outlookmail.hotmail.utils.LogUtils
import com.email.outlookmail.hotmail.utils.ViewUtils

/**
 * mode is the integer that every visibility rule below is keyed on; showIcon and showTitle only
 * seed the first icon and title in refreshItems.
 */
class MainActionModeCallback(
    val mode: Int,
    val showIcon: Boolean,
    val showTitle: Boolean,
    val listener: MenuActionListener?
) : ActionMode.Callback {

    /**
     * All seven item fields stay null until onCreateActionMode assigns them from the inflated
     * menu.
     */
    private var firstItem: MenuItem? = null
    private var secondItem: MenuItem? = null

    private var iconItem: MenuItem? = null
    private var secondTitleItem: MenuItem? = null
    private var firstTitleItem: MenuItem? = null
    private var firstIconItem: MenuItem? = null
    private var secondIconItem: MenuItem? = null

    interface MenuActionListener {

        fun onMenuAction(event: Int)

        fun onActionModeDestroyed()

        fun onActionModePrepared()

    }

    private fun updateBatchVisibility() {
        // Only mode 7 hides this item; in any other mode its visibility is left as inflated.
        if (mode == 7) {
            ViewUtils.setMenuItemsVisible(false, secondTitleItem)
        }
    }

    private fun updateMoveVisibility() {
        ViewUtils.setMenuItemsVisible(
            EmailUtils.isFolderDisplayable(mode),
            firstTitleItem
        )
    }

    private fun updateGroupVisibility() {
        ViewUtils.setMenuItemsVisible(
            EmailUtils.isFolderSyncable(mode),
            firstIconItem
        )
    }

    /**
     * Sets visibility only and reads the bound items, so it must run after onCreateActionMode has
     * assigned them.
     */
    private fun updateAllItems() {
        // select
        updateSelectVisibility()
        // icon
        updateIconVisibility()
        // move
        updateMoveVisibility()
        updatePrimaryVisibility()
        updateGroupVisibility()
        updateBatchVisibility()
    }

    private fun refreshItems() {
        updateIcon(showIcon)
        // Mode 4 gives firstIconItem the unarchive text, and any other mode gives it the more
        // text.
        setFirstTitle(mode == 4)
        setSecondTitle(showTitle)
    }

    fun updateIcon(showIcon: Boolean) {
        iconItem?.setIcon(if (showIcon) R.drawable.ic_star_white_24dp else R.drawable.ic_star_border_white_24dp)
    }

    private fun setFirstTitle(archive: Boolean) {
        firstIconItem?.setTitle(if (archive) R.string.text_unarchive else R.string.more)
    }

    private fun setSecondTitle(unread: Boolean) {
        // Writes to firstTitleItem: true gives the mark-as-read text, false the mark-as-unread
        // text.
        firstTitleItem?.setTitle(if (unread) R.string.text_mark_as_read else R.string.text_mark_as_unread)
    }

    private fun updateSelectVisibility() {
        ViewUtils.setMenuItemsVisible(
            EmailUtils.isFolderMovable(mode),
            secondIconItem
        )
    }

    private fun updatePrimaryVisibility() {
        // Example: mode 1 shows firstItem and hides secondItem, mode 7 does the reverse, and any
        // other mode, such as 4, hides both.
        when (mode) {
            1 -> {
                ViewUtils.setMenuItemsVisible(true, firstItem)
                ViewUtils.setMenuItemsVisible(false, secondItem)
            }

            7 -> {
                ViewUtils.setMenuItemsVisible(false, firstItem)
                ViewUtils.setMenuItemsVisible(true, secondItem)
            }

            else -> {
                ViewUtils.setMenuItemsVisible(false, firstItem, secondItem)
            }
        }
    }

    private fun updateIconVisibility() {
        ViewUtils.setMenuItemsVisible(
            EmailUtils.isFolderCountable(mode),
            iconItem
        )
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        LogUtils.logVerboseObjects("MainActionModeCallback onDestroyActionMode")
        listener?.onActionModeDestroyed()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Items are bound by index, so the inflated menu must hold at least seven items in this
        // order, or getItem throws.
        mode.menuInflater.inflate(R.menu.menu_main_contextual, menu)
        iconItem = menu.getItem(0)
        secondTitleItem = menu.getItem(1)
        secondIconItem = menu.getItem(2)
        firstTitleItem = menu.getItem(3)
        firstIconItem = menu.getItem(4)
        firstItem = menu.getItem(5)
        secondItem = menu.getItem(6)
        // Titles and icon are set first, then visibility; both rely on the fields assigned just
        // above.
        refreshItems()
        updateAllItems()
        return true
    }

    override fun onActionItemClicked(
        mode: ActionMode?,
        item: MenuItem
    ): Boolean {
        // Each known item id maps to a fixed integer event for the listener, and returning true
        // marks the click as consumed.
        when (item.itemId) {
            R.id.menu_move_to -> {
                listener!!.onMenuAction(4)
                return true
            }
            R.id.menu_trash -> {
                listener!!.onMenuAction(3)
                return true
            }
            R.id.menu_move -> {
                listener!!.onMenuAction(1)
                return true
            }
            R.id.menu_select -> {
                listener!!.onMenuAction(9)
                return true
            }
            R.id.menu_more -> {
                listener!!.onMenuAction(5)
                return true
            }
            R.id.menu_first -> {
                listener!!.onMenuAction(10)
                return true
            }
            R.id.menu_second -> {
                listener!!.onMenuAction(2)
                return true
            }
            else -> {}
        }
        // Unknown ids return false, so the click is not treated as handled here.
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false tells the framework that this call did not change the menu.
        listener!!.onActionModePrepared()
        return false
    }

}
