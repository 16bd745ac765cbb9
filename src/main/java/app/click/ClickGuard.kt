package app.click

/** Set while a list item's click is being handled, so a second tap in that window is dropped. */
object ClickGuard {
    var isClicked = false
}
