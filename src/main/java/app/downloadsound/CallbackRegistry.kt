/*
 * Shared map from download ids to success callbacks, read when a download completes.
 */
package app.downloadsound

object CallbackRegistry {
    val callbacks = HashMap<Int, SuccessCallback>()

    interface SuccessCallback {
        fun onSuccess()
    }
}
