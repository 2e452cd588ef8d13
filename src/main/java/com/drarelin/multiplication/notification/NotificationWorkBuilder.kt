/*
 * Schedules one reminder at the stored daily time by enqueueing a single delayed WorkManager job.
 * Nothing is scheduled when notifications are switched off in preferences.
 */
package com.drarelin.multiplication.notification

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

class NotificationWorkBuilder(private val context: Context) {
    fun build() {
        val prefs = context.getSharedPreferences("notificationPref", Context.MODE_PRIVATE)

        val isNotification = prefs.getBoolean("notification", true)
        if (!isNotification) {
            return
        }

        // With nothing stored, the defaults give 18:00.
        val hour = prefs.getInt("hour", 18)
        val minute = prefs.getInt("minute", 0)

        val current = Calendar.getInstance()
        val due = Calendar.getInstance()

        due[Calendar.HOUR_OF_DAY] = hour
        due[Calendar.MINUTE] = minute
        due[Calendar.SECOND] = 0

        // Time already passed today: schedule for tomorrow
        if (due.before(current)) {
            // For example, at 19:30 with 18:00 stored, due becomes 18:00 tomorrow and diff is 22 h
            // 30 min.
            due.add(Calendar.HOUR_OF_DAY, 24)
        }

        val diff = due.timeInMillis - current.timeInMillis

        val notificationWork = OneTimeWorkRequest.Builder(NotifyWork::class.java)
            .setInitialDelay(diff, TimeUnit.MILLISECONDS)
            .addTag("TAG_OUTPUT")
            .build()

        try {
            // The unique name with REPLACE keeps one pending job, so each call drops any earlier
            // request. If WorkManager is not initialized, getInstance throws
            // IllegalStateException, which is ignored here and leaves nothing scheduled.
            WorkManager.getInstance(context).enqueueUniqueWork("NotifyWork",  ExistingWorkPolicy.REPLACE, notificationWork)
        } catch (e: IllegalStateException) {
        }
    }
}
