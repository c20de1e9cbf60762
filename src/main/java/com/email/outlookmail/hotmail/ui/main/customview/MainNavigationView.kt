package com.email.outlookmail.hotmail.ui.main.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.NavDrawerBinding

/** The drawer's content (nav_drawer): the account header, the folders and the accounts list. */
class MainNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: NavDrawerBinding = NavDrawerBinding.inflate(LayoutInflater.from(context), this, true)
}
