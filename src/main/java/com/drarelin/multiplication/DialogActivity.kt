package com.drarelin.multiplication

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.drarelin.multiplication.databinding.ActivityDialogBinding

/**
 * Asks for a rating with five stars. Four or five open the app's store page, fewer only thank.
 * Any star turns the dialog off for good (rateCount -1); "not now" only closes it.
 */
class DialogActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Child i of stars_layout is the star for a rating of i + 1.
        for (i in 0 until binding.starsLayout.childCount) {
            binding.starsLayout.getChildAt(i).setOnClickListener { rate(i + 1) }
        }
        binding.btnThumbDown.setOnClickListener { finish() }
    }

    private fun rate(stars: Int) {
        getSharedPreferences(MainActivity.RATE_PREF, MODE_PRIVATE).edit()
            .putInt("rateCount", -1).apply()
        if (stars > 3) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
            }
        } else {
            Toast.makeText(applicationContext, getString(R.string.rate_thanks), Toast.LENGTH_SHORT).show()
        }
        finish()
    }
}
