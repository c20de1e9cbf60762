/*
 * Base holder that subclasses fill in through bind. Its click and long-click callbacks default to
 * no-ops, so subclasses override only the ones they need.
 */
package com.base.coreapp.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<V>(itemView: View) : RecyclerView.ViewHolder(itemView),
    OnItemClickListener<V>, OnItemLongClickListener<V> {


    abstract fun bind(data: V, position: Int)

    override fun onItemClick(item: V, clickedPosition: Int) {}

    override fun onItemLongClick(item: V, longClickedPosition: Int) {}
}
