/*
 * Shows an exercise-complete screen, plays a stage sound as soon as it opens, and closes on a
 * button tap with tap and slide sounds. The SoundHelper is released in onDestroy.
 */
package com.drarelin.multiplication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.drarelin.multiplication.databinding.ActivityExerciseCompleteBinding

class ExerciseCompleteActivity: AppCompatActivity() {
    private lateinit var binding: ActivityExerciseCompleteBinding
    var sound: SoundHelper? = null
    /**
     * Order must match SID ordinals: TAP=0, STAGE=1, SLIDE_BACK=2.
     */
    var sIds: Array<Int> = arrayOf(
        R.raw.tap_standart,
        R.raw.stage_passed,
        R.raw.slide_back
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExerciseCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.exerciseCompleteBtn.setOnClickListener {
            sound?.play(SID.TAP.ordinal)
            sound?.play(SID.SLIDE_BACK.ordinal)
            finish()
        }

        // The sound is created after the click listener is set, but a tap before this point just
        // skips playback through the null-safe calls.
        sound = SoundHelper(this, sIds).apply {
            play(SID.STAGE.ordinal)
        }
    }

    override fun onDestroy() {
        sound?.release()
        super.onDestroy()
    }

    enum class SID{
        TAP, STAGE, SLIDE_BACK
    }
}
