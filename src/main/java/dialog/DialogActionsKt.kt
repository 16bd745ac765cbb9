/*
 * Calls every stored positive-action callback in list order with one dialog.
 */
package dialog

import dialogs.PositiveAction

fun ArrayList<(PositiveAction) -> Unit>.invokeAll(dialog: PositiveAction) {
    forEach {
        it(dialog)
    }
}
