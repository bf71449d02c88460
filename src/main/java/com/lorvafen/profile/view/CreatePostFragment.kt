/*
 * Shows a bitmap taken from the shared feedFilter holder so the user can crop it, then uploads the
 * crop either as a feed post with a description and up to four hashtags (type 0) or through the
 * profile upload path (types 1 and 2). onViewCreated reads the type, hides the post-only fields
 * for nonzero types, displays the bitmap and clears the shared field, then wires the crop, tag,
 * save and cancel buttons. Saving starts an upload in PhotoUploaderUtil whose progress, success
 * and failure callbacks lock or unlock the inputs and back press through shouldBlockUI. Success
 * then hands the URLs to the view model and pops the back stack. Each callback checks isAdded and
 * context first, since it can arrive after the fragment has left its activity.
 */
package com.lorvafen.profile.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.CreatePostFragmentBinding
import com.lorvafen.profile.viewModel.ProfileViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern
import unnamed.BitmapCompressor
import unnamed.CameraGalleryUtil
import unnamed.CoinAnimator
import unnamed.MainThreadRunner
import unnamed.PhotoUploaderUtil
import unnamed.Scheduler
import unnamed.bindClick
import unnamed.disableEditing
import unnamed.enableEditing

class CreatePostFragment : BaseViewModelFragment<ProfileViewModel, CreatePostFragmentBinding>() {

