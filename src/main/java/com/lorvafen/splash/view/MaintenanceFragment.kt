/*
 * A fragment that shows the maintenance layout, backed by SplashViewModel. It handles every back
 * press itself.
 */
package com.lorvafen.splash.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvafen.base.view.BaseViewModelFragment
import com.lorvafen.databinding.MaintenanceFragmentBinding
import com.lorvafen.splash.viewModel.SplashViewModel

class MaintenanceFragment : BaseViewModelFragment<SplashViewModel, MaintenanceFragmentBinding>() {


    /**
     * Returns true unconditionally, whatever the fragment's state.
     */
    override fun onBackPressed(): Boolean = true

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup): MaintenanceFragmentBinding {
         // attachToParent is false so the fragment machinery attaches the view itself.
         return MaintenanceFragmentBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    companion object {
        /**
         * Takes no arguments, so no bundle is set.
         */
        fun create() = MaintenanceFragment()
    }
}
