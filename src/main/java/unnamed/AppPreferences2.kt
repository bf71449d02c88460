package unnamed

object AppPreferences2 : PreferenceHolder() {
    fun getReferrerId(): String? {
        // Returns an empty string, not null, when no referrer was saved.
        return storage().preferences().getString("referrerId", "")
    }

    fun getFcmToken(): String? {
        return storage().preferences().getString("fcmToken", "")
    }

    fun disableAdditionalRewardDialog() {
        storage().preferences().edit()
            .putBoolean("shouldShowAdditionalRewardDialog", false)
            .apply()
    }

    fun hideCamera() {
        storage().preferences().edit()
            .putBoolean("shouldHideCamera", true)
            .apply()
    }

    fun setReferrerId(referrerId: String) {
        storage().preferences().edit()
            .putString("referrerId", referrerId)
            .apply()
    }

    /**
     * Unlike the other setters, this commits synchronously instead of applying in the background.
     */
    fun setFcmToken(fcmToken: String) {
        storage().preferences().edit()
            .putString("fcmToken", fcmToken)
            .commit()
    }

    fun getShouldHideCamera(): Boolean {
        return storage().preferences().getBoolean("shouldHideCamera", false)
    }

    fun getShouldShowAdditionalRewardDialog(): Boolean {
        // Defaults to true, so the dialog shows until disabled.
        return storage().preferences().getBoolean("shouldShowAdditionalRewardDialog", true)
    }
}
