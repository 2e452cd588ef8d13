/*
 * Draws three five-pointed stars in equal thirds of the view's width, centred vertically, filling
 * the first `stars` of them and outlining the rest. Setting `stars` invalidates the view so
 * `onDraw` repaints. One `Path` and one `Paint` are reused for every star: the path is reset
 * before each star is built, and the paint style is switched before each draw.
 */
package com.drarelin.multiplication

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Draws three five-pointed stars side by side. The first [stars] are filled, the rest outlined.
 */
class StarsWidget(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * A value of 0 or below leaves all three outlined, and 3 or more fills all three.
     */
    var stars = 0
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFC107.toInt()
        strokeWidth = 4f
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = width / 3f
        // Each star gets a cell a third of the width wide, and its outer radius is 45% of the
        // smaller of cell and height. For example, a 300 by 80 view gives cell 100 and radius 36.
        val radius = min(cell, height.toFloat()) * 0.45f
        for (i in 0..2) {
            path.reset()
            // Ten corners, outer and inner in turn, starting at the top.
            for (k in 0..9) {
                val r = if (k % 2 == 0) radius else radius * 0.4f
                // Points are π/5 apart, starting at -π/2. Screen y grows downward, so k = 0 is the
                // top tip.
                val a = Math.PI * k / 5 - Math.PI / 2
                val x = cell * (i + 0.5f) + r * cos(a).toFloat()
                val y = height / 2f + r * sin(a).toFloat()
                if (k == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            // The paint is shared, so its style must be set for every star.
            paint.style = if (i < stars) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawPath(path, paint)
        }
    }
}
