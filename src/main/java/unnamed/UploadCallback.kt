package unnamed

/**
 * Has no failure callback; only success is reported through it.
 */
interface UploadCallback {

    /**
     * Called if the upload is successful
     */
    fun onUploadSuccessful()

}
