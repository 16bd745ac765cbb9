/*
 * Builds asynchronous Handlers, whose messages are not held back by a looper's sync barriers. On
 * API 28 and later it uses Handler.createAsync. Below that it uses the three-argument constructor
 * with async set to true.
 */
package dispatch.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object HandlerFactory {

    const val DEFAULT_VALUE: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val mainDispatcher: ScheduledDispatcher? = kotlin.runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    // Prefers an asynchronous Handler obtained by reflection, falling back to a plain one
    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return when {
            Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            else -> {
                // A missing constructor returns a plain Handler from the whole function.
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                constructor.newInstance(looper, null, true)
            }
        }
    }
}
