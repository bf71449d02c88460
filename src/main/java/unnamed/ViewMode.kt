/*
 * Declares two view modes; hasSearchBar returns true for both waterfall and carousel.
 */
package unnamed

enum class ViewMode {
    waterfall, carousel;

    fun hasSearchBar(): Boolean {
        return this == waterfall || this == carousel
    }

}
