package unnamed

/** A log tag named after the calling class. */
fun Any.createLogTag(): String = javaClass.simpleName
