/*
 * Flow operator that collects its upstream flow directly. create rebuilds it around the same flow
 * with a new context, capacity or overflow policy.
 */
package unnamed

class ed0<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ed0(flow, context, capacity, onBufferOverflow)

    /**
     * Returns the upstream flow unchanged.
     */
    override fun j(): Flow<T> = flow

    override suspend fun flowCollect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
