/*
 * Uploads the image held by CameraGalleryUtil to Amplify Storage and reports progress, URLs or
 * failure through caller callbacks. Each ...ToFirebase entry runs its matching suspend function on
 * GlobalScope. The post and profile flows prepare a file, upload it, and only after that upload
 * succeeds prepare and upload a second, smaller variant, then pass both URLs to successBlock. The
 * chat flow uploads one file. All flows read the shared currentBitmap and imagePath of
 * CameraGalleryUtil, and progress values are fixed or random within fixed bands rather than
 * measured.
 */
package unnamed

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.random.Random

object PhotoUploaderUtil {
    /**
     * Firebase Storage handle for the given bucket, created when this object is first accessed.
     */
    val storage = Firebase.storage("gs://storage-bucket.example/")

    /** The host that serves the uploaded files, from the setting lorvafen.uploads. */
    private val uploadHost: String
        get() = System.getProperty("lorvafen.uploads", "https://upload-bucket.example/")

    /**
     * Returns immediately and gives the caller no Job to wait on or cancel; results arrive only
     * through the three callbacks.
     */
    fun uploadPostImageToFirebase(
        onProgress: (Double) -> Unit,
        successBlock: (originalUrl: String, thumbnailUrl: String, fileNameBase: String) -> Unit,
        onFail: () -> Unit
    ){
        GlobalScope.launch {
            uploadPostPhoto(onProgress,successBlock,onFail)
        }
    }

    suspend fun uploadPostPhoto(
        onProgress: (Double) -> Unit,
        successBlock: (originalUrl: String, thumbnailUrl: String, fileNameBase: String) -> Unit,
        onFail: () -> Unit
    ) {
        // The try covers only the synchronous setup and the call that starts the upload; failures
        // Amplify reports later go to the error lambdas instead.
        try {
            MainThreadRunner.runOnUiThread { onProgress(10.0) }

            // Key is username, underscore, current millis; a null user renders as the text 'null'
            // in the template. Example: user 'ana' at millis 42 gives 'ana_42'.
            val fileNameBase = "${UserSessionManager.getUser()?.username}_" + System.currentTimeMillis()
            var camGalleryUtil = CameraGalleryUtil
            // With no current bitmap nothing is prepared, and the upload reads whatever file
            // imagePath already names.
            camGalleryUtil.currentBitmap?.let {
                camGalleryUtil.prepareFileForUpload(
                    compressOnly = false,
                    compressAndCrop = false,
                    bmp = it,
                    asProfileImage = false,
                    asCompressPostImageHalf = false
                )
            }
            val options = StorageUploadFileOptions.builder()
                .contentType("media-type")
                .build()

            val options2 = StorageUploadFileOptions.builder()
                .contentType("media-type")
                .build()

            // The progress callback shows a random value in 15–35, not the real fraction; the
            // success callback starts the second, smaller upload.
            Amplify.Storage.uploadFile(
                fileNameBase,
                File(camGalleryUtil.imagePath),
                options,
                { progress ->
                    MainThreadRunner.runOnUiThread { onProgress(Random.nextDouble(15.0, 35.0)) }
                },
                { result ->

                    MainThreadRunner.runOnUiThread { onProgress(Random.nextDouble(40.0, 65.0)) }

                    // second, smaller upload of the same image
                    GlobalScope.launch {
                        // The timestamp is read again here, so the small key can differ from
                        // fileNameBase in more than the '_small' suffix, e.g. 'ana_42' and
                        // 'ana_57_small'.
                        val completeFileName = "${UserSessionManager.getUser()?.username}_" + System.currentTimeMillis() + "_small"
                        var camGalleryUtil = CameraGalleryUtil
                        camGalleryUtil.currentBitmap?.let {
                            // asCompressPostImageHalf = true selects the smaller variant, prepared
                            // from currentBitmap only after the full-size upload has finished.
                            camGalleryUtil.prepareFileForUpload(
                                compressOnly = false,
                                compressAndCrop = false,
                                bmp = it,
                                asProfileImage = false,
                                asCompressPostImageHalf = true
                            )
                        }

                        Amplify.Storage.uploadFile(
                            completeFileName,
                            File(camGalleryUtil.imagePath),
                            options2,
                            { progress ->
                                MainThreadRunner.runOnUiThread { onProgress(Random.nextDouble(70.0, 95.0)) }
                            },
                            { result2 ->
                                MainThreadRunner.runOnUiThread { onProgress(100.0) }
                                // URLs are uploadHost, 'public/' and the key; e.g. host 'h/' and
                                // key 'ana_42' give 'h/public/ana_42'. uploadHost reads the system
                                // property on each access, and successBlock runs on the Amplify
                                // callback thread, not through runOnUiThread.
                                successBlock("${uploadHost}public/$fileNameBase", "${uploadHost}public/$completeFileName", fileNameBase)
                            },
                            { error ->
                                onFail()
                            }
                        )
                    }
                },
                { error ->
                    onFail()
                }
            )
        } catch (e: Throwable) {
            // Reached only for exceptions thrown before or while starting the first upload.
            onFail()
        }
    }

