package com.master.timewarp.model

/**
 * A pack of emoji icons for the overlay; imageLink holds the icon urls.
 */
data class EmojiPack(val imageLink: List<String> = emptyList())
