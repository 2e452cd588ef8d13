/*
 * Shows the premium offer in a dialog screen with two buttons, each of which first plays a tap.
 * The second button opens the store page and closes the screen, but only when a connection is
 * reported; offline it shows a toast and stays open. The third button just closes. The
 * `SoundHelper` made in `onCreate` from `sIds` is released in `onDestroy`.
 */
package com.drarelin.multiplication.free

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.drarelin.multiplication.NetworkState
import com.drarelin.multiplication.SoundHelper
import com.drarelin.multiplication.databinding.ActivityPremiumDialogBinding

/**
 * Tells that the feature is in the premium version. One button opens its store page, the other
 * closes the dialog.
 */
class PremiumDialogActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPremiumDialogBinding
    var sound: SoundHelper? = null
    /**
     * `SID` has a single entry, so `play` is always given ordinal 0, matching the one sound id
     * here.
     */
    var sIds: Array<Int> = arrayOf(R.raw.tap_standart)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sound = SoundHelper(this, sIds)

        binding.premimDialogButton2.setOnClickListener {
            sound?.play(SID.TAP.ordinal)
            // 0 means no connection
            if (NetworkState().getConnectionType(this) != 0) {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.multiplication.pro")
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    // If no app can view the link, the dialog stays open and `finish` is skipped.
                    return@setOnClickListener
                }
                finish()
            } else {
                Toast.makeText(applicationContext, getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show()
            }
        }
        binding.premimDialogButton3.setOnClickListener {
            sound?.play(SID.TAP.ordinal)
            finish()
        }
    }

    override fun onDestroy() {
        // Released before `super.onDestroy`, so the sound is freed while the activity still
        // exists.
        sound?.release()
        super.onDestroy()
    }

    enum class SID {
        TAP
    }
}
