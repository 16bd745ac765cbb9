package app.callbacks2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import events.AdEventSource.AdFailureCallback
import state.Owner

/**
 * Runs callback only for a completed, successful String task, passing owner's value rather than
 * the task result.
 */
class TaskCompleteListener(private val callback: (Any?) -> Unit, private val owner: Owner) : AdFailureCallback, OnCompleteListener<String> {
    override fun invoke(listener: Any?) {
        // Only the listener's type is checked
        (listener as EventListener).javaClass
    }

    override fun onComplete(task: Task<String>) {
        if (task.isComplete && task.isSuccessful) {
            callback.invoke(owner.value)
        }
    }
}
