/*
 * Unchecked exception with an optional message; both constructors pass straight to
 * RuntimeException.
 */
package unnamed

internal class ResultException : RuntimeException {
    constructor() : super()
    constructor(detailMessage: String?) : super(detailMessage)
}
