package app.callbacks

/**
 * An operator whose hooks suspend; ApiResponse.operate runs them on ApiConstants.scope.
 */
abstract class ApiResponseSuspendOperator<in T> : ApiResponseOperator {
    abstract suspend fun onSuccess()

    abstract suspend fun onError()

    abstract suspend fun onException()
}
