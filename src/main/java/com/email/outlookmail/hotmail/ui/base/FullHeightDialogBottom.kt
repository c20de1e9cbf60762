/*
 * Gives bottom-sheet fragments a fixed order of steps. onCreateView inflates the subclass's
 * layout, and onViewCreated binds its views and runs the two hooks. onStart forces the sheet open
 * once the dialog exists, and onDestroyView releases the bindings.
 */
package com.email.outlookmail.hotmail.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that opens fully expanded. Subclasses give the layout; its views are bound with
 * ButterKnife (the checked-in _ViewBinding classes), then setupViews() and setup() run.
 */
abstract class FullHeightDialogBottom : BottomSheetDialogFragment() {

    private var unbinder: Unbinder? = null

    abstract fun getLayoutId(): Int

    open fun setupViews() {}

    open fun setup() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view)
        setupViews()
        setup()
    }

    override fun onStart() {
        super.onStart()
        // The sheet view exists only once the dialog has been created. If the dialog is not a
        // BottomSheetDialog or has no sheet frame, nothing changes.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).apply {
            // skipCollapsed makes a downward drag dismiss the sheet instead of stopping at the
            // peek height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        // Unbinding before super clears the bound fields, so they do not hold on to views after
        // this view is gone.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }
}
