/*
 * Events posted to soundSelectionState, which either save the choice or play or pause one specific
 * track.
 */
package com.master.timewarp.view.scan.sound

import sound.SoundItemUiState

//Sound Selection
sealed class SoundEvent {
    object SavedEvent : SoundEvent()
    class PlayEvent(val track: SoundItemUiState) : SoundEvent()
    class PauseEvent(val track: SoundItemUiState) : SoundEvent()
}
