/*
 * Handles key presses on the update dialog. A first press stores its time in the dialog's
 * lastBackPressTime and shows a toast. A second press within 2000 ms finishes the activity's task
 * and ends the process.
 */
package app.update

import android.content.DialogInterface
import android.view.KeyEvent
import android.widget.Toast

import kotlin.system.exitProcess

class BackPressExitListener(private val dialog: UpdateDialog) :
    DialogInterface.OnKeyListener {


    override fun onKey(dialog1: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Exit the app when a key is pressed twice within two seconds
        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - dialog.lastBackPressTime < 2000L) {
                dialog.requireActivity().finishAffinity()
                exitProcess(0)
            } else {
                dialog.lastBackPressTime = currentTime
                Toast.makeText(dialog.requireActivity(), "Press again to exit", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Returning true consumes every key, including back, so the dialog can't be closed by a
        // key.
        return true
    }
}
