// Stand-in for the Giphy UI SDK's grid layouts (not served): a vertical waterfall or one horizontal row.
package com.giphy.sdk.ui.themes

enum class GridType {
    waterfall,
    carousel
}
