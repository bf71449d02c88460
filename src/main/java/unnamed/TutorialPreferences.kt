package unnamed

object TutorialPreferences : PreferenceHolder() {
    fun getHasSeenTutorialPopup(): Boolean {
        return storage().preferences().getBoolean("hasSeenTutorialPopup", false)
    }

    /**
     * Uses commit, so the flag is written synchronously before returning.
     */
    fun markTutorialPopupSeen() {
        storage().preferences().edit()
            .putBoolean("hasSeenTutorialPopup", true)
            .commit()
    }
}
