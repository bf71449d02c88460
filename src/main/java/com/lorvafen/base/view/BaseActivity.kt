package com.lorvafen.base.view

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.lorvafen.shared.viewModel.SharedViewModel
import unnamed.FragmentNavigator

/**
 * The app's activity base: one FragmentNavigator over the activity's fragment manager, the
 * activity-scoped SharedViewModel, and the screen on top of the back stack.
 */
abstract class BaseActivity : AppCompatActivity() {

    val fragmentNavigator: FragmentNavigator by lazy { FragmentNavigator(supportFragmentManager) }

    val viewModel: SharedViewModel by lazy {
        ViewModelProviders.of(this).get(SharedViewModel::class.java)
    }

    /**
     * The app screen of the newest back-stack entry, or null when the back stack is empty or its
     * top is not built on BaseViewModelFragment. FragmentNavigator names each entry with the tag
     * of the fragment it adds, so the entry's name finds the fragment.
     */
    fun getTopFragment(): BaseViewModelFragment<*, *>? =
        topBackStackFragment() as? BaseViewModelFragment<*, *>

    /**
     * The fragment of the newest back-stack entry when it is an outer screen, one not built on
     * BaseViewModelFragment (put there by code other than the app's screens); null otherwise.
     */
    fun getTopFragmentOuter(): Fragment? =
        topBackStackFragment()?.takeIf { it !is BaseViewModelFragment<*, *> }

    private fun topBackStackFragment(): Fragment? {
        val count = supportFragmentManager.backStackEntryCount
        if (count == 0) return null
        val name = supportFragmentManager.getBackStackEntryAt(count - 1).name ?: return null
        return supportFragmentManager.findFragmentByTag(name)
    }
}
