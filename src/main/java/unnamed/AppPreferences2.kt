package unnamed

object AppPreferences2 : PreferencesHolder() {
    fun getReferrerId(): String? {
        // Returns an empty string, not null, when no referrer was saved.
        return preferences!!.getString("referrerId", "")
    }

    fun getFcmToken(): String? {
        return preferences!!.getString("fcmToken", "")
    }

    fun disableAdditionalRewardDialog() {
        preferences!!.edit()
            .putBoolean("shouldShowAdditionalRewardDialog", false)
            .apply()
    }

    fun hideCamera() {
        preferences!!.edit()
            .putBoolean("shouldHideCamera", true)
            .apply()
    }

    fun setReferrerId(referrerId: String) {
        preferences!!.edit()
            .putString("referrerId", referrerId)
            .apply()
    }

    /**
     * Unlike the other setters, this commits synchronously instead of applying in the background.
     */
    fun setFcmToken(fcmToken: String) {
        preferences!!.edit()
            .putString("fcmToken", fcmToken)
            .commit()
    }

    fun getShouldHideCamera(): Boolean {
        return preferences!!.getBoolean("shouldHideCamera", false)
    }

    fun getShouldShowAdditionalRewardDialog(): Boolean {
        // Defaults to true, so the dialog shows until disabled.
        return preferences!!.getBoolean("shouldShowAdditionalRewardDialog", true)
    }
}
