/*
 * Builds an explicit Intent for an Activity class, lets an optional block configure it, then
 * starts it from a Context, Fragment or Activity.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

fun <T : Activity> Context.startActivity(des: Class<T>, function : (Intent.() -> Unit)?) {
    val intent = Intent(this, des)
    // A null block sends the intent unchanged.
    function?.invoke(intent)
    startActivity(intent)
}

fun <T : Activity> Fragment.startActivityFromFragment(des: Class<T>, function : (Intent.() -> Unit)?) {
    requireContext().startActivity(des, function)
}

fun <T : Activity> Activity.startActivityForResult(requestCode: Int, des: Class<T>, function : (Intent.() -> Unit)?) {
    val intent = Intent(this, des)
    function?.invoke(intent)
    startActivityForResult(intent, requestCode)
}
