/*
 * Screen where the signed-in user picks a language from a two-column grid and a currency from a
 * three-option selector, saves them, or deletes the account. When the view is created, the session
 * user's stored currency and language preselect the matching options. The adapter shares the
 * language list and reports taps through onLanguageSelected. Save compares the picks with the
 * session user and either goes back with a toast, asks for confirmation before a language change
 * that restarts MainActivity, or saves a currency-only change and goes back. A successful save
 * writes the pair locally and updates the locale before its completion callback runs.
 */
package com.lorvafen.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.WorkManager
import com.lorvafen.R
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.base.view.customviews.GivvyTextView
import com.lorvafen.databinding.ChangeLangAndCurrencyFragmentBinding
import com.lorvafen.profile.viewModel.ProfileViewModel
import com.lorvafen.shared.view.MainActivity
import com.lorvafen.splash.viewModel.SplashViewModel
import unnamed.ConfirmationDialog
import unnamed.Language
import unnamed.LanguageSelectionListener
import unnamed.LocaleUpdater
import unnamed.ExternalLinkOpener
import unnamed.UserSessionManager
import unnamed.bindClick

class ChangeLangAndCurrencyFragment : BaseViewModelFragment<ProfileViewModel, ChangeLangAndCurrencyFragmentBinding>(), LanguageSelectionListener {
    /**
     * Clears the flag only on entries whose name differs from the chosen one and leaves the chosen
     * entry's flag as it is, then redraws the whole grid.
     */
    override fun onLanguageSelected(language: Language) {
        listOfLanguages.forEach {
            if(it.name != language.name) it.isSelected = false
        }
        binding.languagesRecyclerView.adapter?.notifyDataSetChanged()
    }

    companion object {
        fun createFragment(): ChangeLangAndCurrencyFragment {
            return ChangeLangAndCurrencyFragment()
        }
    }

    override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java

    /**
     * The adapter receives this same list instance, so flags set here or in onLanguageSelected are
     * what the grid shows and what the save step reads. Every entry starts unselected.
     */
    var listOfLanguages: ArrayList<Language> = arrayListOf(
        Language("English", false, "en", "English"),
        Language("Spanish", false, "es", "Spanish"),
        Language("Portuguese", false, "pt", "Portuguese"),
        Language("Indonesian", false, "in", "Indonesian"),
        Language("French", false, "fr", "French"),
        Language("Bulgarian", false, "bg", "Български")
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UserSessionManager.user?.let {
            // The stored currency is compared with the text each option view currently shows; when
            // it matches none of the three, no currency is preselected.
            when (it.currency) {
                binding.suggestedCurrenciesView.findViewById<GivvyTextView>(R.id.leftOptionTextView).text -> {
                    binding.suggestedCurrenciesView.selectLeft()
                }
                binding.suggestedCurrenciesView.findViewById<GivvyTextView>(R.id.centerOptionTextView).text -> {
                    binding.suggestedCurrenciesView.selectCenter()
                }
                binding.suggestedCurrenciesView.findViewById<GivvyTextView>(R.id.rightOptionTextView).text -> {
                    binding.suggestedCurrenciesView.selectRight()
                }
            }
            // The stored language may be a display name or a code, so both are tried: "es" and
            // "Spanish" both flag the Spanish entry. Only the first match is flagged.
            listOfLanguages.firstOrNull { lang ->
                lang.name == it.language || lang.code == it.language
            }?.also { language ->
                language.isSelected = true
            }
        }

        binding.languagesRecyclerView.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        // The adapter is set after the preselection above, so the first bind already shows the
        // user's current language.
        binding.languagesRecyclerView.adapter = LanguagesAdapter(listOfLanguages, this)
        binding.backArrowImageView.bindClick { activity?.onBackPressed() }
        binding.saveButton.bindClick {
            performSaveButtonClick()
        }

        binding.deleteButton.bindClick {
            // Nothing is sent until the positive button is pressed; cancelling only closes the
            // dialog.
            ConfirmationDialog(
                context,
                getString(R.string.delete_account_message),
                positiveButtonText = getString(R.string.Delete),
                onPositiveClick = {
                    viewModel.deleteUser().observe(viewLifecycleOwner,
                        newObserver({ response ->
                            val message = getString(R.string.successfully_deleted_user)
                            showNeutralAlertDialog(message, onButtonClick = {
                                context?.let {
                                    // Cancels the two tagged work chains, then the activity is
                                    // finished once the user dismisses the success message.
                                    WorkManager.getInstance(it).cancelAllWorkByTag("newPostTag")
                                    WorkManager.getInstance(it).cancelAllWorkByTag("maxLikesTag")
                                }
                                activity?.finish()
                            })
                        })
                    )
                },
                negativeButtonText = getString(R.string.cancel),
                imageUrl = UserSessionManager.user?.photo,
            ).show()
        }
        binding.termsAndConditionsButton.bindClick { ExternalLinkOpener.open("https://terms.example/general-terms-and-conditions.pdf", context = context) }
        binding.privacyPolicyButton.bindClick { ExternalLinkOpener.open("https://privacy.example/privacy-policy-plain.html", context = context) }
    }

