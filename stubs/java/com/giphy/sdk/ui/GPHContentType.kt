// Stand-in for the Giphy UI SDK's content types (not served).
package com.giphy.sdk.ui

import com.giphy.sdk.core.models.enums.MediaType

enum class GPHContentType(val mediaType: MediaType) {
    gif(MediaType.gif),
    sticker(MediaType.sticker)
}
