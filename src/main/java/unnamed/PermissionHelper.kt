/*
 * Checks and requests the camera permission, and remembers which screen last asked for a picture.
 * The answer to a request arrives later, only through the local broadcast that the createReceiver
 * receiver handles.
 */
package unnamed

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.lorvafen.base.util.BroadcastReceiverUtil

/**
 * The camera permission. MainActivity answers request code 1000 with a "CameraPermissionAction"
 * local broadcast whose "isGranted" extra carries the result.
 */
object PermissionHelper {

    /** The screen that asked last for a picture. */
    var source: ImageSource = ImageSource.OTHER
        /**
         * Only request() changes it, so other code can read it but not set it.
         */
        private set

    /**
     * A null context counts as not granted.
     */
    fun hasCameraPermission(context: Context?): Boolean {
        if (context == null) return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Request code 1000 is the one MainActivity matches to send the broadcast. A null activity
     * means no request is made, so no broadcast follows.
     */
    fun requestCameraPermission(activity: FragmentActivity?) {
        if (activity == null) return
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 1000)
    }

    fun request(source: ImageSource) {
        this.source = source
    }

    fun createReceiver(onAccessGranted: () -> Unit, onAccessDenied: () -> Unit): BroadcastReceiver {
        return BroadcastReceiverUtil.createBroadcast("CameraPermissionAction", {
            // A broadcast without the isGranted extra counts as denied.
            if (it.getBooleanExtra("isGranted", false)) onAccessGranted() else onAccessDenied()
        })
    }
}
