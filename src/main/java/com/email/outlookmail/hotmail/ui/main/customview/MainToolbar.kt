package com.email.outlookmail.hotmail.ui.main.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.HomeToolbarBinding

/** The main screen's top bar (toolbar_home): drawer button, title, filter, search and premium. */
class MainToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: HomeToolbarBinding = HomeToolbarBinding.inflate(LayoutInflater.from(context), this, true)
}
