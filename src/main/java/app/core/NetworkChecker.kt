/*
 * Reports whether the device has a usable network, returning false for a null context or when no
 * connectivity service is found.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkChecker {
    fun isNetworkConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // From API 29 only Wi-Fi, Ethernet or cellular transports on the active network count, and
        // missing capabilities mean false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } else {
            // Older releases read NetworkInfo, where a connection still being set up also counts.
            val ni = cm.activeNetworkInfo
            return ni != null && ni.isConnectedOrConnecting
        }
    }
}
