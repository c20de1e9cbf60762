/*
 * Sends the user to the system battery-optimization settings, with a long toast naming the steps,
 * unless the app is already exempt from optimization.
 */
package com.email.outlookmail.hotmail.utils

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast
import com.email.outlookmail.hotmail.R

object BatteryOptimizationHelper {

    fun promptIgnoreBatteryOptimization(context: Context) {
        if (!isIgnoringBatteryOptimizations2(context)) {
            // Show a Toast for guidance
            val ctx = context.resources.getString(R.string.app_name)
            // The toast names the app through its app_name string, so the user can find the app in
            // the settings list.
            Toast.makeText(
                context,
                "Battery optimization -> All apps -> " + ctx + " -> Don't optimize",
                Toast.LENGTH_LONG
            ).show()

            // Redirect user to the battery optimization settings
            val intent = Intent()
            intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            context.startActivity(intent)
        }
    }

    /**
     * Asks PowerManager about the application's package name; true means the app is already
     * exempt, so promptIgnoreBatteryOptimization does nothing.
     */
    private fun isIgnoringBatteryOptimizations2(context: Context): Boolean {
        val powerManager = context.applicationContext
            .getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.applicationContext.packageName)
    }
}
