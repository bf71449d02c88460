// Stand-in for Amplify's S3 storage plugin (not served): uploads by key are stored with the app's backend (the local backend's storage/upload), not in a bucket.
@file:Suppress("DEPRECATION", "OVERRIDE_DEPRECATION") // the app uploads by key, which core now marks deprecated

package com.amplifyframework.storage.s3

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.StoragePlugin
import com.amplifyframework.storage.TransferState
import com.amplifyframework.storage.operation.StorageDownloadFileOperation
import com.amplifyframework.storage.operation.StorageGetUrlOperation
import com.amplifyframework.storage.operation.StorageListOperation
import com.amplifyframework.storage.operation.StorageRemoveOperation
import com.amplifyframework.storage.operation.StorageTransferOperation
import com.amplifyframework.storage.operation.StorageUploadFileOperation
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageGetUrlOptions
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.options.StoragePagedListOptions
import com.amplifyframework.storage.options.StorageRemoveOptions
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageGetUrlResult
import com.amplifyframework.storage.result.StorageListResult
import com.amplifyframework.storage.result.StorageRemoveResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.result.StorageTransferResult
import com.amplifyframework.storage.result.StorageUploadFileResult
import com.amplifyframework.storage.result.StorageUploadInputStreamResult
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import org.json.JSONObject

/** Uploads by key go to the backend as <access level>/<key>; other operations report an error. */
class AWSS3StoragePlugin : StoragePlugin<String?>() {
    private val executor = Executors.newSingleThreadExecutor()

    /** Progress and results reach the app on the main thread, as the real plugin delivers them. */
    private val main = Handler(Looper.getMainLooper())

    override fun getPluginKey(): String = "awsS3StoragePlugin"

    /**
     * The configuration is ignored, whereas the real plugin reads its bucket and region from it.
     */
    override fun configure(pluginConfiguration: JSONObject?, context: Context) {
    }

    /** The address files are uploaded to: the backend's storage/upload, read from lorvafen.backend as the app's REST calls are. */
    override fun getEscapeHatch(): String? =
        System.getProperty("lorvafen.backend", "http://127.0.0.1:8080/").trimEnd('/') + "/storage/upload"

    /**
     * This is a fixed version, not the library's build version.
     */
    override fun getVersion(): String = "1.0"

    override fun uploadFile(
        key: String,
        local: File,
        onSuccess: Consumer<StorageUploadFileResult>,
        onError: Consumer<StorageException>
    ): StorageUploadFileOperation<*> = uploadFile(key, local, StorageUploadFileOptions.defaultInstance(), onSuccess, onError)

    override fun uploadFile(
        key: String,
        local: File,
        options: StorageUploadFileOptions,
        onSuccess: Consumer<StorageUploadFileResult>,
        onError: Consumer<StorageException>
    ): StorageUploadFileOperation<*> = uploadFile(key, local, options, Consumer {}, onSuccess, onError)

    override fun uploadFile(
        key: String,
        local: File,
        options: StorageUploadFileOptions,
        onProgress: Consumer<StorageTransferProgress>,
        onSuccess: Consumer<StorageUploadFileResult>,
        onError: Consumer<StorageException>
    ): StorageUploadFileOperation<*> =
        UploadFileOperation(key, local, options, onProgress, onSuccess, onError).also { it.start() }