    companion object {
        /**
         * The type is stored under the "type" key that onViewCreated reads back; 1 and 2 take the
         * profile upload path and every other value takes the post path.
         */
        fun newInstance(type: Int): CreatePostFragment {
            val bundle = Bundle().apply {
                putInt("type", type)
            }

            val fragment = CreatePostFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java
    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup) =
        CreatePostFragmentBinding.inflate(inflater, container, false)

    /**
     * Written only inside shouldBlockUI; while true, onBackPressed consumes the press so the
     * screen cannot be left mid-upload.
     */
    private var shouldBlockBackAction = false
    /**
     * Holds the accepted tags in entry order, capped at four by the add button; the list is
     * assigned to feedFilter.tags when a post is created.
     */
    val arrayOfTags = ArrayList<String>()
    var type: Int = 0

    /**
     * Returns true if any character is not an ASCII letter or digit, so spaces, underscores, '#'
     * and non-Latin letters all count. For example, "cat dog" gives true and "Cat9" gives false;
     * an empty string gives false, so emptiness is checked separately.
     */
    private fun containsSpecialSymbol(stringToCheck: String): Boolean {
        val pattern: Pattern =
            Pattern.compile("[^a-z0-9]", Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(stringToCheck)

        return matcher.find()
    }

    /**
     * Integer division truncates, so only bitmaps of at least 101 whole MiB are compressed. A 150
     * MiB bitmap gives sizeMb 150 and is replaced, while 100.9 MiB gives 100 and is kept.
     */
    private fun rescaleBitmapIfTooLarge() {
        val byteCount = viewModel.businessModule.feedFilter.bitmap?.byteCount
        if(byteCount != null) {
            val sizeMb = byteCount / 1024 / 1024
            if (sizeMb > 100) {
                Toast.makeText(context, getString(R.string.resizing_warning), Toast.LENGTH_LONG).show()
                viewModel.businessModule.feedFilter.bitmap =
                    viewModel.businessModule.feedFilter.bitmap?.let {
                        BitmapCompressor.applyThreshold(it, 1000, false)
                    }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        if (shouldBlockBackAction) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments fall back to 0, the post mode.
        type = arguments?.getInt("type") ?: 0

        // Description and hashtag controls matter only for posts, so they are hidden for every
        // other type.
        if (type != 0) {
            binding.descriptionEditText.visibility = View.GONE
            binding.descriptionMaxSymbolsTextView.visibility = View.GONE
            binding.hashTagsEditText.visibility = View.GONE
            binding.addButton.visibility = View.GONE
            binding.tagsMaxSymbolsTextView.visibility = View.GONE
            binding.tagsTextView.visibility = View.GONE
        }

        // The rescale has to run before the bitmap is set on the crop view. The shared field is
        // then nulled, so afterwards the image is held only by the view.
        context?.let { ctx ->
            rescaleBitmapIfTooLarge()
            binding.fullPostImageView.setImageBitmap(viewModel.businessModule.feedFilter.bitmap)

            viewModel.businessModule.feedFilter.bitmap = null

            // A null crop result leaves the screen unchanged. Otherwise the card slides up 200 px
            // and fades out, the card, crop button and hint are hidden when the fade ends, and the
            // form fades in. The crop is passed on with a flag that is true for non-post types.
            binding.cropButton.bindClick {
                val bitmap = binding.fullPostImageView.getCroppedImage()
                if (bitmap != null) {
                    binding.postImageView.setImageBitmap(bitmap)
                    binding.postCardView.animate().translationYBy(-200f).setDuration(100)
                    binding.postCardView.animate().alpha(0.0f)
                        .withEndAction {
                            binding.postCardView.visibility = View.GONE
                            binding.cropButton.visibility = View.GONE
                            binding.chooseThePartTextView.visibility = View.GONE
                        }
                        .setDuration(300)
                    binding.cropButton.animate().alpha(0.0f).setDuration(300)
                    binding.nestedScrollView.animate().alpha(1.0f).setDuration(300)

                    CameraGalleryUtil.setCurrentBitmap(bitmap, type != 0)
                }
            }

            // The add button starts grey and disabled; the hashtag watcher enables it once text is
            // typed.
            binding.addButton.setTextColor(ctx.resources.getColor(R.color.grey))
            binding.addButton.isEnabled = false

            // Confirming clears the field, the stored tags and the label, disables the add button
            // and opens the field again after the fourth tag locked it.
            binding.removeHashtagsTextView.bindClick {
                val title = getString(2132017281)
                val yesText = ctx.resources.getString(R.string.Yes)
                val noText = ctx.resources.getString(R.string.No)
                showNeutralAlertDialog(
                    title, yesText, true, noText,
                    onButtonClick = {
                        binding.hashTagsEditText.setText("")
                        context?.resources?.getColor(R.color.grey)?.let { it1 ->
                            binding.addButton.setTextColor(
                                it1
                            )
                        }
                        binding.addButton.isEnabled = false
                        arrayOfTags.clear()
                        binding.hashTagsEditText.enableEditing()
                        binding.tagsTextView.visibility = View.GONE
                        binding.removeHashtagsTextView.visibility = View.GONE
                    }
                )
            }
        }

        // These run even when context is null, unlike the crop and tag-removal wiring above.
        setupSaveButton()
        setupAddButton()
        setupDescriptionTextWatcher()
        setupHashtagsTextWatcher()

        // Disabled by shouldBlockUI while an upload is running.
        binding.cancelButton.bindClick {
            fragmentManager?.popBackStack()
        }
    }

    private fun setupAddButton() {
        binding.addButton.bindClick {
            // The checks run in order: special symbols, then blank text, then the four-tag limit.
            // Spaces count as special symbols, so whitespace-only input gets the symbol warning
            // and the blank check is reached only for an empty string.
            if (containsSpecialSymbol(binding.hashTagsEditText.text.toString())) {
                CoinAnimator.shakeView(binding.hashTagsEditText)
                Toast.makeText(
                    context,
                    getString(R.string.hashtags_no_special_symbols_warning),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                if (binding.hashTagsEditText.text.toString().trim().isEmpty()) {
                    CoinAnimator.shakeView(binding.hashTagsEditText)
                    Toast.makeText(
                        context,
                        getString(R.string.fragment_image_details_empty_tag),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // A fifth tag is refused with a shake and a toast, and the return leaves the
                    // field text and button state untouched.
                    if (arrayOfTags.size < 4) {
                        arrayOfTags.add(binding.hashTagsEditText.text.toString())
                    } else {
                        CoinAnimator.shakeView(binding.hashTagsEditText)
                        Toast.makeText(
                            context,
                            getString(2132017883),
                            Toast.LENGTH_LONG
                        ).show()

                        return@bindClick
                    }

                    // Reaching four tags locks the field; the remove-hashtags confirmation is what
                    // unlocks it.
                    if (arrayOfTags.size == 4) {
                        binding.hashTagsEditText.disableEditing()
                    }

                    // Clearing the field leaves the add button disabled until new text is typed.
                    binding.hashTagsEditText.setText("")
                    context?.resources?.getColor(R.color.grey)
                        ?.let { it1 -> binding.addButton.setTextColor(it1) }
                    binding.addButton.isEnabled = false

                    // Joins the tags with a single leading '#' each, separated by spaces: ["cat",
                    // "dog"] becomes "#cat #dog".
                    var tags = ""
                    for (tag in arrayOfTags) {
                        val hashTagPrefix = (if (tags.isEmpty()) {
                            "#"
                        } else {
                            " #"
                        })
                        tags = "${tags}${hashTagPrefix}${tag}"
                    }
                    binding.tagsTextView.text = tags
                    binding.tagsTextView.visibility = View.VISIBLE
                    binding.removeHashtagsTextView.visibility = View.VISIBLE
                }
            }
        }
    }


    private fun setupSaveButton() {
        binding.saveButton.bindClick {
            // Both uploaders take the same three callbacks: progress, success with the full URL,
            // the small URL and the name, and failure, which restores the form.
            if (type == 1 || type == 2) {
                PhotoUploaderUtil.uploadProfileImagesToFirebase(
                    { reportProgress(it) },
                    { photoUrl, photoUrlSmall, photoName ->
                        onPhotoUploaded(photoUrl, photoUrlSmall, photoName)
                    },
                    { resetSaveState() },
                )
            } else {
                PhotoUploaderUtil.uploadPostImageToFirebase(
                    { reportProgress(it) },
                    { photoUrl, photoUrlSmall, photoName ->
                        onPostWithPhoto(photoUrl, photoUrlSmall, photoName)
                    },
                    { resetSaveState() },
                )
            }
        }
    }

    /**
     * Progress arrives as a Double and is truncated, so 42.9 shows as 42. Each update also locks
     * the inputs again.
     */
    private fun reportProgress(it: Double) {
        if (isAdded && (context != null)) {
            updateProgress(it.toInt())
            shouldBlockUI(true)
        }
    }

    /**
     * Failure unlocks the inputs and hides the progress label, restoring its text for the next
     * attempt.
     */
    private fun resetSaveState() {
        if (isAdded && (context != null)) {
            MainThreadRunner.runOnUiThread {
                shouldBlockUI(false)
                binding.progressBarTextTextView.visibility = View.GONE
                binding.progressBarTextTextView.text = getString(2132018396)
            }
        }
    }

    /**
     * Type 1 sends the small URL first and the full URL second to uploadUserPhotoWithUrl. On
     * success it dismisses the loading dialog, clears the upload state and pops the back stack.
     * Only type 2 reaches the else branch, which finishes after a 500 ms delay.
     */
    private fun onPhotoUploaded(
        photoUrl: String,
        photoUrlSmall: String,
        photoName: String,
    ) {
        if (isAdded && (context != null)) {
            binding.progressBarTextTextView.text =
                getString(2132018395)

            shouldBlockUI(false)

            if (type == 1) {
                val observer = viewModel.uploadUserPhotoWithUrl(photoUrlSmall, photoUrl)
                observer.observe(this@CreatePostFragment, newObserver(
                    onSuccess = {
                        loadingDialog?.dismiss()
                        viewModel.businessModule.clearUploadState()
                        fragmentManager?.popBackStack()
                    },
                    shouldDismissLoading = false
                ))
            } else {
                Scheduler.runDelayed({
                    finishWithPhoto(photoUrl, photoUrlSmall)
                }, 500)
            }
        }
    }

    /**
     * Called from the delayed task in onPhotoUploaded, with no isAdded check of its own.
     */
    private fun finishWithPhoto(photoUrl: String, photoUrlSmall: String) {
        loadingDialog?.dismiss()
        viewModel.businessModule.savePhotoUrls(photoUrl, photoUrlSmall)
        fragmentManager?.popBackStack()
    }

    /**
     * The description is trimmed and the tags, URLs and name are written into feedFilter before
     * createPostWithPhotoUrl, which takes no arguments, is called. On success the back stack is
     * popped before the post state is reset; on error a toast shows the error.
     */
    private fun onPostWithPhoto(
        photoUrl: String,
        photoUrlSmall: String,
        photoName: String,
    ) {
        if (isAdded && (context != null)) {
            binding.progressBarTextTextView.text =
                getString(2132018395)
            viewModel.businessModule.feedFilter.apply {
                description = binding.descriptionEditText.text.toString().trim()
                tags = arrayOfTags
                this.photoUrl = photoUrl
                this.photoUrlSmall = photoUrlSmall
                this.photoName = photoName
            }

            shouldBlockUI(false)
            val observer = viewModel.createPostWithPhotoUrl()
            observer.observe(this@CreatePostFragment, newObserver(
                onSuccess = {
                    fragmentManager?.popBackStack()
                    viewModel.businessModule.resetPostState()
                },
                onError = { error ->
                    Toast.makeText(context, "Fail == $error", Toast.LENGTH_LONG).show()
                },
                shouldDismissLoading = true
            ))
        }
    }

    /**
     * All changes, including the back-press flag, are posted to the main thread. A back press
     * handled before the posted block runs is therefore not blocked yet.
     */
    private fun shouldBlockUI(shouldBlock: Boolean) {
        MainThreadRunner.runOnUiThread {
            binding.cancelButton.isEnabled = !shouldBlock
            binding.saveButton.isEnabled = !shouldBlock
            binding.descriptionEditText.isEnabled = !shouldBlock
            binding.hashTagsEditText.isEnabled = !shouldBlock
            binding.removeHashtagsTextView.isEnabled = !shouldBlock
            shouldBlockBackAction = shouldBlock
        }
    }

    /**
     * Animates the bar from its current value to the new one over 250 ms rather than jumping.
     */
    private fun updateProgress(progress: Int) {
        MainThreadRunner.runOnUiThread {
            ObjectAnimator.ofInt(binding.uploadPhotoProgressbar, "progress", progress)
                .setDuration(250).start()
            binding.uploadPhotoProgressbar.visibility = View.VISIBLE
            binding.progressBarTextTextView.visibility = View.VISIBLE
        }
    }

    private fun setupDescriptionTextWatcher() {
        binding.descriptionEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only warns and never truncates: every change at 1000 characters or more shakes the
            // field and shows the toast again, so typing the 1000th and 1001st characters gives
            // two warnings.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                if (s.length >= 1000) {
                    CoinAnimator.shakeView(binding.descriptionEditText)
                    Toast.makeText(
                        context,
                        getString(2132017884),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    private fun setupHashtagsTextWatcher() {
        binding.hashTagsEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // onTextChanged runs before this, so an edit that empties the field ends with the
                // button grey and disabled.
                if (binding.hashTagsEditText.text.isEmpty()) {
                    context?.resources?.getColor(R.color.grey)
                        ?.let { it1 -> binding.addButton.setTextColor(it1) }
                    binding.addButton.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any change enables the button, deletions included; afterTextChanged then disables it
            // again if the field ended up empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                context?.resources?.getColor(R.color.darkgoldenrod)
                    ?.let { it1 -> binding.addButton.setTextColor(it1) }
                binding.addButton.isEnabled = true
            }
        })
    }
}
