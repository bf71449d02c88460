// Stand-in for AppLovin's SDK entry point (not served): one instance that keeps the user id.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor() {
    @Volatile
    private var userIdentifier: String? = null

    fun setUserIdentifier(userIdentifier: String?) {
        this.userIdentifier = userIdentifier
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance
    }
}
