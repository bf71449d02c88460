package unnamed

import android.widget.TextView

/**
 * Told about a profile photo grid: a cell was tapped, or a timer cell wants its countdown.
 */
interface PostPhotoListener {
    fun onPostPhotoTapped(postPhoto: PostPhoto)

    fun startTimer(textView: TextView) {}
}
