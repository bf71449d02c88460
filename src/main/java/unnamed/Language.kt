package unnamed

/**
 * An app language: its name, its code (as the server and the locale use it) and the label shown in
 * its own language. isSelected marks the one chosen on the settings screen.
 */
data class Language(
    val name: String,
    var isSelected: Boolean,
    val code: String,
    val label: String
)
