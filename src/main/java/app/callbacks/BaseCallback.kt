/*
 * Abstract callback base: success, error and exception hooks returning nothing.
 */
package app.callbacks

abstract class BaseCallback<in T> : ApiResponseOperator {

    abstract fun onSuccess()

    abstract fun onError()

    abstract fun onException()
}
