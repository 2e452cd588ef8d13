package com.drarelin.multiplication

import android.app.NotificationChannel
import android.view.Display
import androidx.appcompat.app.AppCompatActivity

/**
 * Static wrappers around platform calls. NotificationChannel needs API 26 and Activity.display
 * needs API 30, so callers must check the level first.
 */
object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun m(activity: AppCompatActivity): Display? {
        return activity.display
    }
}
