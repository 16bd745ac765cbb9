package sound

class LockStateComparator : Comparator<SoundItemUiState> {
    // Locked sounds sort before unlocked ones
    override fun compare(a: SoundItemUiState, b: SoundItemUiState): Int {
        // Negated so that false-before-true ordering puts locked sounds first.
        return compareValues(!a.sound.isLock(), !b.sound.isLock())
    }
}
