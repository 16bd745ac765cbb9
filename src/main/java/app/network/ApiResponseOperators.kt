/*
 * Helpers for ApiResponse. describe returns a failure's toString text. runOperator calls the
 * suspend operator's callback matching the response variant, then returns the same response
 * unchanged so calls can be chained.
 */
package app.network

import app.callbacks.ApiResponseSuspendOperator
import app.network.ApiResponse.Failure
import app.network.ApiResponse.Success

object ApiResponseOperators {
    fun <T> describe(failure: Failure<T>):String
    {
        return when(failure){
            is Failure.Error->failure.toString()
            is Failure.Exception->failure.toString()
        }
    }

    suspend fun <T> runOperator(apiResponse: ApiResponse<T>, operator: ApiResponseSuspendOperator<*>): ApiResponse<T> {
        when(apiResponse){
            is Success<*>->operator.onSuccess()
            is Failure.Error<*>->operator.onError()
            is Failure.Exception<*>->operator.onException()
        }
        return apiResponse
    }

}
