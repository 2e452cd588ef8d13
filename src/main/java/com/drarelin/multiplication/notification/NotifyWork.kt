/*
 * A WorkManager job that posts the reminder and then schedules its own next run, forming a daily
 * chain with NotificationWorkBuilder. The notification opens the activity whose class name comes
 * from a string resource, in a fresh task. The preference switch is checked again here, so a job
 * queued before notifications were turned off posts nothing, and the builder then ends the chain.
 */
package com.drarelin.multiplication.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.drarelin.multiplication.R

class NotifyWork(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

  override fun doWork() : Result {
    val context = applicationContext
    // Class.forName throws if the resource names no existing class, which fails the work before
    // anything is posted or rescheduled.
    val activity = Class.forName(context.getString(R.string.main_activity_name))
    val intent = Intent(context, activity)

    val prefs = context.getSharedPreferences("notificationPref", Context.MODE_PRIVATE)
    val isNotification = prefs.getBoolean("notification", true)
    if(isNotification) {
      sendNotification(intent)
    }
    // Schedule the next notification
    val work = NotificationWorkBuilder(context)
    work.build()
    return Result.success()
  }

  private fun sendNotification(intent: Intent) {
    // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK removes any
    // existing task, so the app opens on that screen alone.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    val title = applicationContext.getString(R.string.notification_title)
    val text  = applicationContext.getString(R.string.notification_text)

    val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, 0)

    var builder = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL)
      .setSmallIcon(R.drawable.timer)
      .setContentTitle(title)
      .setContentText(text)
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setContentIntent(pendingIntent)
      .setAutoCancel(true)

    val notificationManager = NotificationManagerCompat.from(applicationContext)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = builder.setChannelId(NOTIFICATION_CHANNEL)
      // Creating a channel that already exists does not duplicate it, so this can run on every
      // job.
      val channel = NotificationChannel(NOTIFICATION_CHANNEL, NOTIFICATION_NAME, NotificationManager.IMPORTANCE_DEFAULT)
      channel.enableLights(true)
      notificationManager.createNotificationChannel(channel)
    }

    val notification = builder.build()
    // The fixed id makes each new reminder replace one that is still showing.
    notificationManager.notify(NOTIFICATION_ID, notification)
  }

  companion object {
    const val NOTIFICATION_CHANNEL = "multiplication_channel_01"
    const val NOTIFICATION_NAME    = "Multiplication"
    const val NOTIFICATION_ID      = 1011
  }
}
