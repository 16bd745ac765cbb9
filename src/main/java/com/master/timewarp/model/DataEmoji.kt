/*
 * Plain data holder for an emoji entry: id, timestamp, five unicode strings, text, video and
 * thumbnail links, and level.
 */
package com.master.timewarp.model

data class DataEmoji(
    val id: String = "",
    val createAt: Long = 0L,
    val unicode1: String = "",
    val unicode2: String = "",
    val unicode3: String = "",
    val unicode4: String = "",
    val unicode5: String = "",
    val text: String = "",
    val importId: String = "",
    val linkVideo: String = "",
    val linkThumb: String = "",
    val level: String = ""
) {
    /**
     * Builds a new list on each access and keeps empty strings instead of filtering them out.
     */
    val listEmojiUnicode: List<String>
        get() = listOf(unicode1, unicode2, unicode4, unicode5)
}
