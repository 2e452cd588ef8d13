/*
 * Runs a ten-question drill. QuestGen supplies two numbers and their answer, and the player picks
 * the hidden sign from four buttons. onCreate runs init before createViews, which reads the button
 * labels from questGen's sign fields. A right tap plays a sound and calls nextQuestion, which
 * counts questions and hands over to exit after the tenth. A wrong tap turns that button red and
 * waits for another try.
 */
package com.drarelin.multiplication

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.drarelin.multiplication.databinding.ActivityPuzzleBinding

/**
 * Ten QuestGen questions with the sign hidden, such as "6 ? 3 = 18". Any sign that gives the
 * answer is right, so "4 ? 2 = 2" takes both minus and divide.
 */
class PuzzleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPuzzleBinding
    var sound: SoundHelper? = null
    /**
     * The order must match the SID ordinals, because sounds are played by ordinal.
     */
    var sIds: Array<Int> = arrayOf(
        R.raw.theme_2,
        R.raw.answer_true,
        R.raw.answer_false
    )
    private val questionCount = 10
    /**
     * This is the number of questions shown so far. nextQuestion raises it before showing one, so
     * it runs 1 to 10 while a question is on screen.
     */
    private var count = 0
    val questGen = QuestGen()
    private lateinit var text: TextView
    private var btns: Array<Button> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPuzzleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        questGen.init(intent)
        createViews()
        nextQuestion()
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
        sound?.release()
        super.onDestroy()
    }

    private fun createViews() {
        val metrics = DisplayMetricsHelper().getMetrics(this)
        val margin = resources.getDimensionPixelSize(R.dimen.activity_train_horizontal_margin)
        val sw = metrics.widthPixels - 2 * margin
        val sh = metrics.heightPixels - 2 * margin
        // Four square buttons in a row along the bottom, for example sw 1000 gives 250 px buttons
        // with text 125 and question text 100.
        val btsz = sw / 4
        val layout = binding.puzzleLayout

        text = TextView(this)
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, sw / 10f)
        text.gravity = Gravity.CENTER
        text.setTextColor(ContextCompat.getColor(this, R.color.blue))
        val tp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The question sits one button height above the vertical middle; for example, sh 1600 and
        // btsz 250 put its top margin at 550.
        tp.topMargin = sh / 2 - btsz
        layout.addView(text, tp)

        // Each button's text is the sign string itself, so isRight can match the tapped label
        // against questGen's sign fields.
        val signs = arrayOf(questGen.signPlus, questGen.signMinus, questGen.signMultiply, questGen.signDivide)
        btns = Array(4) { i ->
            val b = Button(this)
            b.text = signs[i]
            b.setTextColor(ContextCompat.getColor(this, R.color.white_80))
            b.setTextSize(TypedValue.COMPLEX_UNIT_PX, btsz / 2f)
            b.typeface = Typeface.SANS_SERIF
            b.setOnClickListener(btnClick)
            val p = RelativeLayout.LayoutParams(btsz, btsz)
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            p.leftMargin = btsz * i
            layout.addView(b, p)
            b
        }
    }

    private fun nextQuestion() {
        // This check comes before count rises, so with questionCount 10 the call after the tenth
        // right answer ends the drill instead of showing an eleventh question.
        if (count == questionCount) {
            exit()
            return
        }
        count++
        questGen.nextQuestion()
        text.text = "${questGen.number1} ? ${questGen.number2} = ${questGen.answer}"
        // This clears any red left by wrong taps on the previous question.
        for (b in btns) b.setBackgroundResource(R.drawable.btn_rectangle_blue)
    }

    /**
     * The listener is a property initialized when the activity is constructed, so it already
     * exists when createViews assigns it to all four buttons.
     */
    private val btnClick = View.OnClickListener { v ->
        val b = v as Button
        if (isRight(b.text.toString())) {
            sound?.play(SID.TRUE.ordinal)
            nextQuestion()
        } else {
            sound?.play(SID.FALSE.ordinal)
            // A wrong sign stays red and the question stays, so the player can keep trying signs
            // until one fits.
            b.setBackgroundResource(R.drawable.rectangle_red)
        }
    }

    /** Whether number1 (sign) number2 gives the answer; division must come out exact. */
    private fun isRight(sign: String): Boolean {
        val n1 = questGen.number1
        val n2 = questGen.number2
        val answer = questGen.answer
        // Division is checked by multiplying back, so 12 ? 4 = 3 passes as 4 × 3 == 12, 7 ? 2 = 3
        // fails as 6 != 7, and no division by zero happens when number2 is 0. Any label that
        // matches none of the first three signs falls to this branch.
        return when (sign) {
            questGen.signPlus -> n1 + n2 == answer
            questGen.signMinus -> n1 - n2 == answer
            questGen.signMultiply -> n1 * n2 == answer
            else -> n2 * answer == n1
        }
    }

    private fun exit() {
        startActivity(Intent(this, ExerciseCompleteActivity::class.java))
        // RESULT_OK is set before finish so that it reaches the caller.
        setResult(RESULT_OK)
        finish()
    }

    enum class SID {
        MUSIC, TRUE, FALSE
    }
}
