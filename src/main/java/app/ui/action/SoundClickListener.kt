/*
 * Type-dispatched click listener with three uses. It shares a video for type 0, confirms a chosen
 * sound for type 1, and sets a recording time of 30 for every other type. Each branch casts target
 * to the class it expects.
 */
package app.ui.action

import analytics.OnceGate
import analytics.logEvent
import android.view.View
import app.export.ExportResult
import com.master.timewarp.utils.SharePreferenceExt
import com.master.timewarp.view.scan.sound.ChooseSoundActivity
import com.master.timewarp.view.scan.sound.SoundEvent
import com.master.timewarp.view.widget.WidgetTimeOption
import filter.LocalData
import filter.SoundRepository
import org.greenrobot.eventbus.EventBus

class SoundClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {

        when (type) {
            0 -> {

                val fragment = target as ShareFragment
                fragment.shareVideo("com.facebook.orca")
            }
            1 -> {
                val fragment = target as ChooseSoundActivity
                val viewModel = fragment.viewModel

                // With no selected sound, nothing is saved or posted, but the click is still
                // logged.
                viewModel.selectedSound?.let {sound ->
                    SharePreferenceExt.setChosenSoundId(sound.id)
                    SoundRepository.cacheSound(sound)
                    EventBus.getDefault().post(ExportResult.SoundResult(sound))
                    viewModel.soundSelectionState.postValue(OnceGate(SoundEvent.SavedEvent))
                }
                logEvent("Sound_Click_Choose")

            }
            else -> {
                val fragment = target as WidgetTimeOption
                // The time-option listeners differ only in this value: 30 here, 45 in
                // TutorialClickListener and 60 in WidgetClickListener.
                LocalData.setTimeRecord(30)
                fragment.playTapAnimation(view)
            }
        }
    }
}
