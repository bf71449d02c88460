/*
 * Records at most one decision per instance through a compare-and-set on _consensus. perform
 * computes a decision only while the value is still Undecided, and onDecided is given the stored
 * value on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class OneShotConsensus<T> : ConsensusBase() {
    companion object {
        val consensusUpdater: AtomicReferenceFieldUpdater<OneShotConsensus<*>, Any?> =
                AtomicReferenceFieldUpdater.newUpdater(OneShotConsensus::class.java, Any::class.java, "_consensus")
    }

    @Volatile
    private var _consensus: Any? = Undecided

    // The decision is computed only once; later calls reuse the stored one.
    final override fun perform(affected: Any?): Any? {
        var consensus: Any? = consensusUpdater[this]
        if (consensus === Undecided) {
            // Two racing calls may both run computeDecision, but decide keeps only the first
            // stored result.
            consensus = decide(computeDecision(affected as T))
        }
        onDecided(affected as T, consensus)
        return consensus
    }

    fun decide(decision: Any?): Any? {
        val consensus = consensusUpdater[this]
        if (consensus !== Undecided) return consensus
        // A failed compare-and-set means another thread stored first, so its value is returned.
        return if (consensusUpdater.compareAndSet(this, Undecided, decision)) decision else consensusUpdater[this]
    }

    abstract fun computeDecision(affected: T): Any?

    abstract fun onDecided(affected: T, failure: Any?)
}
