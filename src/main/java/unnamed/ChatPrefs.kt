/*
 * Keeps three flags in the inherited preferences. Each read defaults to false, and each setter
 * only writes true, so nothing shown here clears a flag. The preferences field must be set before
 * any call, because the non-null assertion throws otherwise.
 */
package unnamed

object ChatPrefs : PreferencesHolder() {
    fun isChatTutorialShown(): Boolean {
        return preferences!!.getBoolean("isChatTutorialShown", false)
    }

    fun setChatTutorialShown() {
        preferences!!.edit().putBoolean("isChatTutorialShown", true).apply()
    }

    fun isChatGiftsTutorialShown(): Boolean {
        return preferences!!.getBoolean("isChatGiftsTutorialShown", false)
    }

    fun setChatGiftsTutorialShown() {
        preferences!!.edit().putBoolean("isChatGiftsTutorialShown", true).apply()
    }

    fun isChatIntroShown(): Boolean {
        return preferences!!.getBoolean("isChatIntroShown", false)
    }

    fun setChatIntroShown() {
        preferences!!.edit().putBoolean("isChatIntroShown", true).apply()
    }

}
