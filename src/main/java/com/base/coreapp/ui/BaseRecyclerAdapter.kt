/*
 * RecyclerView ListAdapter base that leaves view-holder creation to subclasses and binds each item
 * through BaseViewHolder.bind. On every bind it attaches click and long-click handlers. Each
 * handler first notifies the optional adapter-level listener, then the holder's own callback.
 * submitList turns null and empty input into one empty list, and the stored Context is exposed to
 * subclasses.
 */
package com.base.coreapp.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseRecyclerAdapter<V>(
    private val context: Context,
    diffCallback: DiffUtil.ItemCallback<V>
) : ListAdapter<V, BaseViewHolder<V>>(diffCallback){
    /**
     * Optional. When null, only the holder's own click callbacks run.
     */
    private var itemClickListener: OnItemClickListener<V>? = null
    private var itemLongClickListener: OnItemLongClickListener<V>? = null

    private fun handleItemClick(
        adapter: BaseRecyclerAdapter<V>,
        item: V,
        holder: BaseViewHolder<V>,
        v: View
    ) {
        // The position is read when the click happens, not at bind time, so it can differ from the
        // bind position or be -1 (NO_POSITION) while the item is being removed.
        itemClickListener?.onItemClick(item, holder.bindingAdapterPosition)
        holder.onItemClick(item, holder.bindingAdapterPosition)
    }

    private fun handleItemLongClick(
        adapter: BaseRecyclerAdapter<V>,
        item: V,
        holder: BaseViewHolder<V>,
        v: View
    ): Boolean {
        itemLongClickListener?.onItemLongClick(item, holder.bindingAdapterPosition)
        holder.onItemLongClick(item, holder.bindingAdapterPosition)
        // Returning true consumes the long press, so a normal click does not also fire.
        return true
    }

    override fun submitList(list: List<V>?) {
        // Null and an empty list both become emptyList(), while a non-empty list passes straight
        // to ListAdapter's diffing.
        if (list !=null && list.isNotEmpty()){
            super.submitList(list)
        }else {
            super.submitList(emptyList())
        }
    }

    fun getCurrentItems(): List<V> {
        return currentList
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<V>

    fun getContext(): Context {
        return context
    }

    /**
     * Listeners are reset on every bind and capture this bind's item. The item is read at the
     * position argument.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<V>, position: Int) {
        val data = getItem(position)
        holder.bind(data, position)
        holder.itemView.setOnClickListener { v: View ->
            handleItemClick(
                this@BaseRecyclerAdapter,
                data,
                holder,
                v
            )
        }
        holder.itemView.setOnLongClickListener { v: View ->
            handleItemLongClick(
                this@BaseRecyclerAdapter,
                data,
                holder,
                v
            )
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<V> {
        // Holder creation is left entirely to subclasses.
        return createItemViewHolder(parent, viewType)
    }

    fun setOnItemClickListener(onItemAdapterClick: OnItemClickListener<V>) {
        // Only one listener is kept, so a second call replaces the first.
        itemClickListener = onItemAdapterClick
    }

    fun setOnItemLongClickListener(onItemAdapterLongClick: OnItemLongClickListener<V>) {
        itemLongClickListener = onItemAdapterLongClick
    }
}
