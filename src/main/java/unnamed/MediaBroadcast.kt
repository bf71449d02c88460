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

    /** The chat screen listens for its own actions (ChatFragment), so a pick it asked for goes to it alone. */
    private val chatActions = Actions(
        cameraAction = "CameraTakePictureActionChat",
        imageAction = "ImageFromGalleryActionChat",
    )

    /** The actions of the screen that asked for the picture last (PermissionHelper.request). */
    fun getActions(): Actions = if (PermissionHelper.source == ImageSource.CHAT) chatActions else actions
}
