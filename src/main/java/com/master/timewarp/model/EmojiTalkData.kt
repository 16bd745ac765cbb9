package com.master.timewarp.model

/**
 * One talk script: each inner list is one line of emoji; [name] is the speaker.
 */
data class EmojiTalkData(val data: List<List<String>> = emptyList(), val name: String = "")
