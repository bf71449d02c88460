// Stand-in for Amplify's S3 storage plugin (not served): uploads by key go to a local folder, not a bucket.
@file:Suppress("DEPRECATION", "OVERRIDE_DEPRECATION") // the app uploads by key, which core now marks deprecated

package com.amplifyframework.storage.s3

import android.content.Context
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
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import org.json.JSONObject

/** Uploads by key go to <files dir>/storage/<access level>/<key>; other operations report an error. */
class AWSS3StoragePlugin : StoragePlugin<File?>() {
    @Volatile
    private var root: File? = null
    private val executor = Executors.newSingleThreadExecutor()

    override fun getPluginKey(): String = "awsS3StoragePlugin"

    override fun configure(pluginConfiguration: JSONObject?, context: Context) {
        root = File(context.filesDir, "storage")
    }

    /** The local folder that stands in for the bucket. */
    override fun getEscapeHatch(): File? = root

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
                val target = target(key, options.accessLevel)
                val total = local.length()
                target.parentFile?.mkdirs()
                local.inputStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        var done = 0L
                        while (true) {
                            if (state == TransferState.CANCELED) break
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            progressConsumer.accept(StorageTransferProgress(done, total))
                        }
                    }
                }
                if (state == TransferState.CANCELED) {
                    target.delete()
                    return
                }
                state = TransferState.COMPLETED
                successConsumer.accept(StorageUploadFileResult.fromKey(key))
            } catch (e: StorageException) {
                state = TransferState.FAILED
                errorConsumer.accept(e)
            } catch (e: IOException) {
                state = TransferState.FAILED
                errorConsumer.accept(StorageException("Upload of $key failed", e, "Check that ${local.path} can be read."))
            }
        }
    }

    private fun target(key: String, accessLevel: StorageAccessLevel?): File {
        val base = root ?: throw StorageException("Storage is not configured", "Call Amplify.configure first.")
        val level = (accessLevel ?: StorageAccessLevel.PUBLIC).name.lowercase(Locale.ROOT)
        val dir = File(base, level)
        val target = File(dir, key)
        if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            throw StorageException("Key $key leaves the storage folder", "Use a key without '..'.")
        }
        return target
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
