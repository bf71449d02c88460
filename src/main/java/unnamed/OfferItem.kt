package unnamed

/** An entry of an offers list. */
interface OfferItem
