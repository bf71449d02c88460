package unnamed

/**
 * Base of the objects that wrap one Retrofit service: each gives its service through api and
 * reports every call's result to a success or failure lambda.
 */
abstract class ApiRepository<T> {

    abstract val api: T
}
