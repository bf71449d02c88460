/*
 * An image view that clips everything it draws to a rounded rectangle covering the whole view. The
 * corner radius starts at 30 pixels. Inflation with attributes can override it, and setRadius
 * changes it later and forces a redraw.
 */
package com.lorvafen.shared.view.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lorvafen.R

class RoundedCornerImageView : AppCompatImageView {

    private var radius = 30

    constructor(context: Context) : super(context)

    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int,
    ) : super(context, attrs, defStyle)

    /**
     * Only this two-argument constructor reads the styled attribute; the other two keep the
     * default radius of 30.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundedCornerImageView
        )

        try {
            // Index 0 is the first attribute of the styleable; getDimension returns pixels, and
            // toInt truncates, so 12.7 becomes 12.
            radius = array.getDimension(
                0,
                radius.toFloat()
            ).toInt()
        } finally {
            // Recycling in finally returns the typed array even if reading the dimension throws.
            array.recycle()
        }
    }

    /**
     * A new Path is allocated on every draw because it depends on the current size and radius.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {

        val path = Path()

        val width = width
        val height = height

        // Clip the drawing area to a rounded rectangle covering the whole view
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            radius.toFloat(),
            radius.toFloat(),
            Path.Direction.CW
        )

        // Clipping must happen before super.onDraw, or the image would paint into the corners.
        canvas.clipPath(path)

        super.onDraw(canvas)

    }

    fun setRadius(radius: Int) {
        this.radius = radius
        // invalidate schedules onDraw so the new radius appears without waiting for another
        // redraw.
        invalidate()
    }

}
