/*
 * Collects the details a new user must give after social login (nickname, username, country,
 * currency and an optional photo) and submits them to create the account. All form values live in
 * tempSignInDetailsModel, so they can be written back into the fields by setupFromTempModel when
 * the view is created again after the photo editor. Photo picking is a chain: changePictureTapped
 * records the option and post type, a permission check or the permission receiver reaches
 * onCameraAccessGranted, the camera or gallery receiver hands the image to navigateToCrop, and the
 * activity's ProfileViewModel later reports uploaded URLs through onUploadSuccessful. Receivers
 * and the upload listener are attached once in onStart and released in onDestroy. Sign-in checks
 * required fields, then username availability, then calls populateUser.
 */
package com.lorvafen.splash.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.lorvafen.R
import com.lorvafen.base.util.BroadcastReceiverUtil
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.base.view.customviews.GivvyEditText
import com.lorvafen.databinding.SignInDetailsFragmentBinding
import com.lorvafen.profile.viewModel.ProfileViewModel
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.splash.viewModel.SplashViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import unnamed.CameraGalleryUtil
import unnamed.CoinAnimator
import unnamed.DefaultCountries
import unnamed.OnEventsListener
import unnamed.FontFamily
import unnamed.MainThreadRunner
import unnamed.ConfirmationDialog
import unnamed.PermissionHelper
import unnamed.PhotoUploadListener
import unnamed.PostType
import unnamed.Scheduler
import unnamed.SelectedOption
import unnamed.SignInDetailsModel
import unnamed.SocialLoginRequest
import unnamed.UploadPhotoOption
import unnamed.UserSessionManager
import unnamed.bindClick

