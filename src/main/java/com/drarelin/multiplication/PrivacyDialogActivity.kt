/*
 * Shows the privacy notice with two buttons. The first opens a web page through whatever app
 * handles ACTION_VIEW, but only when NetworkState reports a connection; otherwise a toast asks for
 * one. The second finishes the activity.
 */
package com.drarelin.multiplication

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.drarelin.multiplication.databinding.ActivityPrivacyDialogBinding

/**
 * Shows the privacy notice (textView). The first button opens the privacy page as
 * GameSettingsActivity.privacyClick does; the second closes.
 */
class PrivacyDialogActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.button.setOnClickListener {
            // 0 means no connection
            if (NetworkState().getConnectionType(this) != 0) {
                // If no installed app can view the link, startActivity throws
                // ActivityNotFoundException, and the empty catch leaves the dialog open with no
                // message.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/")))
                } catch (e: ActivityNotFoundException) {
                }
            } else {
                Toast.makeText(applicationContext, getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show()
            }
        }
        binding.button2.setOnClickListener { finish() }
    }
}
