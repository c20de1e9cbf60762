/*
 * Tells DiffUtil how two snapshots of Email rows differ, so a RecyclerView updates only the rows
 * that changed. Rows are matched by emailId, and a matched row is redrawn only when one of the
 * compared fields differs.
 */
package com.email.outlookmail.hotmail.ui.main.adapter

import androidx.recyclerview.widget.DiffUtil
import com.email.outlookmail.hotmail.data.`object`.Email

class EmailDiffCallback(
    private val oldList: List<Email>,
    private val newList: List<Email>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        return newList[newPos].emailId == oldList[oldPos].emailId
    }

    /**
     * Compares seven fields, so a change to any other Email field leaves the row marked unchanged.
     * The emailId check repeats areItemsTheSame, which DiffUtil calls first.
     */
    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        return newList[newPos].emailId == oldList[oldPos].emailId &&
                newList[newPos].folderName == oldList[oldPos].folderName &&
                newList[newPos].snippet == oldList[oldPos].snippet &&
                newList[newPos].isFlagged == oldList[oldPos].isFlagged &&
                newList[newPos].isUnRead == oldList[oldPos].isUnRead &&
                newList[newPos].dateLong == oldList[oldPos].dateLong &&
                newList[newPos].subject == oldList[oldPos].subject
    }
}
