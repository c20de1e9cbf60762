/*
 * Base RelativeLayout that inflates a subclass layout into itself, binds ButterKnife views, then
 * runs setup hooks in a fixed order: attributes (XML constructor only), views, data, listeners.
 * Subclasses supply layoutResource and initViews; the other hooks default to doing nothing.
 */
package com.email.outlookmail.hotmail.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import butterknife.ButterKnife

abstract class BaseCustomView : RelativeLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
        ButterKnife.bind(this)
        initViews()
        initData()
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
        ButterKnife.bind(this)
        initAttributes(attrs)
        initViews()
        initData()
        initListeners()
    }

    /**
     * Read by the base constructors before subclass properties are initialised, so an override
     * backed by a stored field would still read 0 here.
     */
    protected abstract val layoutResource: Int

    protected open fun initAttributes(attrs: AttributeSet) {

    }

    protected abstract fun initViews()

    protected open fun initListeners() {

    }

    protected open fun initData() {

    }
}
