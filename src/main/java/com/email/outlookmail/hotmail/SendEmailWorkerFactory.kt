/*
 * Builds a SendEmailWork for every worker request, whatever class name WorkManager passes, handing
 * over the app context and worker parameters unchanged.
 */
package com.email.outlookmail.hotmail

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.email.outlookmail.hotmail.services.SendEmailWork

class SendEmailWorkerFactory : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker =
        SendEmailWork(appContext, workerParameters)
}
