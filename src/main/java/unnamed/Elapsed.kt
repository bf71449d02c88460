package unnamed

/**
 * Time passed since a reading of System.nanoTime(), which does not jump with the wall clock.
 */
object Elapsed {

    fun millisSince(startNanos: Long): Long {
        return (System.nanoTime() - startNanos) / 1_000_000L
    }
}
