/*
 * Draws a filled circle whose radius pulses in response to volume readings. Each updateVolume call
 * turns the volume into a fraction between minVolume and maxVolume and restarts one animator,
 * which grows the circle to that fraction of the span between minR and maxR and then shrinks it
 * back to minR. onSizeChanged must run before the circle can reach full size, since it sets maxR
 * and the centre.
 */
package com.calvadex.live.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.calvadex.live.R

class VolumeIndicationView : View {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var minR: Float = 0f
    private var maxR: Float = 0f
    /**
     * Written only by the animator's update listener and read by onDraw.
     */
    private var radius: Float = 0f


    var maxVolume = 100
    var minVolume = 0

    private var updateInterval = 300

    /**
     * Animates a fraction of the minR to maxR span; updateVolume replaces its values, and each
     * frame recomputes radius and redraws.
     */
    private val viAnimator = ValueAnimator.ofFloat(0f, 0f).apply {
        duration = 2L * updateInterval
        addUpdateListener {
            radius = minR + (maxR - minR) * (it.animatedValue as Float)
            invalidate()
        }
    }

    /**
     * Volume fractions from the previous and latest updateVolume calls, used as the animation's
     * starting and peak points.
     */
    private var prevSize = 0f
    private var currSize = 0f

    private var center = 0f

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val styledAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.VolumeIndicationView,
            defStyle, 0
        )

        if (styledAttrs.hasValue(R.styleable.VolumeIndicationView_indicator_color)) {
            fillPaint.color =
                styledAttrs.getColor(R.styleable.VolumeIndicationView_indicator_color, Color.BLUE)
        }

        if (styledAttrs.hasValue(R.styleable.VolumeIndicationView_min_volume)) {
            minVolume = styledAttrs.getInt(R.styleable.VolumeIndicationView_min_volume, 0)
        }

        if (styledAttrs.hasValue(R.styleable.VolumeIndicationView_max_volume)) {
            maxVolume = styledAttrs.getInt(R.styleable.VolumeIndicationView_max_volume, 100)
        }

        if (styledAttrs.hasValue(R.styleable.VolumeIndicationView_update_interval)) {
            updateInterval =
                styledAttrs.getInt(R.styleable.VolumeIndicationView_update_interval, 300)
        }

        // min_size is a diameter, so it is halved; without it minR stays 0.
        if (styledAttrs.hasValue(R.styleable.VolumeIndicationView_min_size)) {
            minR =
                styledAttrs.getDimensionPixelSize(R.styleable.VolumeIndicationView_min_size, 0)
                    .toFloat() / 2
        }


        styledAttrs.recycle()
    }

    /**
     * Only the upper bound is clamped. With the range 0 to 100, a volume of 150 becomes 1.0 and 50
     * becomes 0.5, and the animation runs from the old fraction to the new one and then down to 0.
     */
    fun updateVolume(volume: Int) {
        prevSize = currSize

        val nVol = if (volume > maxVolume) maxVolume else volume

        currSize = (nVol-minVolume).toFloat() / (maxVolume-minVolume).toFloat()

        // Keep a full-volume indicator pulsing instead of staying still
        if (prevSize == currSize && prevSize == 1f) {
            currSize = 0.6f
        }

        viAnimator.setFloatValues(prevSize, currSize, 0f)
        viAnimator.start()
    }

    /**
     * Only the width is used: maxR and both centre coordinates are w/2.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        maxR = w.toFloat() / 2
        center = maxR
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(center, center, radius, fillPaint)
    }
}
