package unnamed

/**
 * The offer providers listed on the offers screen, in the order they appear; image is the row's
 * picture.
 */
enum class OfferType(val image: Int, private val initialTitle: String) : OfferItem {
    SURVEY(android.R.drawable.ic_menu_edit, "Surveys"),
    TAP_JOY(android.R.drawable.ic_menu_agenda, "Offerwall"),
    OFFERTORO(android.R.drawable.ic_menu_more, "More offers");

    fun getInitialTitle(): String = initialTitle
}
