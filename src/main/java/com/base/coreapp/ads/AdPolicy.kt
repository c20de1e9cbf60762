package com.base.coreapp.ads

import android.content.Context
import app.data.AppPreferences

/** Whether ads may be requested at all: never for a user who has bought premium. */
class AdPolicy private constructor(val context: Context) {

    companion object : SingletonHolder<AdPolicy, Context>(::AdPolicy)

    fun canShowAds(): Boolean = !AppPreferences.isPurchased()
}
