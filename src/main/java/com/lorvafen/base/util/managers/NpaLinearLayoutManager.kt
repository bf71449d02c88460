package com.lorvafen.base.util.managers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager without predictive item animations, which can throw
 * "Inconsistency detected" when the adapter's list changes in place.
 */
class NpaLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
