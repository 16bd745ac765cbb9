package app.callbacks

abstract class BaseNullableCallback<in T> : ApiResponseOperator {

    /**
     * Same hooks as BaseCallback, but each returns a nullable value.
     */
    abstract fun onPrepare(): Any?

    abstract fun onStart(): Any?

    abstract fun onFinish(): Any?
}
