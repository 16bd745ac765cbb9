package dispatch.android

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A coroutine context element keyed by CoroutineExceptionHandler, so it can be installed directly
 * in a coroutine context.
 */
class MainThreadExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Holds this instance until the lookup has run, then the method found or null
    @Volatile
    private var preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // On API 26 and 27 the exception is passed to the thread's uncaught exception pre-handler
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            // The sentinel this means the lookup has not run yet. Its result, even null, replaces
            // the sentinel, so reflection is not retried.
            val handler: Method? = when (val preHandler = preHandler) {
                this -> runCatching {
                    // Only a public static method is kept, because it is invoked with a null
                    // receiver. If the lookup fails, the exception is not forwarded.
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                        .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                }.getOrNull().also { this.preHandler = it }
                else -> preHandler as Method?
            }
            (handler?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
