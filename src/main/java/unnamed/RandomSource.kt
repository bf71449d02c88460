package unnamed

/**
 * The offers prompt that the trending tab asks for every config.showOffersDialogIndex likes.
 * The app has no offers dialog, so nothing is shown; offerCount is how many offers it would list.
 */
object RandomSource {

    fun show(offerCount: Int) {
    }
}
