package taskstate

/**
 * True while the task is starting or running.
 */
val TaskStatus.isActive: Boolean
    get() {
        // Identity comparison works because each enum constant exists exactly once.
        return this === TaskStatus.START || this === TaskStatus.RUNNING
    }
