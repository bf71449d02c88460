/*
 * Handles the camera choice of the photo picker by storing CAMERA as the fragment's photo source,
 * then either opening the camera or requesting camera permission.
 */
package com.lorvafen.chat.view

import unnamed.PermissionHelper
import unnamed.UploadPhotoOption

class CameraPickAction(private val fragment: ChatFragment) : (UploadPhotoOption) -> Unit {
    override fun invoke(selection: UploadPhotoOption) {
        fragment.uploadPhotoOption = UploadPhotoOption.CAMERA
        if (PermissionHelper.hasCameraPermission(fragment.context)) {
            fragment.onCameraAccessGranted()
        } else {
            PermissionHelper.requestCameraPermission(fragment.activity)
        }
    }
}
