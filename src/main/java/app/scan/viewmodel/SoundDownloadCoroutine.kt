/*
 * Caches each sound in SoundViewModel's list through SoundRepository, one at a time in list order.
 */
package app.scan.viewmodel

import filter.SoundRepository

internal class SoundDownloadCoroutine(private val viewModel: SoundViewModel) {

    suspend operator fun invoke() {
        for (soundLocal in viewModel.soundList) {
            //download sound
            SoundRepository.cacheSound(soundLocal)
        }
    }
}
