package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * JPEG compression for uploads.
 */
object BitmapCompressor {

    /**
     * The bitmap as JPEG bytes, or null when they come to more than maxKB kilobytes.
     */
    fun compress(bitmap: Bitmap, maxKB: Int): ByteArray? {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        val data = out.toByteArray()
        return if (data.size <= maxKB.toLong() * 1024) data else null
    }

    /**
     * The bitmap scaled down so that its longer side is at most maxSide pixels (unchanged when it
     * already fits or maxSide is not positive).
     */
    fun applyThreshold(bitmap: Bitmap, maxSide: Int, filter: Boolean): Bitmap? {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (maxSide <= 0 || longer <= maxSide) return bitmap
        val scale = maxSide.toFloat() / longer
        val width = maxOf(1, (bitmap.width * scale).toInt())
        val height = maxOf(1, (bitmap.height * scale).toInt())
        return Bitmap.createScaledBitmap(bitmap, width, height, filter)
    }
}
