/*
 * Stores GALLERY as the fragment's photo source, then calls onCameraAccessGranted if camera
 * permission is held, or requests camera permission otherwise.
 */
package com.lorvafen.chat.view

import unnamed.PermissionHelper
import unnamed.UploadPhotoOption

class GalleryPickAction(private val fragment: ChatFragment) : (UploadPhotoOption) -> Unit {
    override fun invoke(selection: UploadPhotoOption) {
        fragment.uploadPhotoOption = UploadPhotoOption.GALLERY
        if (PermissionHelper.hasCameraPermission(fragment.context)) {
            fragment.onCameraAccessGranted()
        } else {
            PermissionHelper.requestCameraPermission(fragment.activity)
        }
    }
}
