/*
 * Callback interface reporting OfferwallOffer items added to or removed from something.
 */
package unnamed

interface ItemChangeListener {
    fun onItemAdded(item: OfferwallOffer)
    fun onItemRemoved(item: OfferwallOffer)
}
