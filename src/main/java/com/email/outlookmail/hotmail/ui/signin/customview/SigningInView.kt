package com.email.outlookmail.hotmail.ui.signin.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.LoadingStatusBinding
import com.email.outlookmail.hotmail.R

/**
 * The "signing in…" overlay of the sign-in screens (item_empty_layout: a progress and a status
 * text); the screens show or hide it. While shown it takes the touches meant for the form below.
 */
class SigningInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: LoadingStatusBinding = LoadingStatusBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.tvStatus.setText(R.string.signing_in)
        isClickable = true
    }
}
