package unnamed

/** The picture row at the top of the offers list. */
class OfferHeaderItem : OfferItem
