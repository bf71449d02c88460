package unnamed

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * The images that the ad overlay draws, kept under the app's files directory (overlay/). load
 * copies the ones bundled in the app's assets (assets/overlay/) that are not there yet; it does
 * file work, so callers run it off the main thread.
 */
object OverlayAssets {
    private const val DIRECTORY = "overlay"

    @Volatile
    private var filesDir: File? = null

    fun setFilesDir(filesDir: File) {
        this.filesDir = filesDir
    }

    /** Does nothing before setFilesDir. A file that cannot be copied is skipped. */
    @Synchronized
    fun load(context: Context) {
        val target = File(filesDir ?: return, DIRECTORY)
        val names = try {
            context.assets.list(DIRECTORY) ?: return
        } catch (e: IOException) {
            return
        }
        if (names.isEmpty() || !(target.isDirectory || target.mkdirs())) return
        for (name in names) {
            val file = File(target, name)
            if (file.exists()) continue
            try {
                context.assets.open("$DIRECTORY/$name").use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
            } catch (e: IOException) {
                file.delete()
            }
        }
    }
}
