package com.master.timewarp.view.main

import com.master.timewarp.entity.VideoResult
import com.master.timewarp.model.RemoteVideo

/**
 * One-off actions from the home view model that HomeSideEffectHandler turns into screens, dialogs
 * or ads.
 */
sealed class HomeSideEffect {
    object MainEventOpen : HomeSideEffect()
    class OpenPreview(val video: RemoteVideo, val list: ArrayList<RemoteVideo>) :
        HomeSideEffect()

    object TutorialStep : HomeSideEffect()
    object MainEventPremium : HomeSideEffect()
    /**
     * isForced selects ForcedUpdateSheet instead of OptionalUpdateSheet.
     */
    class ShowDialog(val isForced: Boolean = false) : HomeSideEffect()
    class OpenGalleryDetail(val video: VideoResult) : HomeSideEffect()
    class ShowAd(val isEnabled: Boolean, val idAds: String) : HomeSideEffect()
    /**
     * Posted on EventBus to shuffle the trending list once.
     */
    object RandomVideoList : HomeSideEffect()
    /** Back to the home screen, which MainActivity already shows. */
    object NavigateHome : HomeSideEffect()
}