    /**
     * Same fire-and-forget wrapper as the post flow, running uploadProfilePhotos.
     */
    fun uploadProfileImagesToFirebase(
        onProgress: (Double) -> Unit,
        successBlock: (originalUrl: String, thumbnailUrl: String, fileNameBase: String) -> Unit,
        onFail: () -> Unit
    ){
        GlobalScope.launch {
            uploadProfilePhotos(onProgress,successBlock,onFail)
        }
    }
    suspend fun uploadProfilePhotos(
        onProgress: (Double) -> Unit,
        successBlock: (originalUrl: String, thumbnailUrl: String, fileNameBase: String) -> Unit,
        onFail: () -> Unit
    ) {
        try {

            // The '_profile' suffix separates profile keys from post keys, e.g. 'ana_42_profile'.
            val fileNameBase = "${UserSessionManager.getUser()?.username}_" + System.currentTimeMillis()+"_profile"
            MainThreadRunner.runOnUiThread { onProgress(10.0) }

            var camGalleryUtil = CameraGalleryUtil
            camGalleryUtil.currentBitmap?.let {
                // The first pass crops (compressAndCrop = true) before the full-size profile
                // upload.
                camGalleryUtil.prepareFileForUpload(
                    compressOnly = false,
                    compressAndCrop = true,
                    bmp = it,
                    asProfileImage=false,
                    asCompressPostImageHalf=false
                )
            }
            val options = StorageUploadFileOptions.builder()
                .contentType("image")
                .build()
            val options2 = StorageUploadFileOptions.builder()
                .contentType("image")
                .build()
            Amplify.Storage.uploadFile(
                fileNameBase,
                File(camGalleryUtil.imagePath),
                options,
                { progress ->
                    MainThreadRunner.runOnUiThread { onProgress(Random.nextDouble(15.0, 35.0)) }
                },
                { result ->
                    MainThreadRunner.runOnUiThread { onProgress(Random.nextDouble(40.0, 65.0)) }
                    GlobalScope.launch {
                        // When a backupBitmap exists, it becomes current before the second pass,
                        // so the small image is prepared from it.
                        camGalleryUtil.backupBitmap?.let {
                            camGalleryUtil.setCurrentBitmap(it)
                        }

                        // A fresh timestamp again, so the small key is not always fileNameBase
                        // plus '_small'.
                        val completeFileName = "${UserSessionManager.getUser()?.username}_" + System.currentTimeMillis()+"_profile_small"
                        camGalleryUtil.currentBitmap?.let {
                            // asProfileImage = true selects profile handling for the small image.
                            camGalleryUtil.prepareFileForUpload(
                                compressOnly = false,
                                compressAndCrop = false,
                                bmp = it,
                                asProfileImage=true,
                                asCompressPostImageHalf=false
                            )
                        }
                        // Progress here is random in 70–90, where the post flow uses 70–95.
                        Amplify.Storage.uploadFile(
                            completeFileName,
                            File(camGalleryUtil.imagePath),
                            options2,
                            { progress ->
                                MainThreadRunner.runOnUiThread { onProgress(Random.nextDouble(70.0, 90.0)) }
                            },
                            { result2 ->
                                MainThreadRunner.runOnUiThread { onProgress(100.0) }
                                val url1 = "${uploadHost}public/$fileNameBase"
                                val url2 = "${uploadHost}public/$completeFileName"
                                // successBlock receives the full URL, the small URL and the base
                                // key, in that order.
                                successBlock(url1, url2, fileNameBase)
                            },
                            { error ->
                                onFail()
                            }
                        )
                    }
                },
                { error ->
                    onFail()
                }
            )
        } catch (e: Throwable) {
            // Covers only synchronous failures before the first upload starts.
            onFail()
        }
    }

    /**
     * Wrapper for the chat flow, whose successBlock takes one URL and the base key.
     */
    fun uploadChatImageToFirebase(
        onProgress: (Double) -> Unit,
        successBlock: (originalUrl: String, fileNameBase: String) -> Unit,
        onFail: () -> Unit
    ){
        GlobalScope.launch {
            uploadChatImage(onProgress,successBlock,onFail)
        }
    }

    suspend fun uploadChatImage(
        onProgress: (Double) -> Unit,
        successBlock: (originalUrl: String, fileNameBase: String) -> Unit,
        onFail: () -> Unit
    ) {
        try {
            MainThreadRunner.runOnUiThread { onProgress(10.0) }
            // No suffix, so chat keys take the same form as post keys.
            val fileNameBase = "${UserSessionManager.getUser()?.username}_" + System.currentTimeMillis()
            var camGalleryUtil = CameraGalleryUtil
            camGalleryUtil.currentBitmap?.let {
                // Only this flow passes asCompressChatImage = true, selecting chat compression for
                // its single file.
                camGalleryUtil.prepareFileForUpload(
                    compressOnly = false,
                    compressAndCrop = false,
                    bmp = it,
                    asProfileImage = false,
                    asCompressPostImageHalf = false,
                    asCompressChatImage = true
                )
            }
            val options = StorageUploadFileOptions.builder()
                .contentType("media-type")
                .build()

            // A single upload: progress is random in 15–90, then 100 on success.
            Amplify.Storage.uploadFile(
                fileNameBase,
                File(camGalleryUtil.imagePath),
                options,
                { progress ->
                    MainThreadRunner.runOnUiThread { onProgress(Random.nextDouble(15.0, 90.0)) }
                },
                { result ->
                    MainThreadRunner.runOnUiThread { onProgress(100.0) }
                    // Called on the Amplify callback thread with the URL and the base key.
                    successBlock("${uploadHost}public/$fileNameBase", fileNameBase)
                },
                { error ->
                    onFail()
                }
            )
        } catch (e: Throwable) {
            // Reached only for exceptions thrown before or while starting the upload.
            onFail()
        }
    }
}
