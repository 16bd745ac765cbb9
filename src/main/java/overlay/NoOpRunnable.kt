/*
 * Runnable that does nothing when run, usable as a placeholder task.
 */
package overlay

class NoOpRunnable : Runnable {
    override fun run() {}
}
