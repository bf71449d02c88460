package unnamed

/** A row of the app's own offerwall: its header or an offer. */
interface OfferListItem
