package unnamed

/**
 * Told when a language cell is tapped.
 */
interface LanguageSelectionListener {
    fun onLanguageSelected(language: Language)
}
