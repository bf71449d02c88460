package unnamed

/** The screen that holds an offers list (AllSocialOffersAdapter); its rows keep no use of it yet. */
interface OfferOptionListener
