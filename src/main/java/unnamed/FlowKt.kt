/*
 * Exposes Flow, SharedFlow, StateFlow and FlowCollector operations as named extension and
 * top-level functions. Each one is a single expression that forwards its receiver and parameters,
 * in declared order, to a short-named helper chosen by overload. A wrapper therefore adds no logic
 * of its own, and its behaviour lies wholly in that helper. Changing a wrapper's signature means
 * matching a helper overload with the same argument types.
 */
package unnamed

fun <T1, T2, R> Flow<T1>.zipFlows(other: Flow<T2>, block: suspend (T1, T2) -> R): Flow<R> =
    b(this, other, block)

fun <T, R> Flow<T>.scan(initial: R, operation: suspend (accumulator: R, value: T) -> R): Flow<R> =
    b(this, initial, operation)

fun <T, R> Flow<T>.scanLatest(initial: R, operation: suspend (accumulator: R, value: T) -> R): Flow<R> =
    c(this, initial, operation)

fun <T> Flow<T>.shareFlow(
    scope: CoroutineScope,
    started: SharingStarted,
    replay: Int
): SharedFlow<T> = f(this, scope, started, replay)

/**
 * Declared to return a nullable T, unlike first() below, which returns a non-null T.
 */
suspend fun <T> Flow<T>.firstElement(): T? = c(this)

fun <T> Flow<T>.drop(count: Int): Flow<T> = d(this, count)

fun <T, R> Flow<T>.transformLatest(block: suspend FlowCollector<R>.(value: T) -> Unit): Flow<R> = b(this, block)

fun <T, R> Flow<T>.filterTransform(block: suspend FlowCollector<R>.(value: T) -> Boolean): Flow<R> = e(this, block)

fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> = b(this)

fun <T> MutableSharedFlow<T>.asSharedFlow(): SharedFlow<T> = a(this)

/**
 * Callers that omit the overflow policy get BufferOverflow.SUSPEND passed through to the helper.
 */
fun <T> Flow<T>.buffer(capacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Flow<T> = a(this, capacity, onBufferOverflow)

fun <T> createFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = a(block)

fun <T> Flow<T>.catchFlow(action: suspend (FlowCollector<T>, cause: Throwable) -> Unit): Flow<T> = a(this, action)

suspend fun <T> Flow<T>.collectCatching(collector: FlowCollector<T>): Throwable? = b(this, collector)


fun <T> createDelayedFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = b(block)

suspend fun Flow<*>.collectAll(): Unit = a(this)


suspend fun <T> Flow<T>.collectWith(collector: suspend (value: T) -> Unit): Unit = b(this, collector)

fun <T> Flow<T>.distinctUntilChanged(): Flow<T> = a(this)

fun <T> Flow<T>.filter(predicate: suspend (T) -> Boolean): Flow<T> = b(this, predicate)

suspend fun <T> FlowCollector<T>.emitAll(flow: Flow<T>): Unit = c(this, flow)

suspend fun <T> FlowCollector<T>.emitAllFrom(channel: ReceiveChannel<T>): Unit = b(this, channel)


fun FlowCollector<*>.closeChannel(): Unit = b(this)

suspend fun <T> Flow<T>.first(): T = a(this)

suspend fun <T> Flow<T>.firstWhere(predicate: suspend (T) -> Boolean): T = b(this, predicate)

fun <T> createFlowFromChannel(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = c(block)

fun <T> getFlowOf(value: T): Flow<T> = d(value)

/**
 * The result is a nullable Job, so callers must handle null before cancelling or joining it.
 */
fun <T> Flow<T>.launchIn(scope: CoroutineScope): Job? = d(this, scope)

fun <T, R> Flow<T>.mapLatest(transform: suspend (value: T) -> R): Flow<R> = a(this, transform)

fun <T> Flow<T>.onErrorFlow(action: suspend (FlowCollector<T>, cause: Throwable) -> Unit): Flow<T> = d(this, action)

fun <T> Flow<T>.onEach(action: suspend (value: T) -> Unit): Flow<T> = a(this, action)

fun <T> Flow<T>.onCompletionCollect(action: suspend (FlowCollector<T>) -> Unit): Flow<T> = e(this, action)

fun <T> SharedFlow<T>.stateFlowMap(action: suspend (FlowCollector<T>) -> Unit): SharedFlow<T> = e(this, action)
