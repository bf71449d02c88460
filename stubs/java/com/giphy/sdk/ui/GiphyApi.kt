// Part of the Giphy UI stand-ins (not served): the core API client, keyed by -Dlorvafen.giphy.key.
package com.giphy.sdk.ui

import com.giphy.sdk.core.network.api.GPHApiClient

internal object GiphyApi {
    private const val KEY_PROPERTY = "lorvafen.giphy.key"

    fun client(): GPHApiClient? = System.getProperty(KEY_PROPERTY)?.takeIf { it.isNotBlank() }?.let { GPHApiClient(it) }
}