    /** Copies the file under its key in chunks, reporting progress, on the plugin's worker thread. */
    private inner class UploadFileOperation(
        private val key: String,
        private val local: File,
        private val options: StorageUploadFileOptions,
        private val progressConsumer: Consumer<StorageTransferProgress>,
        private val successConsumer: Consumer<StorageUploadFileResult>,
        private val errorConsumer: Consumer<StorageException>
    ) : StorageUploadFileOperation<String>(key, UUID.randomUUID().toString(), progressConsumer, successConsumer, errorConsumer) {
        @Volatile
        private var state = TransferState.WAITING

        override fun getTransferState(): TransferState = state

        override fun start() {
            executor.execute { upload() }
        }

        /**
         * Pause and resume do nothing here, and the upload keeps running; the real plugin pauses
         * and resumes the transfer.
         */
        override fun pause() {
        }

        override fun resume() {
        }

        override fun cancel() {
            state = TransferState.CANCELED
        }

        private fun upload() {
            if (state == TransferState.CANCELED) return
            state = TransferState.IN_PROGRESS
            try {
                val path = path(key, options.accessLevel)
                val total = local.length()
                val bytes = ByteArrayOutputStream()
                local.inputStream().use { input ->
                    val buffer = ByteArray(64 * 1024)
                    var done = 0L
                    while (state != TransferState.CANCELED) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        bytes.write(buffer, 0, read)
                        done += read
                        val progress = StorageTransferProgress(done, total)
                        main.post { progressConsumer.accept(progress) }
                    }
                }
                if (state == TransferState.CANCELED) return
                // The whole file is read into memory and sent in one request after all progress is
                // reported, so progress reaches the total before any byte is sent. In the real
                // plugin, progress follows the bytes actually transferred.
                send(path, options.contentType, bytes.toByteArray())
                state = TransferState.COMPLETED
                main.post { successConsumer.accept(StorageUploadFileResult.fromKey(key)) }
            } catch (e: StorageException) {
                state = TransferState.FAILED
                main.post { errorConsumer.accept(e) }
            } catch (e: IOException) {
                state = TransferState.FAILED
                val error = StorageException("Upload of $key failed", e, "Check that ${local.path} can be read and the backend runs.")
                main.post { errorConsumer.accept(error) }
            }
        }
    }

    /** Posts the file to the backend as JSON: its path, content type and bytes in Base64. */
    private fun send(path: String, contentType: String?, bytes: ByteArray) {
        val body = JsonObject()
        body.addProperty("key", path)
        body.addProperty("contentType", contentType ?: "")
        body.addProperty("data", Base64.getEncoder().encodeToString(bytes))
        val connection = URL(escapeHatch).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("The backend answered ${connection.responseCode} to the upload of $path")
            }
        } finally {
            connection.disconnect()
        }
    }

    /** <access level>/<key>; a key may not leave its level's folder. */
    private fun path(key: String, accessLevel: StorageAccessLevel?): String {
        if (key.isEmpty() || key.split('/').any { it == ".." }) {
            throw StorageException("Key $key leaves the storage folder", "Use a key without '..'.")
        }
        // Protected and private keys go straight under protected/ or private/, without the user's
        // identity id that the real plugin puts between the level and the key.
        val level = (accessLevel ?: StorageAccessLevel.PUBLIC).name.lowercase(Locale.ROOT)
        return "$level/$key"
    }

    /** Reports that only uploads by key are supported, and returns an operation that does nothing. */
    private fun <O> unsupported(operation: O, onError: Consumer<StorageException>): O {
        onError.accept(StorageException("Not supported here: only uploads by key", "Upload files by key."))
        return operation
    }

    private class NoUploadFile : StorageUploadFileOperation<Unit>(Unit) {
        override fun getTransferState(): TransferState = TransferState.FAILED
        override fun start() {}
        override fun pause() {}
        override fun resume() {}
        override fun cancel() {}
    }

    private class NoUploadInputStream : StorageUploadInputStreamOperation<Unit>(Unit) {
        override fun getTransferState(): TransferState = TransferState.FAILED
        override fun start() {}
        override fun pause() {}
        override fun resume() {}
        override fun cancel() {}
    }

    private class NoDownloadFile : StorageDownloadFileOperation<Unit>(Unit) {
        override fun getTransferState(): TransferState = TransferState.FAILED
        override fun start() {}
        override fun pause() {}
        override fun resume() {}
        override fun cancel() {}
    }

    private class NoGetUrl : StorageGetUrlOperation<Unit>(Unit) {
        override fun start() {}
    }

    private class NoRemove : StorageRemoveOperation<Unit>(Unit) {
        override fun start() {}
    }

    private class NoList : StorageListOperation<Unit>(Unit) {
        override fun start() {}
    }

    /**
     * Uploads by StoragePath only report an error here, while the real plugin performs them.
     */
    override fun uploadFile(
        path: StoragePath,
        local: File,
        onSuccess: Consumer<StorageUploadFileResult>,
        onError: Consumer<StorageException>
    ): StorageUploadFileOperation<*> = unsupported(NoUploadFile(), onError)

    override fun uploadFile(
        path: StoragePath,
        local: File,
        options: StorageUploadFileOptions,
        onSuccess: Consumer<StorageUploadFileResult>,
        onError: Consumer<StorageException>
    ): StorageUploadFileOperation<*> = unsupported(NoUploadFile(), onError)

    override fun uploadFile(
        path: StoragePath,
        local: File,
        options: StorageUploadFileOptions,
        onProgress: Consumer<StorageTransferProgress>,
        onSuccess: Consumer<StorageUploadFileResult>,
        onError: Consumer<StorageException>
    ): StorageUploadFileOperation<*> = unsupported(NoUploadFile(), onError)

    override fun uploadInputStream(
        key: String,
        local: InputStream,
        onSuccess: Consumer<StorageUploadInputStreamResult>,
        onError: Consumer<StorageException>
    ): StorageUploadInputStreamOperation<*> = unsupported(NoUploadInputStream(), onError)

    override fun uploadInputStream(
        path: StoragePath,
        local: InputStream,
        onSuccess: Consumer<StorageUploadInputStreamResult>,
        onError: Consumer<StorageException>
    ): StorageUploadInputStreamOperation<*> = unsupported(NoUploadInputStream(), onError)

    override fun uploadInputStream(
        key: String,
        local: InputStream,
        options: StorageUploadInputStreamOptions,
        onSuccess: Consumer<StorageUploadInputStreamResult>,
        onError: Consumer<StorageException>
    ): StorageUploadInputStreamOperation<*> = unsupported(NoUploadInputStream(), onError)

    override fun uploadInputStream(
        path: StoragePath,
        local: InputStream,
        options: StorageUploadInputStreamOptions,
        onSuccess: Consumer<StorageUploadInputStreamResult>,
        onError: Consumer<StorageException>
    ): StorageUploadInputStreamOperation<*> = unsupported(NoUploadInputStream(), onError)

    override fun uploadInputStream(
        key: String,
        local: InputStream,
        options: StorageUploadInputStreamOptions,
        onProgress: Consumer<StorageTransferProgress>,
        onSuccess: Consumer<StorageUploadInputStreamResult>,
        onError: Consumer<StorageException>
    ): StorageUploadInputStreamOperation<*> = unsupported(NoUploadInputStream(), onError)

    override fun uploadInputStream(
        path: StoragePath,
        local: InputStream,
        options: StorageUploadInputStreamOptions,
        onProgress: Consumer<StorageTransferProgress>,
        onSuccess: Consumer<StorageUploadInputStreamResult>,
        onError: Consumer<StorageException>
    ): StorageUploadInputStreamOperation<*> = unsupported(NoUploadInputStream(), onError)

    /**
     * Getting URLs, downloading, removing and listing all fail here, where the real plugin does
     * them against the bucket.
     */
    override fun getUrl(
        key: String,
        onSuccess: Consumer<StorageGetUrlResult>,
        onError: Consumer<StorageException>
    ): StorageGetUrlOperation<*> = unsupported(NoGetUrl(), onError)

    override fun getUrl(
        path: StoragePath,
        onSuccess: Consumer<StorageGetUrlResult>,
        onError: Consumer<StorageException>
    ): StorageGetUrlOperation<*> = unsupported(NoGetUrl(), onError)

    override fun getUrl(
        key: String,
        options: StorageGetUrlOptions,
        onSuccess: Consumer<StorageGetUrlResult>,
        onError: Consumer<StorageException>
    ): StorageGetUrlOperation<*> = unsupported(NoGetUrl(), onError)

    override fun getUrl(
        path: StoragePath,
        options: StorageGetUrlOptions,
        onSuccess: Consumer<StorageGetUrlResult>,
        onError: Consumer<StorageException>
    ): StorageGetUrlOperation<*> = unsupported(NoGetUrl(), onError)

    override fun downloadFile(
        key: String,
        local: File,
        onSuccess: Consumer<StorageDownloadFileResult>,
        onError: Consumer<StorageException>
    ): StorageDownloadFileOperation<*> = unsupported(NoDownloadFile(), onError)

    override fun downloadFile(
        path: StoragePath,
        local: File,
        onSuccess: Consumer<StorageDownloadFileResult>,
        onError: Consumer<StorageException>
    ): StorageDownloadFileOperation<*> = unsupported(NoDownloadFile(), onError)

    override fun downloadFile(
        key: String,
        local: File,
        options: StorageDownloadFileOptions,
        onSuccess: Consumer<StorageDownloadFileResult>,
        onError: Consumer<StorageException>
    ): StorageDownloadFileOperation<*> = unsupported(NoDownloadFile(), onError)

    override fun downloadFile(
        path: StoragePath,
        local: File,
        options: StorageDownloadFileOptions,
        onSuccess: Consumer<StorageDownloadFileResult>,
        onError: Consumer<StorageException>
    ): StorageDownloadFileOperation<*> = unsupported(NoDownloadFile(), onError)

    override fun downloadFile(
        key: String,
        local: File,
        options: StorageDownloadFileOptions,
        onProgress: Consumer<StorageTransferProgress>,
        onSuccess: Consumer<StorageDownloadFileResult>,
        onError: Consumer<StorageException>
    ): StorageDownloadFileOperation<*> = unsupported(NoDownloadFile(), onError)

    override fun downloadFile(
        path: StoragePath,
        local: File,
        options: StorageDownloadFileOptions,
        onProgress: Consumer<StorageTransferProgress>,
        onSuccess: Consumer<StorageDownloadFileResult>,
        onError: Consumer<StorageException>
    ): StorageDownloadFileOperation<*> = unsupported(NoDownloadFile(), onError)

    /**
     * No transfer can be found by id, not even an upload this stub started, and onReceived is
     * never called.
     */
    override fun getTransfer(
        transferId: String,
        onReceived: Consumer<StorageTransferOperation<*, out StorageTransferResult>>,
        onError: Consumer<StorageException>
    ) {
        unsupported(Unit, onError)
    }

    override fun remove(
        key: String,
        onSuccess: Consumer<StorageRemoveResult>,
        onError: Consumer<StorageException>
    ): StorageRemoveOperation<*> = unsupported(NoRemove(), onError)

    override fun remove(
        path: StoragePath,
        onSuccess: Consumer<StorageRemoveResult>,
        onError: Consumer<StorageException>
    ): StorageRemoveOperation<*> = unsupported(NoRemove(), onError)

    override fun remove(
        key: String,
        options: StorageRemoveOptions,
        onSuccess: Consumer<StorageRemoveResult>,
        onError: Consumer<StorageException>
    ): StorageRemoveOperation<*> = unsupported(NoRemove(), onError)

    override fun remove(
        path: StoragePath,
        options: StorageRemoveOptions,
        onSuccess: Consumer<StorageRemoveResult>,
        onError: Consumer<StorageException>
    ): StorageRemoveOperation<*> = unsupported(NoRemove(), onError)

    override fun list(
        path: String,
        onSuccess: Consumer<StorageListResult>,
        onError: Consumer<StorageException>
    ): StorageListOperation<*> = unsupported(NoList(), onError)

    override fun list(
        path: String,
        options: StorageListOptions,
        onSuccess: Consumer<StorageListResult>,
        onError: Consumer<StorageException>
    ): StorageListOperation<*> = unsupported(NoList(), onError)

    override fun list(
        path: String,
        options: StoragePagedListOptions,
        onSuccess: Consumer<StorageListResult>,
        onError: Consumer<StorageException>
    ): StorageListOperation<*> = unsupported(NoList(), onError)

    override fun list(
        path: StoragePath,
        options: StoragePagedListOptions,
        onSuccess: Consumer<StorageListResult>,
        onError: Consumer<StorageException>
    ): StorageListOperation<*> = unsupported(NoList(), onError)
}
