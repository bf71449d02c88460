// Stand-in for the Giphy UI SDK's dialog themes (not served).
package com.giphy.sdk.ui.themes

enum class GPHTheme {
    Automatic,
    Light,
    Dark
}
