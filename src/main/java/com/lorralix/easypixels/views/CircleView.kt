package com.lorralix.easypixels.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Spinning arc shown on a scanned device while it is being added. The angle is reported on every
 * step, so a rebound row can resume from it with setDegree.
 */
class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface DegreeListener {
        fun getCurrentDegree(degree: Float)
    }

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
        color = 0x33000000
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
        strokeCap = Paint.Cap.ROUND
        color = 0xFF3D7CFF.toInt()
    }
    private val oval = RectF()
    private var degree = 0f
    private var listener: DegreeListener? = null
    private var running = false

    // One step per frame, about one turn a second. While the view is detached, postOnAnimation
    // queues the step until it is attached again.
    private val step = object : Runnable {
        override fun run() {
            if (!running) return
            degree = (degree + 6f) % 360f
            listener?.getCurrentDegree(degree)
            invalidate()
            postOnAnimation(this)
        }
    }

    fun setDegree(degree: Float) {
        this.degree = degree
        invalidate()
    }

    fun setDegreeListener(listener: DegreeListener) {
        this.listener = listener
    }

    /** Does nothing if already spinning, so a rebind does not start a second loop. */
    fun startCircle() {
        if (running) return
        running = true
        postOnAnimation(step)
    }

    fun stopCircle() {
        running = false
        removeCallbacks(step)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (24 * density).toInt()
        setMeasuredDimension(
            resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val r = min(width, height) / 2f - arcPaint.strokeWidth
        if (r <= 0) return
        oval.set(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
        canvas.drawOval(oval, trackPaint)
        // A quarter arc starting at the current angle, 0 being 12 o'clock.
        canvas.drawArc(oval, degree - 90f, 90f, false, arcPaint)
    }
}
