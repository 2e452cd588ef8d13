/*
 * Adds a premium-edition row to the shared more-apps screen. Its label joins two strings. Its
 * button plays a tap sound and then opens the store page when a connection exists; otherwise it
 * shows a toast.
 */
package com.drarelin.multiplication.free

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.drarelin.multiplication.MoreAppsActivity
import com.drarelin.multiplication.NetworkState

class MoreAppsActivityFree : MoreAppsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Button>(R.id.buttonPremium).setOnClickListener {
            sound.play(SID.TAP.ordinal)
            // 0 means no connection
            if(NetworkState().getConnectionType(this) != 0) {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.multiplication.pro")
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(myAppLinkToMarket)
                } catch (e: ActivityNotFoundException) {
                    // When no app can open the link, the screen stays open, because finish runs
                    // only after a successful start.
                    return@setOnClickListener
                }
                finish()
            } else {
                Toast.makeText(applicationContext, getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<TextView>(R.id.textPremium).text = getString(R.string.premium_version) + "\n" + getString(R.string.no_ads)
        // The premium row is hidden in the shared layout; only this edition shows it.
        (findViewById<View>(R.id.textPremium).parent as View).visibility = View.VISIBLE
    }
}
