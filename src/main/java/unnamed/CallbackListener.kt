/*
 * Declares CallbackListener as a Listener subtype that adds no members of its own.
 */
package unnamed

interface CallbackListener : Listener
