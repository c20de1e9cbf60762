package com.base.coreapp.ui

/** Told of a tap on a list item: the item and its adapter position. */
fun interface OnItemClickListener<V> {
    fun onItemClick(item: V, clickedPosition: Int)
}
