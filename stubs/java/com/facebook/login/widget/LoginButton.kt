// Stand-in for Facebook Login's button (not served): a click signs in through the stand-in LoginManager.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

open class LoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    private var fragment: Fragment? = null
    private var callbackManager: CallbackManager? = null

    init {
        setOnClickListener { LoginManager.getInstance().logIn(fragment, callbackManager) }
    }

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        this.callbackManager = callbackManager
        LoginManager.getInstance().registerCallback(callbackManager, callback)
    }

    /** The fragment whose onActivityResult receives the sign-in result. */
    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }
}
