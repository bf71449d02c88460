package unnamed

/** A cell of a profile's photo grid. */
interface ProfilePhoto
