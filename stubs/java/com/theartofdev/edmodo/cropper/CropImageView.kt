// Stand-in for the image-cropper library's crop view (not served): crops the bitmap to a chosen rectangle.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

open class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var bitmap: Bitmap? = null
    private var cropWindow: Rect? = null
    private var dragStart: FloatArray? = null
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
        cropWindow = bm?.let { Rect(0, 0, it.width, it.height) }
        super.setImageBitmap(bm)
    }

    /** The crop window in the bitmap's pixels, kept inside the image; null resets it to the whole image. */
    var cropRect: Rect?
        get() = cropWindow?.let { Rect(it) }
        set(value) {
            val bm = bitmap ?: return
            cropWindow = Rect(value ?: Rect(0, 0, bm.width, bm.height)).apply {
                if (!intersect(0, 0, bm.width, bm.height)) setEmpty()
            }
            invalidate()
        }

    /** The part of the image inside the crop window, or null with no image or an empty window. */
    fun getCroppedImage(): Bitmap? {
        val bm = bitmap ?: return null
        val rect = cropWindow?.takeUnless { it.isEmpty } ?: return null
        return Bitmap.createBitmap(bm, rect.left, rect.top, rect.width(), rect.height())
    }

    /** A drag spans a new crop window between where it starts and where it is. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return super.onTouchEvent(event)
        val point = toBitmap(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragStart = point
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> dragStart?.let { start ->
                cropRect = Rect(
                    minOf(start[0], point[0]).roundToInt(), minOf(start[1], point[1]).roundToInt(),
                    maxOf(start[0], point[0]).roundToInt(), maxOf(start[1], point[1]).roundToInt()
                )
                if (event.actionMasked == MotionEvent.ACTION_UP) dragStart = null
            }
            MotionEvent.ACTION_CANCEL -> dragStart = null
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = cropWindow ?: return
        val frame = RectF(rect)
        imageMatrix.mapRect(frame)
        frame.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        canvas.drawRect(frame, framePaint)
    }

    private fun toBitmap(x: Float, y: Float): FloatArray {
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val point = floatArrayOf(x - paddingLeft, y - paddingTop)
        inverse.mapPoints(point)
        return point
    }
}
