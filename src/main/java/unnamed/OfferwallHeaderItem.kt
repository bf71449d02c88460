package unnamed

/** The picture row at the top of the app's own offerwall. */
class OfferwallHeaderItem : OfferListItem
