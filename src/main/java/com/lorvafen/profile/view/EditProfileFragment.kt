/*
 * Lets the user edit their profile: it shows the session user's name and photo, saves a changed
 * nickname through the view model, and starts a photo change from a gallery-or-camera dialog. The
 * choice is stored in uploadPhotoOption. The picker then opens at once if camera permission is
 * already held; otherwise permission is requested, and the permission receiver later calls
 * onCameraAccessGranted. Camera and gallery receivers deliver the picked image to navigateToCrop,
 * which puts it on the business module's feedFilter before showing the post screen. The fragment
 * is also an upload listener, so a finished upload refreshes the shown name and photo.
 */
package com.lorvafen.profile.view

import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.util.BroadcastReceiverUtil
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.base.view.customviews.GivvyEditText
import com.lorvafen.databinding.EditProfileFragmentBinding
import com.lorvafen.profile.viewModel.ProfileViewModel
import android.content.BroadcastReceiver
import unnamed.AnalyticsEvent
import unnamed.Analytics
import unnamed.CameraGalleryUtil
import unnamed.ConfirmationDialog
import unnamed.MainThreadRunner
import unnamed.PermissionHelper
import unnamed.UploadPhotoOption
import unnamed.PostType
import unnamed.UploadCallback
import unnamed.UserSessionManager
import unnamed.bindClick

class EditProfileFragment : BaseViewModelFragment<ProfileViewModel, EditProfileFragmentBinding>(), UploadCallback {

    /**
     * Receiver for permission results, created in createAndRegisterPermissionsReceiver; it stays
     * null until onStart first runs.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    private var imageFromCameraBroadcastReceiver: BroadcastReceiver? = null
    private var imageFromGalleryBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Stops the three receivers from being registered again each time onStart runs. It becomes
     * true after the first registration and is cleared in onDestroy only when an activity is
     * attached.
     */
    private var areReceiversRegistered = false

    //Given our use case, we use this variable to determine what action to take if we are granted camera access
    private var uploadPhotoOption = UploadPhotoOption.GALLERY

