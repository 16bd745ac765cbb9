/*
 * Two singleton events: exit settings, or open the language chooser.
 */
package com.master.timewarp.view.setting

sealed class SettingEvent {
    object ExitEvent : SettingEvent()

    object OpenFragmentEvent : SettingEvent()
}
