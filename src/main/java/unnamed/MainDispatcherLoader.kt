/*
 * Chooses the main coroutine dispatcher once, when the object initializes. Factories come from
 * FastServiceLoader or from ServiceLoader, depending on the systemProp flag (default true). Any
 * failure while loading falls back to createMissingDispatcher.
 */
package unnamed

import java.util.ServiceLoader
import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * @suppress
 */
internal object MainDispatcherLoader {

    private val FAST_SERVICE_LOADING = systemProp("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    val dispatcher: MainCoroutineDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainCoroutineDispatcher {
        return try {
            val factories = if (FAST_SERVICE_LOADING) {
                FastServiceLoader.loadMainDispatcherFactory()
            } else {
                @Suppress("DEPRECATION")
                ServiceLoader.load(
                    MainDispatcherFactory::class.java,
                    MainDispatcherFactory::class.java.classLoader
                ).iterator().asSequence().toList()
            }
            // The factory with the highest loadPriority creates the dispatcher and is passed the
            // full list. If the list is empty, or that factory returns null,
            // createMissingDispatcher is used.
            factories.maxByOrNull { it.loadPriority }?.tryCreateDispatcher(factories)
                ?: createMissingDispatcher()
        } catch (e: Throwable) {
            // Service loader can throw an exception as well
            createMissingDispatcher(e)
        }
    }
}
