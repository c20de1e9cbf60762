package com.email.outlookmail.hotmail.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Screen base over a ViewBinding: inflates bindingInflater as the content view, then runs the
 * start hooks initView, initData and registerListeners in that order.
 */
abstract class BaseActivity<VB : ViewBinding> : com.base.coreapp.ui.BaseActivity() {
    lateinit var binding: VB

    abstract val bindingInflater: (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
        initLoadingDialog()
        initView(savedInstanceState)
        initData()
        registerListeners()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun registerListeners() {}

    fun openActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
    }

    /** Replaces what the container shows; back returns to what it showed before. */
    fun showFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun showLoading(show: Boolean) {
        if (show) showLoading() else dismissLoading()
    }
}
