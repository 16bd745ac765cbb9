/*
 * Process-wide shared state: a success code range, the operators that ApiResponse.operate
 * notifies, and an IO coroutine scope.
 */
package app.network

import app.callbacks.ApiResponseOperator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object ApiConstants {
    val successRange=200..299
    val operators=ArrayList<ApiResponseOperator>()
    val scope=CoroutineScope(Dispatchers.IO)
}
