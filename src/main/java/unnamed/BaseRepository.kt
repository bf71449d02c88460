package unnamed

/**
 * Base of the LiveData layer: each object hands out fresh LiveData per call and lets the store in
 * repository fill it.
 */
abstract class BaseRepository<T> {

    abstract val repository: T
}
