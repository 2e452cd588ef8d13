package com.drarelin.multiplication

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.drarelin.multiplication.databinding.ActivityCurrentErrorsBinding

/**
 * Shows the end of a drill: stars for the number of mistakes and one line per mistake from the
 * "current_errors" extra (";"-joined, absent when there was none). The button closes it.
 */
class CurrentErrorsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCurrentErrorsBinding
    var sound: SoundHelper? = null
    /**
     * The order must match the SID ordinals, because sounds are played by ordinal.
     */
    var sIds: Array<Int> = arrayOf(
        R.raw.tap_standart,
        R.raw.stage_passed,
        R.raw.slide_back
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrentErrorsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The entries end with ";", so the empty tail is dropped.
        val errors = intent.getStringExtra("current_errors")?.split(";")?.filter { it.isNotEmpty() }
            ?: emptyList()
        val margin = resources.getDimensionPixelSize(R.dimen.activity_train_horizontal_margin)
        val textSize = (DisplayMetricsHelper().getMetrics(this).widthPixels - 2 * margin) / 10f
        for (error in errors) {
            val textView = TextView(this)
            textView.text = error
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            textView.gravity = Gravity.CENTER
            binding.currentErrorsLayout.addView(textView)
        }
        // Three stars for no mistake, two for one or two, one for more.
        binding.activityCurrentErrorsStarsWidget.stars = when {
            errors.isEmpty() -> 3
            errors.size <= 2 -> 2
            else -> 1
        }

        binding.activityCurrentErrorsBtnExit.setOnClickListener {
            sound?.play(SID.TAP.ordinal)
            sound?.play(SID.SLIDE_BACK.ordinal)
            finish()
        }

        sound = SoundHelper(this, sIds).apply {
            play(SID.STAGE.ordinal)
        }
    }

    override fun onDestroy() {
        sound?.release()
        super.onDestroy()
    }

    enum class SID {
        TAP, STAGE, SLIDE_BACK
    }
}
