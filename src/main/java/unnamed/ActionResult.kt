package unnamed

/** The plain "done" answer of API calls that return nothing else. */
class ActionResult
