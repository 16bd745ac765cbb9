/*
 * Stages a task can be in; START and RUNNING count as active.
 */
package taskstate

enum class TaskStatus {
    IDLE,
    PENDING,
    START,
    RUNNING,
    FINISH,
}
