package unnamed

/**
 * An Item that also exposes a Name; it declares nothing else.
 */
interface NamedItem : Item {
    val name: Name
}
