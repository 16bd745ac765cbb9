package app.callbacks2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Runs callback only for a completed, successful fetch task, passing the remote config rather than
 * the task result.
 */
class TaskCompleteListener(private val callback: (FirebaseRemoteConfig) -> Unit, private val owner: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isComplete && task.isSuccessful) {
            callback.invoke(owner)
        }
    }
}
