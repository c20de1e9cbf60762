package com.email.outlookmail.hotmail.ui.main.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupMenu
import app.ui.binding2.HomeToolbarBinding
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.common.FilterType

/** The main screen's top bar (toolbar_home): drawer button, title, filter, search and premium. */
class MainToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: HomeToolbarBinding = HomeToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /** Offers the list filters under the filter label and reports the one picked. */
    fun showFilterMenu(onFilter: (FilterType) -> Unit) {
        val popup = PopupMenu(context, binding.tvFilter)
        for (type in FilterType.values()) popup.menu.add(0, type.ordinal, type.ordinal, FILTER_LABELS[type.ordinal])
        popup.setOnMenuItemClickListener {
            setFilter(FilterType.values()[it.itemId])
            onFilter(FilterType.values()[it.itemId])
            true
        }
        popup.show()
    }

    fun setFilter(type: FilterType) {
        binding.tvFilter.setText(FILTER_LABELS[type.ordinal])
    }

    companion object {
        /** In FilterType's order: ALL, FLAGGED, UN_READ, WITH_ATTACHMENTS. */
        val FILTER_LABELS = intArrayOf(R.string.main_filter_all, R.string.main_filter_flagged,
            R.string.main_filter_unread, R.string.main_filter_attachments)
    }
}
