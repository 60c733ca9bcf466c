/*
 * Keeps one periodic WorkManager job, named PUSH_AMP_WORK, that runs SMTPushAmpWorker when a
 * network is connected. scheduleNextPushAmp reads the on-off flag and the interval from
 * PreferenceHelper and enqueues the job, and cancelPushAmp removes it by the same name. One shared
 * instance is handed out by getInstance.
 */
package com.pritanor.android.workmgr

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.pritanor.android.frequencycap.PreferenceHelper
import com.pritanor.android.logger.Logger2
import java.util.concurrent.TimeUnit

/**
 * Schedules the SDK's background work: push amplification (SMTPushAmpWorker) runs every
 * "paInterval" minutes (15 at least, WorkManager's shortest period) while "paEnabled" holds.
 */
class WorkScheduler private constructor() {

    private val tag = WorkScheduler::class.java.simpleName

    /**
     * The flag defaults to true, so push amp is scheduled unless false has been stored.
     */
    fun isPushAmpEnabled(context: Context): Boolean =
        PreferenceHelper.getInstance(context, null).getBoolean("paEnabled", true)

    /** Keeps push amp scheduled: a run already scheduled stays as it is. */
    fun scheduleNextPushAmp(context: Context) {
        if (!isPushAmpEnabled(context)) return
        try {
            // Clamped from below: a stored 5 gives 15, and a stored 30 gives 30.
            val interval = maxOf(15, PreferenceHelper.getInstance(context, null).getInt("paInterval", 15))
            val request = PeriodicWorkRequest.Builder(SMTPushAmpWorker::class.java, interval.toLong(), TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // Under KEEP, enqueuing while the named job exists leaves that job, and its interval,
            // in place instead of replacing it with this request.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(PUSH_AMP_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
        } catch (e: IllegalStateException) {
            Logger2.error(tag, "WorkManager not ready: ${e.message}")
        }
    }

    fun cancelPushAmp(context: Context) {
        try {
            WorkManager.getInstance(context).cancelUniqueWork(PUSH_AMP_WORK)
        } catch (e: IllegalStateException) {
            Logger2.error(tag, "WorkManager not ready: ${e.message}")
        }
    }

    companion object {
        const val PUSH_AMP_WORK = "smt_push_amp"

        private val instance = WorkScheduler()

        @JvmStatic
        fun getInstance(): WorkScheduler = instance
    }
}