class SignInDetailsFragment : BaseViewModelFragment<SplashViewModel, SignInDetailsFragmentBinding>(),
    PhotoUploadListener {

    /**
     * Form state kept on the fragment instance, not in a saved-state Bundle, so it outlasts view
     * recreation but not recreation of the fragment itself.
     */
    var tempSignInDetailsModel: SignInDetailsModel = SignInDetailsModel()

    private var uploadPhotoOption: UploadPhotoOption = UploadPhotoOption.GALLERY
    private var broadcastReceiver: BroadcastReceiver? = null
    private var imageFromGalleryBroadcastReceiver: BroadcastReceiver? = null
    private var imageFromCameraBroadcastReceiver: BroadcastReceiver? = null
    /**
     * onStart runs every time the fragment becomes visible, and this flag keeps the receivers and
     * upload listener from being registered more than once; onDestroy clears it.
     */
    private var areReceiversRegistered:Boolean = false

    companion object {
        fun createFragment(): SignInDetailsFragment {
            return SignInDetailsFragment()
        }
    }

    private var profileViewModel:ProfileViewModel?=null

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): SignInDetailsFragmentBinding {
        return SignInDetailsFragmentBinding.inflate(inflater, container, false)
    }

    override fun onBackPressed(): Boolean {
        // The result depends only on the activity's splashDidFinalize flag; the cast fails if the
        // fragment is hosted by a different activity or has no activity.
        return !(activity as MainActivity).splashDidFinalize
    }

    override fun onDestroy() {
        super.onDestroy()

        // Done before the activity check below, so the listener is removed even when the fragment
        // is already detached and the receivers cannot be unregistered.
        profileViewModel?.businessModule?.photoUploadListeners?.remove(this)

        // With no activity, the receivers stay registered with LocalBroadcastManager.
        val context = activity ?: return

        broadcastReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }

        imageFromCameraBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }

        imageFromGalleryBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }

        areReceiversRegistered = false
    }

    override fun onStart() {
        super.onStart()
        if(!areReceiversRegistered){
            createAndRegisterPermissionsReceiver()
            createAndRegisterCameraReceiver()
            createAndRegisterGalleryReceiver()

            // The instance is scoped to the activity, so it is shared with other fragments of that
            // activity, and the feedFilter bitmap and path set in navigateToCrop are visible to
            // them.
            profileViewModel = activity?.let { ViewModelProviders.of(it).get(ProfileViewModel::class.java) }
            profileViewModel?.businessModule?.photoUploadListeners?.add(this)
            areReceiversRegistered = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSignInButton()
        setupCountriesPicker()
        setupFromTempModel()

        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("sign_in_details_shown", null)
        }

        binding.changePictureImageView.bindClick {
            changePictureTapped()
        }

        binding.changePictureTextView.bindClick {
            changePictureTapped()
        }
    }

    private fun createAndRegisterCameraReceiver() {
        // The callback is passed through MainThreadRunner because navigateToCrop reads views and
        // navigates.
        imageFromCameraBroadcastReceiver = CameraGalleryUtil.createCameraReceiver(null, true, { photo: String, bitmap: Bitmap ->
            MainThreadRunner.runOnUiThread{
                navigateToCrop(photo, bitmap)
            }
        })

        imageFromCameraBroadcastReceiver?.let {
            BroadcastReceiverUtil.registerReceiver(
                it,
                activity,
                IntentFilter("CameraTakePictureAction")
            )
        }
    }

    private fun createAndRegisterGalleryReceiver() {
        imageFromGalleryBroadcastReceiver = CameraGalleryUtil.createGalleryReceiver(null, true, { photo: String, bitmap: Bitmap ->
            MainThreadRunner.runOnUiThread {
                navigateToCrop(photo, bitmap)
            }
        })

        imageFromGalleryBroadcastReceiver?.let {
            BroadcastReceiverUtil.registerReceiver(
                it,
                activity,
                IntentFilter("ImageFromGalleryAction")
            )
        }
    }

    private fun navigateToCrop(photo: String, bitmap: Bitmap) {
        // postType is a shared property on CameraGalleryUtil, set to PROFILE_PICTURE in
        // changePictureTapped; images that arrive while it holds another type are ignored here.
        if (CameraGalleryUtil.postType == PostType.PROFILE_PICTURE) {
            profileViewModel?.businessModule?.feedFilter?.bitmap = bitmap
            profileViewModel?.businessModule?.feedFilter?.photoPath = photo

            // The current field values are copied into the temp model before leaving, so
            // setupFromTempModel can put them back; mode is saved only here, not on sign-in.
            tempSignInDetailsModel.nickName = binding.nickNameField.text
            tempSignInDetailsModel.userName = binding.userNameField.text
            tempSignInDetailsModel.currency = binding.suggestedCurrenciesView.getSelectedOptionTextAsString()
            tempSignInDetailsModel.mode = binding.suggestedCurrenciesView.mode

            fragmentNavigator?.showCreatePost(
                2,
                R.id.image_creator_post_fragment,
                true
            )
        }
    }

    private fun setupCountriesPicker() {
        val config = UserSessionManager.config

        val countries = config?.countries ?: DefaultCountries.get()

        val savedCountry = tempSignInDetailsModel.country
        // Defaults to the first country so the country check on sign-in passes; first() throws if
        // the list is empty.
        if (savedCountry.isEmpty()) {
            tempSignInDetailsModel.country = countries.first()
        }

        val adapter = context?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, countries) }
        adapter?.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        binding.countriesPicker.adapter = adapter

        binding.countriesPicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Child 0 is the view shown in the closed spinner, restyled on every selection.
                val selectedView = p0?.getChildAt(0) as TextView?
                selectedView?.setTextColor(binding.countriesPicker.resources.getColor(R.color.givvy_almost_black))
                selectedView?.typeface = FontFamily.BOLD.font
                selectedView?.textSize = 15.0F

                // Indexes the same list given to the adapter, so position and entry always match.
                val selectedItem = countries[position]
                tempSignInDetailsModel.country = selectedItem
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // no-op
            }
        }

        // Example: with an English device locale, config list ["Germany", "France"], no saved
        // country and SIM code "fr", getUserCountry returns "France" and the picker preselects
        // index 1.
        val userCountry = context?.let { context -> getUserCountry(context) }
        // A country kept from earlier is preselected from the shown list. Otherwise preselection
        // looks only in the config's list. When the config is missing and
        // DefaultCountries is used, nothing is preselected. The match is an exact comparison
        // against a display name in the device locale, and -1 means no match.
        var countryPosition = if (savedCountry.isNotEmpty()) countries.indexOf(savedCountry) else UserSessionManager.config?.countries?.indexOf(userCountry)

        if(countryPosition != null && countryPosition != -1){
            binding.countriesPicker.setSelection(countryPosition)
        }
    }

    /**
     * Tries the SIM country code first, then the network code only on non-CDMA phones, turning a
     * two-letter code into a display name in the device locale; e.g. "DE" becomes "de" and then
     * "Germany". Any exception or missing code falls through to the US name, so the result is
     * never null despite the nullable type.
     */
    fun getUserCountry(context: Context): String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                return Locale("", simCountry.lowercase(Locale.US)).displayCountry
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    return Locale("", networkCountry.lowercase(Locale.US)).getDisplayCountry()
                }
            }
        } catch (e: Exception) {
        }
        return Locale("", "US").displayCountry
    }

    private fun setupFromTempModel(){
        context?.let {
            // The photo loads at once; only the text fields and currency mode wait for the delayed
            // block below.
            if (tempSignInDetailsModel.photo.isNotEmpty()) {
                Glide.with(it).load(tempSignInDetailsModel.photo)
                    .into(binding.userPhoto)
            }
        }

        Scheduler.postDelayed({
            // Restore the saved field values after a short delay
            binding.nickNameField.text = tempSignInDetailsModel.nickName
            binding.userNameField.text = tempSignInDetailsModel.userName

            val alignment = tempSignInDetailsModel.mode
            // A null or unmatched mode leaves the currency selector as it is.
            when (alignment) {
                SelectedOption.LEFT -> binding.suggestedCurrenciesView.selectLeft()
                SelectedOption.CENTER -> binding.suggestedCurrenciesView.selectCenter()
                SelectedOption.RIGHT -> binding.suggestedCurrenciesView.selectRight()
                else -> {}
            }
        }, 100)
    }

    private fun setupSignInButton() {
        binding.signInButton.bindClick {

            activity?.let {
                FirebaseAnalytics.getInstance(it).logEvent("sign_in_clicked", null)
            }

            // Re-read here because the user may have edited the fields since they were last saved.
            tempSignInDetailsModel.nickName = binding.nickNameField.text
            tempSignInDetailsModel.userName = binding.userNameField.text
            tempSignInDetailsModel.currency = binding.suggestedCurrenciesView.getSelectedOptionTextAsString()

            // Fields are checked in order, and only the first empty one is shaken before the click
            // is dropped.
            if (tempSignInDetailsModel.nickName.isEmpty()) {
                CoinAnimator.shakeView(binding.nickNameField)
                return@bindClick
            } else if (tempSignInDetailsModel.userName.isEmpty()) {
                CoinAnimator.shakeView(binding.userNameField)
                return@bindClick
            } else if (tempSignInDetailsModel.country.isEmpty()) {
                CoinAnimator.shakeView(binding.countryField)
                return@bindClick
            }
            else if(tempSignInDetailsModel.currency.isEmpty()) {
                CoinAnimator.shakeView(binding.suggestedCurrenciesView)
                return@bindClick
            }

            // Runs only after the server reports the username as free; a taken name shows a
            // suggestion and stops here.
            validateUsername {
                context?.let {
                    // Without a session user, the click silently ends after the username check.
                    val user = UserSessionManager.getUser() ?: return@validateUsername

                    val request = SocialLoginRequest(currency = tempSignInDetailsModel.currency, externalId = user.externalId, name = tempSignInDetailsModel.nickName, username = tempSignInDetailsModel.userName, country = tempSignInDetailsModel.country, photo = tempSignInDetailsModel.photo, photoSmall = tempSignInDetailsModel.smallPhoto)

                    // The currency is stored locally before the outcome of populateUser is known.
                    viewModel.saveCurrLocally(tempSignInDetailsModel.currency)

                    // On success the host context, if it implements OnEventsListener, is told to
                    // finalize; errors are ignored by the empty onError.
                    viewModel.populateUser(request).observe(this, newObserver({

                        (context as? OnEventsListener)?.onFinalize()

                        activity?.let {
                            FirebaseAnalytics.getInstance(it).logEvent("sign_in_completed", null)
                        }
                    }, onError = {}))
                }
            }
        }
    }

    private fun validateUsername(onUsernameAvailable: () -> Unit) {
        // A non-empty data list means the name is taken and holds suggestions; null or empty
        // counts as available.
        viewModel.checkIfUsernameIsFree(binding.userNameField.text).observe(this, newObserver({baseResponse ->
            // User taken
            if (baseResponse.data != null && !baseResponse.data.isNullOrEmpty()) {
                setupSuggestedNames(baseResponse.data as MutableList<String>)

                binding.usernameTakenErrorTextView.visibility = View.VISIBLE
                binding.suggestedNicknamesView.visibility = View.VISIBLE

                CoinAnimator.shakeView(binding.userNameField)
            } else {
                // username is available
                binding.usernameTakenErrorTextView.visibility = View.GONE
                binding.suggestedNicknamesView.visibility = View.GONE

                onUsernameAvailable()
            }
        }))
    }

    private fun setupSuggestedNames(suggestedNames: List<String>) {
        // Only the first suggestion is shown; the rest are skipped.
        suggestedNames.forEachIndexed { index, s ->
            if (index == 0) {
                binding.suggestedNicknamesView.setText(s)
            }
        }

        // The listener is set again on every taken result; tapping writes the suggestion into the
        // inner rightEditText and hides the error views, but does not submit again.
        binding.suggestedNicknamesView.setOnClickListener {
            binding.usernameTakenErrorTextView.visibility = View.GONE
            binding.suggestedNicknamesView.visibility = View.GONE

            binding.userNameField.findViewById<GivvyEditText>(R.id.rightEditText).setText(binding.suggestedNicknamesView.getText().toString())
        }
    }

    private fun changePictureTapped() {

        // Both choices check only the camera permission, then launch directly or ask for it; when
        // permission is granted later, the permission receiver calls onCameraAccessGranted, which
        // reads the uploadPhotoOption stored here.
        ConfirmationDialog(
            context,
            getString(R.string.choose_image_upload_option),
            true,
            getString(R.string.gallery),
            {
                uploadPhotoOption = UploadPhotoOption.GALLERY
                val permissionsGranted = PermissionHelper.hasCameraPermission(context)

                if (permissionsGranted) {
                    onCameraAccessGranted()
                } else if (!permissionsGranted) {
                    PermissionHelper.requestCameraPermission(activity) // This requests the permissions
                }
            },
            getString(R.string.camera),
            {
                uploadPhotoOption = UploadPhotoOption.CAMERA
                val permissionsGranted = PermissionHelper.hasCameraPermission(context)

                if (permissionsGranted) {
                    onCameraAccessGranted()
                } else if (!permissionsGranted) {
                    PermissionHelper.requestCameraPermission(activity) // This requests the permissions
                }
            }
        ).show()

        // Set right after show(), before any button tap can run a choice callback, so the
        // returning image is handled by navigateToCrop.
        CameraGalleryUtil.postType = PostType.PROFILE_PICTURE
    }

    private fun onCameraAccessGranted() {
        // Reads the option stored by the dialog, so a delayed permission grant still launches what
        // the user picked.
        when(uploadPhotoOption){
            UploadPhotoOption.GALLERY -> CameraGalleryUtil.launchGalleryPicker(activity)
            UploadPhotoOption.CAMERA -> CameraGalleryUtil.launchCamera(activity)
            else -> Unit
        }
    }

    private fun createAndRegisterPermissionsReceiver() {
        // Grant continues to onCameraAccessGranted, and denial shows a short toast.
        broadcastReceiver = PermissionHelper.createReceiver(
            {
                onCameraAccessGranted()
            },
            {
                Toast.makeText(context, getString(R.string.some_permissions_were_not_granted), Toast.LENGTH_SHORT)
                    .show()
            }
        )

        // Registered with the activity; onDestroy unregisters it through LocalBroadcastManager.
        BroadcastReceiverUtil.registerReceiver(broadcastReceiver, activity)
    }

    /**
     * Called through the ProfileViewModel listener list joined in onStart; both URLs are stored
     * for the SocialLoginRequest built on sign-in.
     */
    override fun onUploadSuccessful(photo:String, smallPhoto: String) {
        tempSignInDetailsModel.photo = photo
        context?.let {
            Glide.with(it).load(tempSignInDetailsModel.photo)
                .into(binding.userPhoto)
        }
        tempSignInDetailsModel.smallPhoto = smallPhoto
    }
}
