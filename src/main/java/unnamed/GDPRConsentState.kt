package unnamed

import android.content.Context
import java.util.Date

/**
 * The class that stores the user's previous consent confirmation data for GDPR
 */
data class GDPRConsentState(
    val consent: GdprConsent = GdprConsent.UNKNOWN,
    val location: GdprLocation = GdprLocation.UNDEFINED,
    val date: Long = -1,
    val version: Int = -1
) {
    /**
     * Creates a state stamped with the current time and the version obtained for [context]
     */
    constructor(context: Context, consent: GdprConsent, location: GdprLocation) :
            this(consent, location, Date().time, GdprVersionProvider.version(context))
}
