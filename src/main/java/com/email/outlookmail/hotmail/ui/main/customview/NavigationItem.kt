package com.email.outlookmail.hotmail.ui.main.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.NavItemBinding

/** A folder row of the drawer (nav_item): icon, name and a clear button. */
class NavigationItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: NavItemBinding = NavItemBinding.inflate(LayoutInflater.from(context), this, true)
}
