/*
 * Holds shared state for taking or picking a photo, decoding it and saving it as a size-limited
 * JPEG. launchCamera creates a temp file and stores its content URI in photoUri before starting
 * the capture intent, while the gallery branch of decodeFileToBitmap decodes whatever photoUri
 * holds when it runs. The receivers from createCameraReceiver and createGalleryReceiver call
 * decodeFileToBitmap, which reads imagePath or photoUri, corrects EXIF rotation, stores
 * backupBitmap and calls back. prepareFileForUpload runs compressAndSave, which picks size limits,
 * writes through writeCompressedBitmap and then points imagePath and photoUri at the new file, so
 * each step overwrites the paths of the one before.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.lorvafen.base.application.BaseApplication
import com.lorvafen.base.util.BroadcastReceiverUtil
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

object CameraGalleryUtil {

    /**
     * Holds a FileProvider content URI after launchCamera and a file URI after compressAndSave;
     * the gallery decode reads it.
     */
    var photoUri: Uri? = null
    /**
     * Set by every createImageFile call, so both launching the camera and compressing change it;
     * the camera decode reads it.
     */
    var imagePath: String? = null
        private set
    var currentBitmap: Bitmap? = null
        private set
    /**
     * Overwritten on every decode, with null too when decoding yields no bitmap.
     */
    var backupBitmap: Bitmap? = null
    var postType = PostType.POST

    /**
     * Returns a new filtered bitmap; the input bitmap is left as it is.
     */
    private fun rotateBitmap(img: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    }

    /**
     * Only the three rotate tags change the image: ROTATE_180 gives rotateBitmap(img, 180f), while
     * NORMAL, flip tags or a failed EXIF read return the input unchanged.
     */
    private fun applyExifRotation(img: Bitmap, path: String): Bitmap {
        var result = img
        try {
            val orientation = ExifInterface(path)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> result = rotateBitmap(img, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> result = rotateBitmap(img, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> result = rotateBitmap(img, 270f)
            }
        } catch (e: Exception) {
        }
        return result
    }

    private fun compressAndSave(
        profile: Boolean,
        bitmap: Bitmap,
        profileSmall: Boolean,
        postSmall: Boolean,
        chatImage: Boolean
    ) {
        // Without camera permission nothing is written, and imagePath and photoUri keep their old
        // values.
        if (!PermissionHelper.hasCameraPermission(BaseApplication.appContext)) return
        val imageFile = createImageFile(BaseApplication.appContext)
        // Flags are applied in order, so the last true one wins: profile and chatImage both true
        // gives the chat limit (default 350000) and 2000. Missing config values fall back to the
        // literals.
        var maxKB = UserSessionManager.config?.postKB?.toInt() ?: 100000
        var defaultQuality = 1400
        if (profile) {
            maxKB = UserSessionManager.config?.profileKB?.toInt() ?: 15000
            defaultQuality = 375
        }
        if (profileSmall) {
            maxKB = UserSessionManager.config?.profileSmallKB?.toInt() ?: 3000
            defaultQuality = 200
        }
        if (postSmall) {
            maxKB = UserSessionManager.config?.postSmallKB?.toInt() ?: 15000
            defaultQuality = 550
        }
        if (chatImage) {
            maxKB = UserSessionManager.config?.chatImageKB?.toInt() ?: 350000
            defaultQuality = 2000
        }
        writeCompressedBitmap(bitmap, defaultQuality, imageFile, maxKB)
        imagePath = imageFile.absolutePath
        // Replaces the FileProvider URI from launchCamera with a file URI to the compressed
        // output.
        photoUri = Uri.fromFile(File(imageFile.absolutePath))
    }

    // Retries with a smaller size step until the compressor produces data within the limit.
    fun writeCompressedBitmap(
        bitmap: Bitmap,
        quality: Int,
        imageFile: File,
        maxKB: Int
    ) {
        // Each attempt opens the file anew, which truncates it, so a null result leaves it empty
        // until a later attempt succeeds. From 1400 the steps go 1100, 850, 700, 550, 400, 350,
        // 300, 250, 220, then down by 30 to 100, then by 20 to 0, where recursion stops.
        val compressed = compressBitmap(bitmap, quality)
        val data = if (compressed != null) BitmapCompressor.compress(compressed, maxKB) else null
        FileOutputStream(imageFile).use {
            if (data != null) {
                it.write(data)
            }
        }
        if (data == null) {
            val nextQuality = when {
                quality > 1300 -> quality - 300
                quality > 900 -> quality - 250
                quality > 400 -> quality - 150
                quality > 250 -> quality - 50
                quality > 100 -> quality - 30
                quality > 0 -> quality - 20
                else -> quality
            }
            if (nextQuality != quality) writeCompressedBitmap(bitmap, nextQuality, imageFile, maxKB)
        }
    }

    /**
     * createTempFile adds a random part to the name; with a null context the directory is null and
     * the system temp directory is used. A missing user gives a name starting with "null_".
     */
    private fun createImageFile(context: Context?): File {
        val user = UserSessionManager.user
        val imageFileName = "${user?.username}_${System.currentTimeMillis()}"
        val image = File.createTempFile(
            imageFileName,
            ".jpg",
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        imagePath = image.absolutePath
        return image
    }

    fun createCameraReceiver(
        view: ImageView?,
        post: Boolean,
        successBlock: (path: String, thumbnail: Bitmap) -> Unit,
        action: String = "CameraTakePictureAction"
    ): BroadcastReceiver {
        // Both receivers differ only in the fromGallery flag and their default action.
        return BroadcastReceiverUtil.createBroadcast(action, {
            decodeFileToBitmap(false, view, post, successBlock)
        })
    }

    fun createGalleryReceiver(
        view: ImageView?,
        post: Boolean = false,
        successBlock: (path: String, thumbnail: Bitmap) -> Unit,
        action: String = "ImageFromGalleryAction"
    ): BroadcastReceiver {
        return BroadcastReceiverUtil.createBroadcast(action, {
            decodeFileToBitmap(true, view, post, successBlock)
        })
    }

    fun decodeFileToBitmap(
        fromGallery: Boolean,
        view: ImageView?,
        post: Boolean,
        successBlock: (path: String, thumbnail: Bitmap) -> Unit
    ) {
        // Every Throwable is swallowed, so a failed decode produces no callback and no message.
        DefaultCoroutineScope.launch {
            try {
                var selectedPath: String? = imagePath
                var bitmap = if (fromGallery) {
                    val imageStream = photoUri?.let {
                        BaseApplication.appContext.contentResolver.openInputStream(it)
                    }
                    val decoded = imageStream.use { BitmapFactory.decodeStream(it) }
                    selectedPath = photoUri?.let { resolveImagePath(it) }
                    decoded
                } else {
                    BitmapFactory.decodeFile(selectedPath)
                }
                // Rotation needs a file path, so a gallery image whose path cannot be resolved
                // stays unrotated.
                if (selectedPath != null) {
                    bitmap = bitmap?.let { applyExifRotation(it, selectedPath) }
                }
                backupBitmap = bitmap
                bitmap?.let {
                    view?.setImageBitmap(it)
                    // The resolved path is passed, or an empty string when none is known.
                    successBlock(selectedPath ?: "", it)
                }
            } catch (e: Throwable) {
            }
        }
    }

    fun setCurrentBitmap(bitmap: Bitmap, backup: Boolean = false) {
        currentBitmap = bitmap
        if (backup) {
            // The mutable copy keeps backupBitmap apart from later changes to currentBitmap.
            backupBitmap = bitmap.copy(bitmap.config, true)
        }
    }

    /**
     * Reads the DATA column of the first row, giving null for an empty result or a missing column;
     * only a null cursor falls back to the URI's own path.
     */
    private fun resolveImagePath(contentURI: Uri): String? {
        val cursor = BaseApplication.appContext.contentResolver.query(contentURI, null, null, null, null)
        return if (cursor != null) {
            cursor.use {
                val idx = it.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA)
                if (it.moveToFirst() && idx >= 0) it.getString(idx) else null
            }
        } else {
            contentURI.path
        }
    }

    fun compressBitmap(bitmap: Bitmap, quality: Int): Bitmap? {
        return BitmapCompressor.applyThreshold(bitmap, quality, false)
    }

    fun launchCamera(activity: FragmentActivity?, source: ImageSource = ImageSource.OTHER) {
        PermissionHelper.request(source)
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile: File? = createImageFile(activity)
            photoFile?.also {
                // Since also is inline, this return leaves launchCamera before any intent starts.
                if (activity == null) return
                photoUri = FileProvider.getUriForFile(activity, "com.lorvafen.fileprovider", it)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            }
            // Request codes 998 here and 999 for the gallery tell the two results apart.
            activity?.startActivityForResult(takePictureIntent, 998)
        } catch (e: Throwable) {
            // Any failure shows this toast, including a failed temp file or FileProvider lookup.
            Toast.makeText(activity, "No camera permission", Toast.LENGTH_LONG).show()
        }
    }

    fun launchGalleryPicker(activity: FragmentActivity?, source: ImageSource = ImageSource.OTHER) {
        PermissionHelper.request(source)
        try {
            val pickPhoto = Intent(Intent.ACTION_PICK)
            pickPhoto.type = "image/*"
            // No URI is stored here; photoUri keeps its previous value.
            activity?.startActivityForResult(pickPhoto, 999)
        } catch (e: Exception) {
        }
    }

    fun prepareFileForUpload(
        compressOnly: Boolean,
        compressAndCrop: Boolean,
        bmp: Bitmap,
        asProfileImage: Boolean,
        asCompressPostImageHalf: Boolean,
        asCompressChatImage: Boolean = false
    ) {
        // compressAndCrop is passed as compressAndSave's profile flag, asProfileImage as
        // profileSmall and asCompressPostImageHalf as postSmall. With compressOnly the work runs
        // in a coroutine and this returns before the file is written; otherwise it runs on the
        // calling thread.
        if (compressOnly) {
            DefaultCoroutineScope.launch {
                compressAndSave(compressAndCrop, bmp, asProfileImage, asCompressPostImageHalf, asCompressChatImage)
            }
        } else {
            compressAndSave(compressAndCrop, bmp, asProfileImage, asCompressPostImageHalf, asCompressChatImage)
        }
    }
}
