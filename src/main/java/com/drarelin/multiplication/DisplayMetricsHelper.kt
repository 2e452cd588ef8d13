/*
 * Computes the screen's usable size in pixels. On API 30 and above it takes the full real display
 * metrics and subtracts the system status bar height and the navigation bar height for the current
 * orientation. Both heights come from framework dimension resources looked up by name. Each lookup
 * falls back to 0 when the resource is absent. Older versions use the default display's metrics
 * unchanged.
 */
package com.drarelin.multiplication

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity

class DisplayMetricsHelper {
    fun getMetrics(activity: AppCompatActivity): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        // Real metrics cover the whole panel including system bars, hence the two subtractions
        // that follow.
        if (Build.VERSION.SDK_INT >= 30) {
            activity.display?.getRealMetrics(displayMetrics)
            val navBarHeight = getNavigationBarHeight(
                activity,
                activity.resources.configuration.orientation
            )
            displayMetrics.heightPixels -= navBarHeight
            val statusBarHeight = getStatusBarHeight(activity)
            displayMetrics.heightPixels -= statusBarHeight
        } else {
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        return displayMetrics
    }
    private fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        // getIdentifier returns 0 when no such resource exists, so nothing is subtracted in that
        // case.
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    private fun getNavigationBarHeight(context: Context, orientation: Int): Int {
        val resources = context.resources
        // Portrait and landscape use separate framework dimensions for the bar height.
        val resourceId = resources.getIdentifier(
            if (orientation == Configuration.ORIENTATION_PORTRAIT)
                "navigation_bar_height"
            else
                "navigation_bar_height_landscape",
            "dimen", "android"
        )
        return if (resourceId > 0)
            resources.getDimensionPixelSize(resourceId)
        else
            0
    }
}
