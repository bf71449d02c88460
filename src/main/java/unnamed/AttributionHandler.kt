package unnamed

import com.adjust.sdk.AdjustAttribution

/**
 * Keeps an install attribution that arrives before any user is known; MainActivity sends it once
 * the user is logged in.
 */
object AttributionHandler {

    private var attribution: AdjustAttribution? = null

    fun handle(attribution: AdjustAttribution?) {
        this.attribution = attribution
    }

    fun getAttribution(): AdjustAttribution? = attribution
}
