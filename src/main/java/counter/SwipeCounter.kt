package counter

/** Swipes between trending videos in this process; PreviewTrendingActivity counts them. */
object SwipeCounter {
    var count = 0
}
