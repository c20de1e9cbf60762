package com.email.outlookmail.hotmail

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.email.outlookmail.hotmail.services.ScheduleWork

// What it does is calling the worker initializer instead of creating from the default WorkManager constructor.
class ScheduleWorkerFactory : WorkerFactory() {
    /**
     * workerClassName is ignored, so every worker this factory creates is a ScheduleWork, whatever
     * class was enqueued.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker =
        ScheduleWork(appContext, workerParameters)
}
