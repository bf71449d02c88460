package unnamed

/**
 * Helper object that manages app preferences
 */
object AppPreferences : PreferencesHolder() {

    /**
     * Getter for the string representation of the curr
     */
    val curr: String?
        get() = preferences!!.getString("curr", null)

    /**
     * Getter for the string representation of the saved_lang
     */
    val savedLang: String?
        get() = preferences!!.getString("saved_lang", null)

    /**
     * Getter for a nullable string representation of the local externalId
     */
    val localExternalId: String?
        get() = preferences!!.getString("local_external_id", null)

    /**
     * Getter for a nullable string representation of the local externalValidationToken
     */
    val localExternalTokenId: String?
        get() = preferences!!.getString("local_external_token_id", null)

    /**
     * Sets curr in local app preferences
     *
     * @param curr String representation of the new curr for the preferences
     */
    fun setCurr(curr: String) {
        // commit() writes synchronously, so curr is stored on disk before this returns; its
        // success result is ignored.
        preferences!!.edit()
            .putString("curr", curr)
            .commit()
    }

    /**
     * Sets local externalId in local app preferences
     *
     * @param externalId String representation of the local externalId
     */
    fun setLocalExternalId(externalId: String) {
        // apply() updates memory at once but writes to disk in the background, so a crash may lose
        // it.
        preferences!!.edit()
            .putString("local_external_id", externalId)
            .apply()
    }

    /**
     * Sets local externalValidationToken in local app preferences
     *
     * @param externalValidationToken String representation of the local externalValidationToken
     */
    fun setLocalExternalTokenId(externalValidationToken: String) {
        preferences!!.edit()
            .putString("local_external_token_id", externalValidationToken)
            .apply()
    }

    /**
     * Save Language
     *
     * @param lang String representation of the lang
     * @param curr String representation of the curr
     */
    fun saveLanguage(lang: String, curr: String) {
        // saved_lang is committed in its own edit before curr, so a failure between them leaves
        // the language saved without curr.
        preferences!!.edit()
            .putString("saved_lang", lang)
            .commit()

        setCurr(curr)
    }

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
