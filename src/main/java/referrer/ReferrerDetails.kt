/*
 * Wraps the Bundle returned by a referrer service and keeps it private.
 */
package referrer

import android.os.Bundle

@Suppress("unused")
class ReferrerDetails internal constructor(private val mOriginalBundle: Bundle) {


    companion object {

    }
}
