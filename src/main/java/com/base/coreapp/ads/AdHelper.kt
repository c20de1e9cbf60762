/*
 * Holds the ad unit ID constants and builds the AdMob requests and banner sizes that the ad
 * loaders use. The request builders return a fresh AdRequest on each call, so no built request is
 * shared between callers. Because this is a singleton object, the request count and timestamp live
 * for the whole process and are shared by every caller through their getters and setters. The test
 * device list is derived by hashing the device's Android ID.
 */
package com.base.coreapp.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import app.core.Logger
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID

object AdHelper {

    //Correct Ad unit Ids
    const val prodAdUnitIdB = "ca-app-pub-0000000000000000/0000000001"
    const val prodAdUnitIdC = "ca-app-pub-0000000000000000/0000000002"
    const val prodAdUnitIdD = "ca-app-pub-0000000000000000/0000000003"
    const val prodAdUnitIdE = "ca-app-pub-0000000000000000/0000000004"
    const val prodAdUnitIdF = "ca-app-pub-0000000000000000/0000000005"
    const val prodAdUnitIdG = "ca-app-pub-0000000000000000/0000000006"
    const val prodAdUnitIdH = "ca-app-pub-0000000000000000/0000000007"
    const val prodAdUnitIdI = "ca-app-pub-0000000000000000/0000000008"
    const val prodAdUnitIdJ = "ca-app-pub-0000000000000000/0000000009"
    const val prodAdUnitIdK = "ca-app-pub-0000000000000000/0000000010"
    const val prodAdUnitIdL = "ca-app-pub-0000000000000000/0000000011"
    const val prodAdUnitIdM = "ca-app-pub-0000000000000000/0000000012"
    const val prodAdUnitIdN = "ca-app-pub-0000000000000000/0000000013"

    // Test Ad unit Ids
    const val testAdUnitIdP = "ca-app-pub-3940256099942544/6300978111"
    const val testAdUnitIdQ = "ca-app-pub-3940256099942544/6300978111"
    const val testAdUnitIdR = "ca-app-pub-3940256099942544/3419835294"
    const val testRewardedAdUnitId = "ca-app-pub-3940256099942544/5224354917"
    const val testAdUnitIdT = "ca-app-pub-3940256099942544/8691691433"
    const val testAdUnitIdU = "ca-app-pub-3940256099942544/1044960115"

    /**
     * Shared process-wide counter that starts at 1; nothing in this object changes it except
     * setAdRequestCount.
     */
    private var adRequestCount: Int = 1
    /**
     * Zero until setAdTimestamp is called; only stored and returned here, never interpreted.
     */
    private var adTimestamp: Long = 0
    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes, with two characters per byte, or an empty
     * string if the MD5 algorithm is unavailable.
     */
    private fun md5Hex(fileName: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(fileName.toByteArray(charset = Charsets.UTF_8))
            val bytes = md.digest()
            val sb = StringBuilder()
            for (i in bytes.indices) {

                // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" rather
                // than a sign-extended value.
                val hex = StringBuilder(Integer.toHexString(bytes[i].toInt() and 0xFF))
                // Left-pads single-digit values, so byte 0x0A becomes "0a" and every byte yields
                // exactly two characters.
                while (hex.length < 2) {
                    hex.insert(0, "0")
                }
                sb.append(hex)
            }
            return sb.toString()
        } catch (ex: NoSuchAlgorithmException) {
            Logger.debug("NoSuchAlgorithmException", ex.message)
            return ""
        }
    }

    fun createCollapsibleRequest(context: Context): AdRequest {
        val extras = Bundle()
        // Asks for a collapsible banner anchored to the bottom.
        extras.putString("collapsible", "bottom")
        // A new random ID is generated on every call, so each collapsible request carries a
        // distinct ID.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        return adRequest
    }

    fun getAdaptiveBannerSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // Width is in physical pixels and must be converted to density-independent pixels below.
        var adWidthPixels = outMetrics.widthPixels

        // Converts the width to dp and truncates it, e.g. 1080 px at density 2.625 gives 411.43,
        // passed as 411.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity,
            (adWidthPixels / density).toInt()
        )
    }

    fun getAdRequestCount(): Int = adRequestCount

    fun setAdRequestCount(message: Int) {
        adRequestCount = message
    }

    fun getAdTimestamp(): Long = adTimestamp

    fun setAdTimestamp(message: Long) {
        adTimestamp = message
    }

    fun createAdRequest(context: Context): AdRequest {
        // Passes an empty extras bundle, so this request carries no network-specific options.
        val extras = Bundle()
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        return adRequest
    }

    fun getTestDeviceIds(context: Context): List<String> {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // The hash is uppercased to produce the device ID, and it comes back as a single-element
        // list.
        val deviceId = md5Hex(androidId).uppercase(Locale.getDefault())
        return listOf(deviceId)
    }
}
