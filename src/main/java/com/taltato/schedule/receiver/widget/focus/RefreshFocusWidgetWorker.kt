/*
 * Schedules and runs a periodic WorkManager job that redraws the focus widgets. startPeriodicWork
 * and stopPeriodicWork address the job by the same unique name, so a stop cancels what a start
 * queued.
 */
package com.taltato.schedule.receiver.widget.focus

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * Redraws every focus widget from storage; runs every 30 minutes while one is placed.
 */
class RefreshFocusWidgetWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // updateAll reruns provideGlance for each placed FocusWidget, which reloads its data from
        // storage.
        FocusWidget().updateAll(applicationContext)
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "refresh_focus_widget"

        fun startPeriodicWork(context: Context) {
            val request = PeriodicWorkRequestBuilder<RefreshFocusWidgetWorker>(30, TimeUnit.MINUTES).build()
            // KEEP leaves an already queued job as it is, so repeated starts don't restart the
            // 30-minute period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        fun stopPeriodicWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
