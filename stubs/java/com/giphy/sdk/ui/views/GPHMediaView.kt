// Stand-in for the Giphy UI SDK's media view (not served): shows one GIF fetched by id, with rounded corners.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.Outline
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GiphyApi

open class GPHMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var cornerRadius = 0f
    private var mediaId: String? = null

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidateOutline()
    }

    /**
     * Fetches the GIF and shows it; onCallback gets the media, or the error when there is no API
     * key or the fetch fails. A later call for another id wins over a fetch still running.
     */
    fun setMediaWithId(id: String, onCallback: ((result: Media?, e: Throwable?) -> Unit)? = null) {
        mediaId = id
        setImageDrawable(null)
        val client = GiphyApi.client()
        if (client == null) {
            Handler(Looper.getMainLooper()).post { onCallback?.invoke(null, IllegalStateException("No GIF source: no API key")) }
            return
        }
        client.gifById(id) { response, error ->
            if (mediaId != id) return@gifById
            val media = response?.data
            if (media == null) {
                onCallback?.invoke(null, error ?: IllegalStateException("No GIF with id $id"))
                return@gifById
            }
            val url = (media.images?.fixedWidth ?: media.images?.original)?.gifUrl
            if (url != null) Glide.with(this).load(url).into(this)
            onCallback?.invoke(media, null)
        }
    }
}
