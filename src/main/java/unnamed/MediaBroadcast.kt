package unnamed

/**
 * The local-broadcast actions that carry a camera or gallery result from the activity to the
 * screen that asked for it. The screens register their receivers for these same strings.
 */
object MediaBroadcast {

    class Actions(val cameraAction: String, val imageAction: String)

    private val actions = Actions(
        cameraAction = "CameraTakePictureAction",
        imageAction = "ImageFromGalleryAction",
    )

    fun getActions(): Actions = actions
}
