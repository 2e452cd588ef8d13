/*
 * Drives a two-player match on one question stream. onCreate must call questGen.init before
 * createViews and nextQuestion, because nextQuestion asks QuestGen for a question and fills texts
 * and btns, which createViews makes. Each tap goes to click, which either scores or blocks the
 * tapping player. A right tap, or a miss by both players, posts the next nextQuestion on the
 * main-thread handler; a score reaching winScore calls gameOver instead. The restart buttons call
 * restart, which clears the match. The fields scores, missed and answered are shared by click,
 * nextQuestion and restart. sound is made last in onCreate, so the sound?. calls before that do
 * nothing.
 */
package com.drarelin.multiplication

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.drarelin.multiplication.databinding.ActivityMultiplayerBinding
import java.util.Random

/**
 * Two players on one device: player 0 holds the lower half, player 1 the upper half, turned 180
 * degrees. Both see the same question and answers; the first right tap scores and the first to
 * ten points wins. Subclasses can override restart to act when a new match starts.
 */
open class MultiplayerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMultiplayerBinding
    var sound: SoundHelper? = null
    var sIds: Array<Int> = arrayOf(
        R.raw.theme_2,
        R.raw.answer_true,
        R.raw.answer_false,
        R.raw.stage_passed,
        R.raw.tap_standart
    )
    private val questGen = QuestGen()
    private val random = Random()
    /**
     * Posts land on the main thread; onDestroy clears them so that no nextQuestion runs after the
     * activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val winScore = 10
    private val scores = IntArray(2)
    // A player who missed is blocked until the next question.
    private val missed = BooleanArray(2)
    // Blocks all taps until the next question has been set.
    private var answered = false
    private val scoreTexts = arrayOfNulls<TextView>(2)
    private val texts = arrayOfNulls<TextView>(2)
    /**
     * btns[p][i] is answer slot i in player p's half; both halves show the same value in the same
     * slot.
     */
    private val btns = Array(2) { arrayOfNulls<Button>(4) }
    private val restartBtns = arrayOfNulls<Button>(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultiplayerBinding.inflate(layoutInflater)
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
        // A null token removes every pending callback and message, including a nextQuestion posted
        // by click.
        handler.removeCallbacksAndMessages(null)
        sound?.release()
        super.onDestroy()
    }

    private fun createViews() {
        val disp = DisplayMetricsHelper().getMetrics(this)
        val margin = resources.getDimensionPixelSize(R.dimen.activity_train_horizontal_margin)
        val w1 = disp.widthPixels - 2 * margin
        // Each player gets half the usable height. For example, 1080 by 1920 pixels with a margin
        // of 20 gives w1 1040 and h1 940.
        val h1 = (disp.heightPixels - 2 * margin) / 2
        // Each half: score and question above, a 2x2 grid of answers at its bottom edge.
        val w2 = w1 / 2
        // The button height is the smaller quarter. With the numbers above, that is min(260, 235)
        // = 235, and w2 is 520.
        val h2 = minOf(w1 / 4, h1 / 4)
        val white = ContextCompat.getColor(this, R.color.white_80)
        val blue = ContextCompat.getColor(this, R.color.blue)

        for (p in 0..1) {
            val half = RelativeLayout(this)
            val halfParam = RelativeLayout.LayoutParams(w1, h1)
            // Player 0 sits at the bottom; player 1's half is on top, turned to face across.
            if (p == 0) {
                halfParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            } else {
                halfParam.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                // The view turns about its centre, so player 1's whole half, hit areas included,
                // is upside down for player 0.
                half.rotation = 180f
            }
            binding.multiplayerLayout.addView(half, halfParam)

            scoreTexts[p] = TextView(this).apply {
                setTextColor(blue)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, h2 / 2f)
                half.addView(this)
            }

            texts[p] = TextView(this).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, minOf(w1 / 10, h2 / 2).toFloat())
                // The question fills the space above the two button rows, 940 - 2 × 235 = 470 in
                // the example.
                val param = RelativeLayout.LayoutParams(w1, h1 - 2 * h2)
                half.addView(this, param)
            }

            for (i in 0..3) {
                val btn = Button(this)
                btn.isSoundEffectsEnabled = false
                btn.setTextColor(white)
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, h2 / 2f)
                btn.setOnClickListener { click(p, btn) }
                // Buttons 0 and 1 are lifted one row (bottomMargin h2) and buttons 2 and 3 sit on
                // the bottom edge; odd indices take the right column, so button 1 is upper right.
                val param = RelativeLayout.LayoutParams(w2, h2)
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // i/2 and i%2 lay the buttons out as a 2x2 grid, as in GameActivity.
                param.bottomMargin = (1 - i / 2) * h2
                param.leftMargin = (i % 2) * w2
                half.addView(btn, param)
                btns[p][i] = btn
            }

            restartBtns[p] = Button(this).apply {
                isSoundEffectsEnabled = false
                setText(R.string.restart)
                setTextColor(white)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, h2 / 3f)
                setBackgroundResource(R.drawable.btn_rectangle_blue)
                // The button stays hidden until gameOver. It sits h2/2 above the bottom, over the
                // answer grid, whose buttons gameOver makes invisible.
                visibility = View.GONE
                setOnClickListener {
                    sound?.play(SID.TAP.ordinal)
                    restart()
                }
                val param = RelativeLayout.LayoutParams(w2, h2)
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                param.addRule(RelativeLayout.CENTER_HORIZONTAL)
                param.bottomMargin = h2 / 2
                half.addView(this, param)
            }
        }
        showScores()
    }

    private fun showScores() {
        // Each half shows its own score first.
        scoreTexts[0]?.text = getString(R.string.multiplayer_score, scores[0], scores[1])
        scoreTexts[1]?.text = getString(R.string.multiplayer_score, scores[1], scores[0])
    }

    private fun nextQuestion() {
        answered = false
        missed.fill(false)
        questGen.nextQuestion()

        // The right answer goes into a random slot and the other slots take entries removed from
        // otherNumbers, as GameActivity does; both halves get the same four.
        val rn = random.nextInt(4)
        // Three entries are removed from otherNumbers, so it must hold at least three after
        // questGen.nextQuestion().
        val values = IntArray(4) {
            if (it == rn) questGen.answer
            else questGen.otherNumbers.removeAt(random.nextInt(questGen.otherNumbers.size))
        }
        for (p in 0..1) {
            texts[p]?.setTextColor(ContextCompat.getColor(this, R.color.blue))
            texts[p]?.text = questGen.questionString
            for (i in 0..3) {
                btns[p][i]?.text = values[i].toString()
                btns[p][i]?.setBackgroundResource(R.drawable.btn_rectangle_blue)
            }
        }
    }

    private fun click(player: Int, b: Button) {
        if (answered || missed[player])
            return
        // The tapped button's own text is compared, so either player's copy of a slot gives the
        // same result.
        if (b.text.toString().toInt() == questGen.answer) {
            // This is set before anything else, so a tap by the other player before the posted
            // question arrives is ignored.
            answered = true
            scores[player]++
            showScores()
            sound?.play(SID.TRUE.ordinal)
            // For example, a 10th point calls gameOver. answered then stays true, so answer taps
            // do nothing until restart calls nextQuestion.
            if (scores[player] >= winScore)
                gameOver(player)
            else
                handler.postDelayed({ nextQuestion() }, 0)
        } else {
            b.setBackgroundResource(R.drawable.rectangle_red)
            missed[player] = true
            sound?.play(SID.FALSE.ordinal)
            // When both players have missed, the question is skipped and nobody scores.
            if (missed.all { it }) {
                answered = true
                handler.postDelayed({ nextQuestion() }, 0)
            }
        }
    }

    private fun gameOver(winner: Int) {
        sound?.play(SID.WIN.ordinal)
        for (p in 0..1) {
            val won = p == winner
            texts[p]?.setText(if (won) R.string.you_win else R.string.you_lose)
            texts[p]?.setTextColor(ContextCompat.getColor(this, if (won) R.color.green else R.color.red))
            // INVISIBLE keeps the buttons' space in the layout, so the grid is unchanged when
            // restart shows them again.
            btns[p].forEach { it?.visibility = View.INVISIBLE }
            restartBtns[p]?.visibility = View.VISIBLE
        }
    }

    /**
     * Zeroes both scores and shows the answer grid again. nextQuestion then clears answered and
     * missed.
     */
    open fun restart() {
        scores.fill(0)
        showScores()
        for (p in 0..1) {
            btns[p].forEach { it?.visibility = View.VISIBLE }
            restartBtns[p]?.visibility = View.GONE
        }
        nextQuestion()
    }

    /**
     * The constants follow the order of sIds, one for one.
     */
    enum class SID {
        MUSIC, TRUE, FALSE, WIN, TAP
    }
}