    private fun performSaveButtonClick() {
        // Null when no entry is flagged, for example when the stored language matched none and the
        // user tapped none.
        val selectedLanguage = listOfLanguages.firstOrNull { it.isSelected }
        val selectedCurrency =
            binding.suggestedCurrenciesView.getSelectedOptionTextAsString()
        UserSessionManager.user?.let {
            // Example with a stored language of "en" and a currency of USD: English with USD takes
            // the first branch, Spanish takes the second, and English with EUR takes the third.
            // With no language flagged and a non-null stored language, the second branch is taken,
            // and after confirmation nothing is sent because of the null check inside it.
            when {
                (it.language == selectedLanguage?.name || it.language == selectedLanguage?.code) &&
                        it.currency == selectedCurrency -> {
                    context?.also { con ->
                        val toast = Toast.makeText(
                            con,
                            getString(com.lorvafen.R.string.nothing_to_change),
                            Toast.LENGTH_LONG
                        )
                        // The toast is built while the context is still available and is shown
                        // after navigating back.
                        activity?.onBackPressed()
                        toast.show()
                    }
                }

                // A language change restarts the activity, so it is confirmed first
                it.language != selectedLanguage?.name && it.language != selectedLanguage?.code ->
                    showAreYouSureDialog {
                        if (selectedLanguage != null) {
                            makeRequestToChangeLangAndCurr(
                                selectedLanguage,
                                selectedCurrency,
                                _doOnComplete = {
                                    (activity as? MainActivity)?.apply {
                                        // Finishes MainActivity and starts it again with its own
                                        // intent. If the host is not a MainActivity, the save
                                        // still happens but the activity is not restarted.
                                        this.finish()
                                        startActivity(this.intent)
                                    }
                                }
                            )
                        }
                    }
                else -> {
                    // A currency-only change is saved without a confirmation dialog and then
                    // navigates back.
                    selectedLanguage?.let { language ->
                        makeRequestToChangeLangAndCurr(language, selectedCurrency, _doOnComplete = {
                            activity?.onBackPressed()
                        })
                    }
                }
            }
        }
    }

    private fun makeRequestToChangeLangAndCurr(
        language: Language,
        currency: String,
        _doOnComplete: () -> Unit
    ) {
        // The server receives the language code, not the display name.
        viewModel.changeLanguageAndCurrency(language.code, currency)
            .observe(viewLifecycleOwner, newObserver({
                // In the callback passed to newObserver, the pair is saved through a
                // SplashViewModel scoped to this fragment, then the locale is updated. The
                // completion callback runs last, so a restart or back navigation happens only
                // after the local state is written.
                ViewModelProviders.of(this).get(SplashViewModel::class.java)
                    .saveLangAndCurrLocally(language.code, currency)
                context?.let {
                    LocaleUpdater.update(it, language.code)
                }
                _doOnComplete.invoke()
            }))
    }

    /**
     * Yes runs the given callback. No closes the dialog and sends nothing.
     */
    private fun showAreYouSureDialog(_doOnComplete: () -> Unit) {
        showNeutralAlertDialog(
            getString(R.string.are_you_sure_you_want_to_change_the_language),
            getString(R.string.Yes),
            withCancelButton = true,
            cancelButtonText = getString(R.string.No),
            onButtonClick = _doOnComplete
        )
    }

    override fun inflateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ChangeLangAndCurrencyFragmentBinding {
        // Inflated with attachToParent false, so adding the view to the container is left to the
        // caller.
        return ChangeLangAndCurrencyFragmentBinding.inflate(inflater, container, false)
    }
}
