/*
 * A drawing surface for finger strokes. touch_start begins a fresh path, touch_move extends it
 * with smoothed curves, and touchUp paints the finished path onto an off-screen bitmap and then
 * empties the path. onDraw shows that bitmap with the live path on top. The bitmap and its canvas
 * are made in onSizeChanged, which clearDrawing calls again to wipe everything.
 */
package com.drarelin.multiplication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.core.content.ContextCompat;

public class DrawingView extends View
{
    public int height;
    public int width;
    private Bitmap  mBitmap;
    private Canvas  mCanvas;
    private Path    mPath;
    private Paint   mBitmapPaint;
    int green, red, blue;
    Context context;
    private Paint mPaint;
    private float mX, mY;
    /**
     * Minimum movement in pixels, along either axis, before touch_move adds a segment.
     */
    private static final float TOUCH_TOLERANCE = 4;

    public DrawingView(Context c) {
        super(c);

        green = ContextCompat.getColor(c, R.color.green);
        red = ContextCompat.getColor(c, R.color.red);
        blue = ContextCompat.getColor(c, R.color.blue);
        context = c;
        mPath = new Path();
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(blue);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.connect_line_stroke));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Sets the paint back to blue, so a color chosen with setColor before this call does not carry
     * over into the new stroke.
     */
    public void touch_start(float x, float y) {
        mPaint.setColor(blue);
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    public void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // If both axes moved less than 4 px, mX/mY stay put, so small jitters add up until one
        // axis reaches the tolerance.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Uses the previous point as the control point and ends at the midpoint. For example,
            // going from (0,0) to (10,0) the segment ends at (5,0).
            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;
        }
    }

    public void touchUp() {
        // Without a bitmap canvas the stroke is simply discarded by the reset.
        mPath.lineTo(mX, mY);
        if (mCanvas != null)
            mCanvas.drawPath(mPath, mPaint);
        mPath.reset();
    }

    public void setColor(int c) {
        mPaint.setColor(c);
    }

    public void clearDrawing() {
        // Replaying the current size makes onSizeChanged allocate a new blank bitmap.
        onSizeChanged(width, height, width, height);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        // Bitmap.createBitmap rejects zero sizes, so a zero-sized change keeps the old bitmap.
        if (w > 0 && h > 0) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }
    }
}
