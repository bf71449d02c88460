/*
 * Persists a single seen flag for the tutorial popup. preferences must be set before any call, or
 * !! throws.
 */
package unnamed

object TutorialPreferences : PreferencesHolder() {
    fun getHasSeenTutorialPopup(): Boolean {
        return preferences!!.getBoolean("hasSeenTutorialPopup", false)
    }

    fun markTutorialPopupSeen() {
        preferences!!.edit()
            .putBoolean("hasSeenTutorialPopup", true)
            .commit()
    }
}
