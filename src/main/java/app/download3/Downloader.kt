/*
 * Contract for a closeable downloader that takes Request2 values to enqueue, fetch, cancel or
 * remove, and gets back Response2 values to handle or check against a hash. fetchResponse takes a
 * PaidAdInfo as well and may return null. For each request, getExecutionModes reports the
 * ExecutionMode values it allows, and selectMode chooses one of a given set.
 */
package app.download3

import android.net.Uri
import com.tonyodev.fetch2core.Extras
import java.io.Closeable
import java.io.InputStream

interface Downloader<T, R> : Closeable {

    fun enqueue(request: Request2)

    fun verifyHash(request: Request2, hash: String): Boolean

    fun handleResponse(response: Response2)

    fun fetchResponse(request: Request2, paidAdInfo: PaidAdInfo): Response2?

    fun cancel(request: Request2)

    fun remove(request: Request2)

    fun getExecutionModes(request: Request2): Set<ExecutionMode>

    fun selectMode(request: Request2, executionModes: Set<ExecutionMode>): ExecutionMode


    /**
     * fileUri has no val, so it is a constructor parameter only and is not kept as a property.
     */
    class Request2(
        val url: String,
        val headers: Map<String,String>,
        val file:String,
        fileUri: Uri,
        val requestMethod: String,
        val extras: Extras
    )
    enum class ExecutionMode {
        SEQUENTIAL,
        PARALLEL
    }

    /**
     * message has no val, so it is not readable afterwards; stream is nullable.
     */
    class Response2(val statusCode: Int,
                    val resumable: Boolean,
                    val contentLength: Long,
                    val stream: InputStream?,
                    val request: Request2,
                    val hash: String,
                    val responseHeaders: Map<String, List<String>>,
                    val finished: Boolean,
                    message: String?)
}
