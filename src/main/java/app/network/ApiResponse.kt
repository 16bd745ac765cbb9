/*
 * Models a Retrofit call outcome as Success, Failure.Error (a received response) or
 * Failure.Exception (a thrown error), and fans each outcome out to registered operators. Both
 * response types map the HTTP code to the StatusCode entry with the same code, or to Unknown.
 * operate walks ApiConstants.operators in list order. BaseCallback operators are called
 * synchronously, while suspend operators are launched on the shared IO scope, so they may finish
 * after operate returns and in any order. Operators of any other type are skipped.
 */
package app.network

import app.callbacks.ApiResponseSuspendOperator
import app.callbacks.BaseCallback
import exceptions.EmptyBodyException
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

sealed interface ApiResponse<T> {

    sealed interface Failure<T> : ApiResponse<T> {
        data class Error<T>(
            val response: Response<T>
            ) : Failure<T>
        {
            val statusCode:StatusCode=StatusCode.values().firstOrNull { it.code==response.code() }?: StatusCode.Unknown
            val errorBody:ResponseBody?=response.errorBody()
            /**
             * Uses the error body text when it is non-empty; otherwise it falls back to a tag with
             * the status and the raw response.
             */
            override fun toString() = errorBody?.string()?.takeIf { str->str.isNotEmpty() }
                ?: "[ApiResponse.Failure.Error-$statusCode](errorResponse=$response)"
        }
        data class Exception<T>(
            val exception: Throwable
        ) : Failure<T>
        {
            /**
             * May be null when the throwable has no message.
             */
            val message:String?=exception.localizedMessage
            override fun toString() = "[ApiResponse.Failure.Exception](message=$message)"
        }
    }

    data class Success<T>(
        val response: Response<T>
    ) : ApiResponse<T>
    {
        val statusCode:StatusCode=StatusCode.values().firstOrNull { it.code==response.code() }?: StatusCode.Unknown
        /**
         * The body is read on first access to data, not at construction. A response with a null
         * body throws EmptyBodyException carrying the status code, and toString throws the same
         * way because it reads data.
         */
        val data:T by lazy{response.body()?:throw EmptyBodyException(statusCode.code)}
        override fun toString() = "[ApiResponse.Success](data=$data)"
    }

    companion object {
        fun operate(apiResponse: ApiResponse<*>) {
            for(operator in ApiConstants.operators) {
                when(operator){
                    is BaseCallback<*>->when(apiResponse){
                        is Success<*>->operator.onSuccess()
                        is Failure.Error<*>->operator.onError()
                        is Failure.Exception<*>->operator.onException()
                    }
                    // Suspending operators run on the shared scope
                    is ApiResponseSuspendOperator<*>->ApiConstants.scope.launch {
                        ApiResponseOperators.runOperator(apiResponse,operator)
                    }
                }
            }
        }
    }
}
