package com.email.outlookmail.hotmail

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.email.outlookmail.hotmail.services.ScheduleWork
import com.email.outlookmail.hotmail.services.SendEmailWork

/**
 * The app's WorkerFactory: hands each worker class to its own factory by class name, since those
 * factories build their one worker whatever they are asked for. WorkManager builds any other class
 * itself (null here).
 */
class EmailWorkerFactory : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = when (workerClassName) {
        SendEmailWork::class.java.name -> SendEmailWorkerFactory().createWorker(appContext, workerClassName, workerParameters)
        ScheduleWork::class.java.name -> ScheduleWorkerFactory().createWorker(appContext, workerClassName, workerParameters)
        else -> null
    }
}
