package sound

import comparison.ComparatorUtils

class LockStateComparator : Comparator<SoundItemUiState> {
    // Locked sounds sort before unlocked ones
    override fun compare(a: SoundItemUiState, b: SoundItemUiState): Int {
        // Negated so that false-before-true ordering puts locked sounds first.
        return ComparatorUtils.compareValues(!a.sound.isLock, !b.sound.isLock)
    }
}
