package com.email.outlookmail.hotmail

import android.content.Context
import androidx.work.Configuration
import app.data.AppPreferences
import base.BaseApplication
import com.base.coreapp.ads.AppOpenAdLifecycleManager
import com.email.outlookmail.hotmail.services.ServiceBootstrap
import com.email.outlookmail.hotmail.ui.main.MainActivity
import com.email.outlookmail.hotmail.ui.signin.SignInActivity
import com.google.firebase.FirebaseApp

/**
 * The app's Application: keeps the process-wide instance that the data layer and the helpers reach
 * for a Context, and sets up the preferences before any screen reads them.
 */
class EmailApplication : BaseApplication(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        AppPreferences.init(this)
        AppOpenAdLifecycleManager(this)
            .setMainActivityClass(MainActivity::class.java)
            .setSignInActivityClass(SignInActivity::class.java)
        ServiceBootstrap.initialize()
    }

    /** WorkManager builds the app's workers through EmailWorkerFactory. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(EmailWorkerFactory())
            .setDefaultProcessName(packageName).build()

    fun getAppContext(): Context = applicationContext

    fun getContext(): Context = applicationContext

    companion object {
        @get:JvmName("instanceOf")
        lateinit var instance: EmailApplication

        fun getInstance(): EmailApplication = instance

        fun getContext(): Context = instance.applicationContext
    }
}
