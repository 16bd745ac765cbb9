/*
 * Models a result as Success, Idle, Loading or Failure, where only Success can hold a non-null
 * value, and runs callbacks only on Success.
 */
package analytics

sealed class DataState<out T>(val value: T? = null) {
    class Success<out T>(value: T? = null) : DataState<T>(value)
    class Idle<out T> : DataState<T>()
    object Loading : DataState<Nothing>()
    object Failure : DataState<Nothing>()

    /**
     * Success is replaced by the action's result; other states return unchanged.
     */
    suspend fun ifSuccess(action : suspend (Success<T>) -> DataState<@UnsafeVariance T>): DataState<T> {
        return when (this) {
            is Success -> {
                action(this)
            }
            else -> {
                this
            }
        }
    }

    suspend inline fun whenSuccess(crossinline function: suspend (Success<T>) -> Unit) : DataState<T> {
        if (this is Success) {
            function(this)
        }

        return this
    }
}
