/*
 * Runnable whose run() does nothing when posted or invoked.
 */
package overlay

class NoOpRunnable2 : Runnable {
    override fun run() {}
}
