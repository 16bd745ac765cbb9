package com.master.timewarp.model

/** Base of the media rows kept with Room (TrendingVideo). */
open class MediaItem
