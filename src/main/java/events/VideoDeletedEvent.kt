package events

/** Posted on EventBus when the video being made is deleted. */
class VideoDeletedEvent
