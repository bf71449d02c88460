package unnamed

/**
 * Each flag defaults to false and is only ever set to true here.
 */
object ChatPrefs : PreferenceHolder() {
    fun isChatTutorialShown(): Boolean {
        return getPref().sharedPreferences().getBoolean("isChatTutorialShown", false)
    }

    fun setChatTutorialShown() {
        // apply writes asynchronously, but the new value is visible to readers in this process at
        // once.
        getPref().sharedPreferences().edit().putBoolean("isChatTutorialShown", true).apply()
    }

    fun isChatGiftsTutorialShown(): Boolean {
        return getPref().sharedPreferences().getBoolean("isChatGiftsTutorialShown", false)
    }

    fun setChatGiftsTutorialShown() {
        getPref().sharedPreferences().edit().putBoolean("isChatGiftsTutorialShown", true).apply()
    }

    fun isChatIntroShown(): Boolean {
        return getPref().sharedPreferences().getBoolean("isChatIntroShown", false)
    }

    fun setChatIntroShown() {
        getPref().sharedPreferences().edit().putBoolean("isChatIntroShown", true).apply()
    }

}