    override fun getViewModelClass(): Class<ProfileViewModel> =
        ProfileViewModel::class.java

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): EditProfileFragmentBinding =
        EditProfileFragmentBinding.inflate(inflater, container, false)

    /**
     * Unregisters each receiver that was created, through the attached activity's local broadcast
     * manager. With no activity attached, nothing is unregistered and the flag stays true.
     */
    override fun onDestroy() {
        super.onDestroy()

        (activity)?.let {
            broadcastReceiver?.apply {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(this)
            }
            imageFromCameraBroadcastReceiver?.apply {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(this)
            }
            imageFromGalleryBroadcastReceiver?.apply {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(this)
            }
            areReceiversRegistered = false
        }
    }

    /**
     * Undoes the add at the end of onViewCreated before the view is torn down, so
     * onUploadSuccessful is no longer called against a released binding.
     */
    override fun onDestroyView() {
        viewModel.businessModule.uploadListeners.remove(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (!areReceiversRegistered) {
            createAndRegisterPermissionsReceiver()
            createAndRegisterCameraReceiver()
            createAndRegisterGalleryReceiver()
            areReceiversRegistered = true
        }
    }

    /**
     * Repeats the binding steps of onViewCreated with the current session user, so the screen
     * shows the uploaded photo and name; does nothing when no user is in session.
     */
    override fun onUploadSuccessful(){
        UserSessionManager.user?.let {
            binding.apply {
                user = it
                // The nickname field is a compound view; its editable text lives in the child with
                // id rightEditText.
                nickNameField.findViewById<GivvyEditText>(R.id.rightEditText)
                    .setText(Editable.Factory.getInstance().newEditable(it.name))
                // Glide needs a context, so no photo load starts while the fragment is detached;
                // the default user icon is shown while the image loads.
                context?.let { context ->
                    Glide.with(context)
                        .load(it.photo)
                        .placeholder(R.drawable.ic_default_user)
                        .into(binding.userPhoto)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UserSessionManager.user?.let {
            binding.apply {
                user = it
                nickNameField.findViewById<GivvyEditText>(R.id.rightEditText)
                    .setText(Editable.Factory.getInstance().newEditable(it.name))
                context?.let { context ->
                    Glide.with(context)
                        .load(it.photo)
                        .placeholder(R.drawable.ic_default_user)
                        .into(binding.userPhoto)
                }
            }
        }

        binding.backArrowImageView.bindClick {
            activity?.onBackPressed()
        }

        // All three views open the same option dialog.
        binding.changePictureTextView.bindClick { changePictureTapped() }
        binding.changePictureImageView.bindClick { changePictureTapped() }
        binding.userPhoto.bindClick { changePictureTapped() }

        binding.saveButton.bindClick {
            // The save result is observed with this fragment as lifecycle owner; when it arrives,
            // a success toast is shown, the screen is closed and the change is logged.
            viewModel.changeUserFields(binding.nickNameField.text).observe(this, newObserver { _ ->
                Toast.makeText(context, getString(R.string.settings_profile_change_successfully), Toast.LENGTH_SHORT).show()
                activity?.onBackPressed()

                Analytics.logEvent(AnalyticsEvent.PROFILE_SETTINGS_CHANGE_FIELDS)
            })
        }

        binding.settingsButton.bindClick {
            fragmentNavigator?.showChangeLangAndCurrency(2131362497, true)
        }
        // Paired with the removal in onDestroyView.
        viewModel.businessModule.uploadListeners.add(this)
    }

    /**
     * Each dialog button stores its option before checking permission, because
     * onCameraAccessGranted may run later from the permission receiver and reads only
     * uploadPhotoOption to decide what to open.
     */
    private fun changePictureTapped() {
        ConfirmationDialog(context,
            getString(R.string.choose_image_upload_option),
            true,
            getString(R.string.gallery), {
                uploadPhotoOption = UploadPhotoOption.GALLERY
                when(PermissionHelper.hasCameraPermission(context)) {
                    true -> onCameraAccessGranted()
                    false -> {
                        PermissionHelper.requestCameraPermission(activity) }
                }
            }, getString(R.string.camera), {
                uploadPhotoOption = UploadPhotoOption.CAMERA
                when(PermissionHelper.hasCameraPermission(context)) {
                    true -> onCameraAccessGranted()
                    false -> {  PermissionHelper.requestCameraPermission(activity) }
                }
            }).show()
        // The buttons act only when tapped, so postType is already set by then; navigateToCrop
        // drops images unless postType is PROFILE_PICTURE.
        CameraGalleryUtil.postType = PostType.PROFILE_PICTURE
    }

    /**
     * If we have permission to access camera, gallery or whatever, open the option stored in [uploadPhotoOption]
     */
    private fun onCameraAccessGranted() {
        // Any other option value falls to the empty else branch and opens nothing.
        when (uploadPhotoOption) {
            UploadPhotoOption.GALLERY -> CameraGalleryUtil.launchGalleryPicker(activity)
            UploadPhotoOption.CAMERA -> CameraGalleryUtil.launchCamera(activity)
            else -> {}
        }
    }

    private fun createAndRegisterPermissionsReceiver() {
        // The first callback opens the stored option; the second shows a no-permission toast.
        broadcastReceiver = PermissionHelper.createReceiver(
                { onCameraAccessGranted() },
                { Toast.makeText(context, getString(R.string.gvNoPermissionText), Toast.LENGTH_SHORT).show() })
        BroadcastReceiverUtil.registerReceiver(broadcastReceiver, activity)
    }

    private fun createAndRegisterCameraReceiver() {
        // The image callback hands off to the main thread, because navigateToCrop changes the view
        // model and navigates; the receiver listens for the camera picture action.
        imageFromCameraBroadcastReceiver = CameraGalleryUtil.createCameraReceiver(null,
                true,
                { filePath, bitmap ->
                    MainThreadRunner.runOnUiThread {
                        this@EditProfileFragment.navigateToCrop(filePath, bitmap)
                    }
                })
        BroadcastReceiverUtil.registerReceiver(imageFromCameraBroadcastReceiver, activity, IntentFilter("CameraTakePictureAction"))
    }

    private fun createAndRegisterGalleryReceiver() {
        // Same as the camera receiver, but filtered on the gallery image action.
        imageFromGalleryBroadcastReceiver = CameraGalleryUtil.createGalleryReceiver(null,
                true,
                { imageData, imageBitmap ->
                    MainThreadRunner.runOnUiThread {
                        this@EditProfileFragment.navigateToCrop(imageData, imageBitmap)
                    }
                })
        BroadcastReceiverUtil.registerReceiver(imageFromGalleryBroadcastReceiver, activity, IntentFilter("ImageFromGalleryAction"))
    }

    private fun navigateToCrop(path: String, bitmap: Bitmap) {
        // Images that arrive while another post type is set are ignored. Bitmap and path are
        // stored on feedFilter before navigating, so the post screen can read them.
        if (CameraGalleryUtil.postType == PostType.PROFILE_PICTURE) {
            viewModel.businessModule.feedFilter.bitmap = bitmap
            viewModel.businessModule.feedFilter.photoPath = path
            fragmentNavigator?.showCreatePost(1, 2131362497, true)
        }
    }

    companion object {

        /**
         * Builds a fresh instance with no arguments.
         */
        fun create(): EditProfileFragment {
            return EditProfileFragment()
        }
    }
}
