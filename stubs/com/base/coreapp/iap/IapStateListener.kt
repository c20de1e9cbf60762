/* Stand-in for the billing layer: whether billing is connected, with its response code. */
package com.base.coreapp.iap

interface IapStateListener {
    fun onStateChanged(active: Boolean, reason: Int)
}
