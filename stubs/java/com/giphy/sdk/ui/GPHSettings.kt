// Stand-in for the Giphy UI SDK's dialog settings (not served).
package com.giphy.sdk.ui

import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType
import java.io.Serializable

data class GPHSettings(
    val gridType: GridType = GridType.waterfall,
    val theme: GPHTheme = GPHTheme.Automatic,
    val stickerColumnCount: Int = 3,
    val selectedContentType: GPHContentType = GPHContentType.gif
) : Serializable
