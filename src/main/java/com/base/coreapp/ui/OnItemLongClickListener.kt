package com.base.coreapp.ui

/** Told of a long press on a list item: the item and its adapter position. */
fun interface OnItemLongClickListener<V> {
    fun onItemLongClick(item: V, longClickedPosition: Int)
}
