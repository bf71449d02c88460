package unnamed

/** Taps on a row of the offers list. */
interface OfferSelectionListener {
    fun onOfferSelected(type: OfferItem)
}
