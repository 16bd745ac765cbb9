/*
 * Like BaseCallback, but each hook returns a nullable Any value.
 */
package app.callbacks

abstract class BaseNullableCallback<in T> : ApiResponseOperator {

    abstract fun onSuccess(): Any?

    abstract fun onError(): Any?

    abstract fun onException(): Any?
}
