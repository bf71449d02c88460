/*
 * Constraint layout that inflates view_coins_earned into itself at construction, usable from XML
 * or code through the overloaded constructors.
 */
package com.lorvafen.base.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvafen.R

class CoinsEarnedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_coins_earned, this)
    }
}
