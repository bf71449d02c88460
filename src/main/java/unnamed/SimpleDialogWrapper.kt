/*
 * An open subclass of BaseDialogWrapper that adds no members of its own.
 */
package unnamed

open class SimpleDialogWrapper : BaseDialogWrapper()
