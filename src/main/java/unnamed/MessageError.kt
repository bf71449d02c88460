/*
 * Error subclass that carries only the given message, with no cause.
 */
package unnamed

class MessageError(message: String) : Error(message)
