package unnamed

import com.bumptech.glide.Glide
import com.lorvafen.base.application.BaseApplication

/**
 * Loads an image into Glide's cache ahead of its display.
 */
object ImagePreloader {

    fun preload(url: String) {
        Glide.with(BaseApplication.appContext).load(url).preload()
    }
}
