package com.drarelin.multiplication

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.drarelin.multiplication.databinding.ActivityConnectBinding

/**
 * Two rounds of four examples in a left column and their results, shuffled, in a right one. A line
 * drawn from an example to an equal result connects them. The examples come from initExamples,
 * which ConnectGameActivity overrides.
 */
open class ConnectActivity : AppCompatActivity() {
    private lateinit var binding: ActivityConnectBinding
    var sound: SoundHelper? = null
    /**
     * The order must match the SID ordinals, because sounds are played by ordinal.
     */
    var sIds: Array<Int> = arrayOf(
        R.raw.theme_1,
        R.raw.answer_true,
        R.raw.answer_false,
        R.raw.tap_standart
    )
    private val roundSize = 4
    private val rounds = 2
    /** examples[i] gives results[i]. */
    val examples = ArrayList<String>()
    val results = ArrayList<Int>()
    private var round = 0
    /** resultOrder[j] is the index in the round of the example whose result is in row j. */
    private val resultOrder = (0 until roundSize).toMutableList()
    private val exampleViews = arrayOfNulls<TextView>(roundSize)
    private val resultViews = arrayOfNulls<TextView>(roundSize)
    private val exampleDone = BooleanArray(roundSize)
    private val resultDone = BooleanArray(roundSize)
    private var startIndex = -1
    private lateinit var drawingView: DrawingView
    private var green = 0
    private var red = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initExamples()
        createViews()
        showRound()
        binding.connectHelpButton.setOnClickListener { help() }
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

    /** The facts targetNumber × 2..9. */
    open fun initExamples() {
        val number = intent.getIntExtra("targetNumber", 2)
        for (i in 2..9) {
            examples.add("$number × $i")
            results.add(number * i)
        }
    }

    private fun createViews() {
        green = ContextCompat.getColor(this, R.color.green)
        red = ContextCompat.getColor(this, R.color.red)
        val metrics = DisplayMetricsHelper().getMetrics(this)
        val margin = resources.getDimensionPixelSize(R.dimen.activity_train_horizontal_margin)
        val sw = metrics.widthPixels - 2 * margin
        // The bottom quarter of the width is left to the help button.
        val sh = metrics.heightPixels - 2 * margin - sw / 4
        // Each of the four rows is dh high and its views take two thirds of that, for example
        // sw 1000 and sh 1400 give rows of 350 with views 233 high and text 83.
        val dh = sh / roundSize
        val textSize = minOf(dh / 3, sw / 12)
        val layout = binding.activityConnect
        for (i in 0 until roundSize) {
            // Examples take the left half and results the right quarter of each row.
            exampleViews[i] = addCell(layout, sw / 2, dh * 2 / 3, 0, dh * i + dh / 6, textSize)
            resultViews[i] = addCell(layout, sw / 4, dh * 2 / 3, sw * 3 / 4, dh * i + dh / 6, textSize)
        }
        drawingView = DrawingView(this)
        layout.addView(drawingView, RelativeLayout.LayoutParams(sw, sh))
        drawingView.setOnTouchListener { _, event -> onDrawTouch(event) }
    }

    private fun addCell(layout: RelativeLayout, w: Int, h: Int, left: Int, top: Int, textSize: Int): TextView {
        val view = TextView(this)
        view.gravity = Gravity.CENTER
        view.typeface = Typeface.SANS_SERIF
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        view.setTextColor(ContextCompat.getColor(this, R.color.white_80))
        val params = RelativeLayout.LayoutParams(w, h)
        params.leftMargin = left
        params.topMargin = top
        layout.addView(view, params)
        return view
    }

    private fun showRound() {
        resultOrder.shuffle()
        for (i in 0 until roundSize) {
            exampleDone[i] = false
            resultDone[i] = false
            exampleViews[i]?.text = examples[round * roundSize + i]
            resultViews[i]?.text = results[round * roundSize + resultOrder[i]].toString()
            exampleViews[i]?.setBackgroundResource(R.drawable.btn_rectangle_blue_small)
            resultViews[i]?.setBackgroundResource(R.drawable.btn_rectangle_blue_small)
        }
    }

    /**
     * Event coordinates are the DrawingView's. find shifts them by its position to hit-test the
     * cells, which share its parent.
     */
    private fun onDrawTouch(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startIndex = find(exampleViews, exampleDone, x, y)
                // A touch beside the open examples is left to the views below.
                if (startIndex < 0) return false
                drawingView.touch_start(x, y)
            }
            MotionEvent.ACTION_MOVE -> drawingView.touch_move(x, y)
            MotionEvent.ACTION_UP -> {
                val j = find(resultViews, resultDone, x, y)
                val index = round * roundSize + startIndex
                if (j >= 0 && results[round * roundSize + resultOrder[j]] == results[index]) {
                    drawingView.setColor(green)
                    drawingView.touchUp()
                    exampleDone[startIndex] = true
                    resultDone[j] = true
                    exampleViews[startIndex]?.setBackgroundColor(green)
                    resultViews[j]?.setBackgroundColor(green)
                    sound?.play(SID.TRUE.ordinal)
                    if (exampleDone.all { it }) nextRound()
                } else {
                    drawingView.setColor(red)
                    drawingView.touchUp()
                    sound?.play(SID.FALSE.ordinal)
                }
            }
        }
        drawingView.invalidate()
        return true
    }

    /** Index of the open cell under (x, y) in DrawingView coordinates, or -1. */
    private fun find(views: Array<TextView?>, done: BooleanArray, x: Float, y: Float): Int {
        val rect = Rect()
        for (i in views.indices) {
            views[i]?.getHitRect(rect)
            if (!done[i] && rect.contains((x + drawingView.left).toInt(), (y + drawingView.top).toInt()))
                return i
        }
        return -1
    }

    private fun nextRound() {
        round++
        if (round < rounds) {
            drawingView.clearDrawing()
            showRound()
        } else {
            startActivity(Intent(this, ExerciseCompleteActivity::class.java))
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun help() {
        sound?.play(SID.TAP.ordinal)
        val i = exampleDone.indexOfFirst { !it }
        val index = round * roundSize + i
        val intent = Intent(this, PuzzleHelpActivity::class.java)
        intent.putExtra("hint", "${examples[index]} = ${results[index]}")
        startActivity(intent)
    }

    enum class SID {
        MUSIC, TRUE, FALSE, TAP
    }
}
