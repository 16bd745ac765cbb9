/*
 * Applies each sound event to ChooseSoundActivity's player and screen. Player exceptions are
 * caught, so a failed play or pause only prints a stack trace.
 */
package com.master.timewarp.view.scan.sound

import analytics.delay
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.mycartooncharacter.princess.prince.R

class SoundEventHandler(private val activity: ChooseSoundActivity) : (SoundEvent) -> Unit {
    override fun invoke(event: SoundEvent) {
        when (event) {
            is SoundEvent.SavedEvent -> {
                // Shows the saved toast; the finish that follows is handed, with 200L, to the
                // delay helper on lifecycleScope rather than called directly.
                Toast.makeText(activity, activity.getString(R.string.changes_saved), Toast.LENGTH_SHORT).show()

                //finish activity
                activity.lifecycleScope.delay(200L, FinishActivityAction(activity))
            }

            is SoundEvent.PlayEvent -> {
                val track = event.track
                try {

                    // Media is reloaded only for a different sound, compared with equals; for the
                    // same sound, play() resumes the item that is already loaded.
                    if(activity.selectedSound != track.sound)
                    {
                        activity.playSound(track)
                    }

                    activity.player.play()

                } catch (e : Exception)
                {
                    e.printStackTrace()
                }

            }

            is SoundEvent.PauseEvent -> {
                try {
                    activity.player.pause()
                } catch (e : Exception)
                {
                    e.printStackTrace()
                }
            }

        }
    }

}
