/*
 * Sets the intent to start as the root of a fresh, cleared task.
 */
package app.ui

import android.content.Intent

internal object NewTaskIntentSetter : (Intent) -> Unit {
  override fun invoke(i: Intent) {
    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
  }
}
