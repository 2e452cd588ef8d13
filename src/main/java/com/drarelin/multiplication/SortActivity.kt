package com.drarelin.multiplication

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.drarelin.multiplication.databinding.ActivitySortBinding

/**
 * Three rounds of five examples. The player taps them from the smallest result up; equal results
 * count in either order. After the last round ExerciseCompleteActivity opens.
 */
class SortActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySortBinding
    var sound: SoundHelper? = null
    /**
     * The order must match the SID ordinals, because sounds are played by ordinal.
     */
    var sIds: Array<Int> = arrayOf(
        R.raw.theme_1,
        R.raw.answer_true,
        R.raw.answer_false,
        R.raw.slide_forward
    )
    private val questGen = QuestGen()
    private val handler = Handler(Looper.getMainLooper())
    private val btns = ArrayList<Button>()
    private val answers = IntArray(5)
    private val rightQuestions = Array(5) { "" }
    private var round = 0
    private var sorted = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySortBinding.inflate(layoutInflater)
        setContentView(binding.root)
        questGen.init(intent)
        createViews()
        nextRound()
        sound = SoundHelper(this, sIds)
    }

    override fun onResume() {
        super.onResume()
        sound?.playMusic(SID.MUSIC.ordinal)
    }

    override fun onPause() {
        super.onPause()
        sound?.pauseMusic(SID.MUSIC.ordinal)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        sound?.release()
        super.onDestroy()
    }

    private fun createViews() {
        val disp = DisplayMetricsHelper().getMetrics(this)
        val margin = resources.getDimensionPixelSize(R.dimen.activity_train_horizontal_margin)
        val w1 = disp.widthPixels - 2 * margin
        val h1 = disp.heightPixels - 2 * margin
        // The hint takes the top sixth and the five buttons share the rest, one above the other.
        val h2 = h1 / 6

        val text = TextView(this)
        text.setText(R.string.sort_instruction)
        text.gravity = Gravity.CENTER
        text.setTextColor(ContextCompat.getColor(this, R.color.blue))
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, minOf(h2 / 3, w1 / 16).toFloat())
        binding.sortLayout.addView(text, RelativeLayout.LayoutParams(w1, h2))

        for (i in 0..4) {
            val btn = Button(this)
            btn.isSoundEffectsEnabled = false
            btn.setTextColor(ContextCompat.getColor(this, R.color.white_80))
            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, minOf(h2 / 2, w1 / 10).toFloat())
            btn.setOnClickListener { click(i) }
            val param = RelativeLayout.LayoutParams(w1, h2 * 9 / 10)
            param.topMargin = (i + 1) * h2
            binding.sortLayout.addView(btn, param)
            btns.add(btn)
        }
    }

    private fun nextRound() {
        sorted = 0
        // QuestGen picks every example at random, so the buttons come in random order.
        for (i in 0..4) {
            questGen.nextQuestion()
            answers[i] = questGen.answer
            rightQuestions[i] = questGen.rightQuestion
            btns[i].text = questGen.shortQuestion
            btns[i].isEnabled = true
            btns[i].setBackgroundResource(R.drawable.btn_rectangle_blue)
        }
    }

    private fun click(index: Int) {
        // The tap is right when no button still to sort has a smaller result, so equal results
        // are taken in either order.
        val smallest = btns.indices.filter { btns[it].isEnabled }.minOf { answers[it] }
        if (answers[index] > smallest) {
            btns[index].setBackgroundResource(R.drawable.rectangle_red)
            sound?.play(SID.FALSE.ordinal)
            return
        }
        btns[index].setBackgroundColor(ContextCompat.getColor(this, R.color.green))
        btns[index].text = rightQuestions[index]
        btns[index].isEnabled = false
        sound?.play(SID.TRUE.ordinal)
        if (++sorted < btns.size)
            return
        // The last green stays in sight for a moment before the next round or the end.
        if (++round < 3)
            handler.postDelayed({ nextRound() }, 1000)
        else
            handler.postDelayed({ complete() }, 1000)
    }

    private fun complete() {
        sound?.play(SID.SLIDE_FORWARD.ordinal)
        startActivity(Intent(this, ExerciseCompleteActivity::class.java))
        setResult(RESULT_OK)
        finish()
    }

    enum class SID {
        MUSIC, TRUE, FALSE, SLIDE_FORWARD
    }
}
