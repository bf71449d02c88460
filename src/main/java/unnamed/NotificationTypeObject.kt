package unnamed

/** One filter chip of the notifications screen: its label and whether it is the chosen one. */
data class NotificationTypeObject(
    val name: String,
    var isSelected: Boolean,
)
