package com.base.coreapp.ui

import android.transition.ChangeBounds
import androidx.fragment.app.Fragment

/** Fragment base for screens that open with a shared-element transition. */
open class BaseFragment : Fragment() {
    fun setSharedTransition() {
        sharedElementEnterTransition = ChangeBounds()
        sharedElementReturnTransition = ChangeBounds()
    }
}
