package unnamed

/** Hears that the user's post was uploaded or deleted (see ProfileRepository2.postListeners). */
interface PostListener {
    fun onUploadSuccessful()
    fun onDeletePostSuccessful()
}
