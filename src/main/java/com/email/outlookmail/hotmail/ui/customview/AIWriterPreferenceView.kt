/*
 * Inflates ai_item_option as its own child and then binds the three view fields to it, so they can
 * be used as soon as the constructor returns. The bind has to follow the inflate, because the
 * views are looked up among this view's children.
 */
package com.email.outlookmail.hotmail.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import com.email.outlookmail.hotmail.R
import com.google.android.material.card.MaterialCardView

/**
 * One option card of the AI writer (ai_item_option): an icon and a text.
 */
class AIWriterPreferenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var tvText: TextView
    lateinit var ivImage: ImageView
    lateinit var itemOption: MaterialCardView

    init {
        LayoutInflater.from(context).inflate(R.layout.ai_item_option, this, true)
        ButterKnife.bind(this)
    }
}
