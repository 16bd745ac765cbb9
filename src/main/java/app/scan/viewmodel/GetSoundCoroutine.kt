/*
 * Applies a loaded sound list to SoundViewModel. It replaces the list, chooses the sound whose id
 * is stored in preferences, or the first sound when no id is stored, caches that sound, posts it
 * on EventBus and publishes the UI items.
 */
package app.scan.viewmodel

import analytics.DataState
import app.export.ExportResult
import com.master.timewarp.model.Sound
import com.master.timewarp.utils.SharePreferenceExt
import filter.SoundRepository
import org.greenrobot.eventbus.EventBus

internal class GetSoundCoroutine(
    private val viewModel: SoundViewModel,
    private val result: DataState.Success<List<Sound>>
) {

    suspend operator fun invoke() {
        val selectedSoundId = SharePreferenceExt.getChosenSoundId()

        viewModel.soundList.clear()
        // A Success whose value is null throws a NullPointerException at this point.
        viewModel.soundList.addAll(result.value!!)

        // Nếu chưa có selectedSound thì mặc định bài đầu tiên
        val finalSelectedSoundId =
            if (SharePreferenceExt.getChosenSoundId().isEmpty()) viewModel.soundList.firstOrNull()?.id ?: selectedSoundId
            else selectedSoundId

        // If the stored id matches no sound in the list, sound is null. Then nothing is cached,
        // and a null selection is posted.
        val sound = viewModel.soundList.find { it.id == finalSelectedSoundId }
        viewModel.selectedSound = sound

        // tải sound được chọn
        if (sound != null) {
            SoundRepository.cacheSound(sound)
        }

        //gửi sound đang được chọn
        EventBus.getDefault().post(ExportResult.SoundResult(viewModel.selectedSound))

        //cập nhật ui
        viewModel.soundsState.postValue(DataState.Success(viewModel.getSoundItems()))
    }
}
