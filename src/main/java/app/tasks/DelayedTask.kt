package app.tasks

import app.click.ClickGuard

/** Posted after an item click: lets clicks through again. */
class DelayedTask(val kind: Int) : Runnable {
    override fun run() {
        ClickGuard.isClicked = false
    }
}
