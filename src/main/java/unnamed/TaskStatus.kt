/*
 * Running, success and failed states, each with a separate initial variant.
 */
package unnamed

enum class TaskStatus {
    RUNNING,
    RUNNING_INITIAL,
    SUCCESS,
    SUCCESS_INITIAL,
    FAILED,
    FAILED_INITIAL,
}
