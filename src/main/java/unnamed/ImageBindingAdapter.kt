package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Image loading for the data-binding classes. A null url clears the view.
 */
object ImageBindingAdapter {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}
