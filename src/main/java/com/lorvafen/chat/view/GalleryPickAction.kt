package com.lorvafen.chat.view

import unnamed.PermissionHelper
import unnamed.PhotoSourceSelection
import unnamed.UploadPhotoOption

class GalleryPickAction(private val fragment: ChatFragment) : (PhotoSourceSelection) -> Unit {
    override fun invoke(selection: PhotoSourceSelection) {
        // The gallery choice is stored before the permission check, so both branches run with it
        // set.
        fragment.uploadPhotoOption = UploadPhotoOption.GALLERY
        if (PermissionHelper.hasCameraPermission(fragment.context)) {
            fragment.onCameraAccessGranted()
        } else {
            PermissionHelper.requestCameraPermission(fragment.activity)
        }
    }
}
