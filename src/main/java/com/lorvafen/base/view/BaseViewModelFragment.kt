package com.lorvafen.base.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import unnamed.ApiError
import unnamed.FragmentNavigator
import unnamed.Resource

/**
 * A screen with a data-binding layout and a view model.
 *
 * Subclasses name the view model class and inflate their binding; the base class inflates the
 * binding in onCreateView and gets the view model, scoped to this fragment, in onCreate.
 */
abstract class BaseViewModelFragment<VM : ViewModel, B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    lateinit var viewModel: VM

    /**
     * Opens screens in the host activity's containers, so it goes through the activity's fragment
     * manager. Null while the fragment is not attached.
     */
    val fragmentNavigator: FragmentNavigator?
        get() = activity?.let { FragmentNavigator(it.supportFragmentManager) }

    /**
     * The loading dialog that newObserver shows while a call is loading. An observer made with
     * shouldDismissLoading = false leaves it up, for the fragment to dismiss.
     */
    var loadingDialog: Dialog? = null

    abstract fun getViewModelClass(): Class<VM>?

    abstract fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): B

    /**
     * Called by the host activity on a back press while this fragment is on top. True means the
     * press was handled here.
     */
    open fun onBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelClass = getViewModelClass()
            ?: throw IllegalStateException("${javaClass.simpleName} names no view model class")
        viewModel = ViewModelProviders.of(this).get(viewModelClass)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateDataBinding(inflater, container ?: FrameLayout(inflater.context))
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    /**
     * An observer of a call's state. Loading shows the loading dialog when showLoading is true.
     * Success passes the data to onSuccess; Error shows the error's message when showErrorDialog
     * is true and passes the error to onError. On either outcome the loading dialog that this
     * observer asked for is dismissed first, unless shouldDismissLoading is false.
     */
    fun <T> newObserver(
        onSuccess: (T) -> Unit = {},
        onError: (ApiError) -> Unit = {},
        showErrorDialog: Boolean = true,
        showLoading: Boolean = true,
        shouldDismissLoading: Boolean = true
    ): Observer<Resource<T>?> {
        var askedForLoading = false
        return Observer { resource ->
            when (resource) {
                is Resource.Loading -> if (showLoading) {
                    askedForLoading = true
                    showLoading()
                }
                is Resource.Success -> {
                    if (askedForLoading && shouldDismissLoading) hideLoading()
                    askedForLoading = false
                    onSuccess(resource.data)
                }
                is Resource.Error -> {
                    if (askedForLoading && shouldDismissLoading) hideLoading()
                    askedForLoading = false
                    if (showErrorDialog) showErrorDialog(resource.apiError)
                    onError(resource.apiError)
                }
                null -> Unit
            }
        }
    }

    /** The success lambda alone, also as a trailing lambda: `newObserver { data -> }`. */
    fun <T> newObserver(onSuccess: (T) -> Unit): Observer<Resource<T>?> =
        newObserver(onSuccess = onSuccess, onError = {})

    /**
     * An alert with one button, and a second one (cancelButtonText, default "Cancel") when
     * withCancelButton is true. Each button closes the dialog and then runs its action.
     */
    fun showNeutralAlertDialog(
        message: String,
        buttonText: String? = null,
        withCancelButton: Boolean = false,
        cancelButtonText: String? = null,
        cancelable: Boolean = true,
        onButtonClick: () -> Unit = {},
        onCancelClick: () -> Unit = {}
    ) {
        val context = context ?: return
        if (!isAdded) return
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText ?: context.getString(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                onButtonClick()
            }
        if (withCancelButton) {
            builder.setNegativeButton(
                cancelButtonText ?: context.getString(android.R.string.cancel)
            ) { dialog, _ ->
                dialog.dismiss()
                onCancelClick()
            }
        }
        builder.show()
    }

    private fun showErrorDialog(apiError: ApiError) {
        val message = apiError.message
        if (!message.isNullOrBlank()) showNeutralAlertDialog(message)
    }

    private fun showLoading() {
        val context = context ?: return
        if (loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
