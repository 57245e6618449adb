package com.zennevel.mydriveapp.schedule

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

/**
 * Queues one-off work with WorkManager. The work is tagged with the "subscription_id" of its
 * data, so a subscription's queued work can be cancelled together.
 */
class WorkManagerWorkScheduler(private val context: Context) {

    /**
     * Runs at the given time (at once when it has passed); a retry waits backoffSeconds more
     * each time.
     */
    fun scheduleWork(workerClass: Class<out Worker>, time: DateTime, backoffSeconds: Long, data: Data) {
        val delay = Math.max(0L, time.millis - DateTime.now().millis)
        val request = OneTimeWorkRequest.Builder(workerClass)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, backoffSeconds, TimeUnit.SECONDS)
                .setInputData(data)
        data.getString("subscription_id")?.let { request.addTag(it) }
        WorkManager.getInstance(context).enqueue(request.build())
    }

    fun cancelWork(tag: String) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
    }

    fun cancelAllWork(tag: String) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
    }
}
