/*
 * Four states: ready, not ready, done or failed.
 */
package unnamed

enum class ReadyState {
    Ready,

    NotReady,

    Done,

    Failed,

}
