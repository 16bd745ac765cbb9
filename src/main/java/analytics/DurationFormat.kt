/*
 * Formats a millisecond duration as H:MM:SS once it reaches an hour, otherwise as MM : SS with
 * spaces.
 */
package analytics

import android.text.format.DateUtils

fun formatDuration(duration: Long): String {
    val seconds = duration.div(DateUtils.SECOND_IN_MILLIS) % 60
    val minutes = (duration.div(DateUtils.SECOND_IN_MILLIS) / 60) % 60
    val hours = duration.div(DateUtils.SECOND_IN_MILLIS).div(3600)

    // E.g. 3,725,000 ms gives 1:02:05; 65,000 ms gives 01 : 05.
    if (hours > 0) {
        return String.format(
            "%d:%02d:%02d",
            hours,
            minutes,
            seconds
        )
    } else {
        return String.format(
            "%02d : %02d",
            minutes,
            seconds
        )
    }
}
