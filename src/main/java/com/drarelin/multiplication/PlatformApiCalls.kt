/*
 * Wraps three platform calls as JVM-static methods callable from Java: building a
 * NotificationChannel from an id, a name and an importance, an empty no-op, and reading an
 * activity's display.
 */
package com.drarelin.multiplication

import android.app.NotificationChannel
import android.view.Display
import androidx.appcompat.app.AppCompatActivity

object PlatformApiCalls {
    @JvmStatic
    fun notificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun display(activity: AppCompatActivity): Display? {
        return activity.display
    }
}
