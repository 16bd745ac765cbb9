/*
 * Forwards a PixelCopy result code, together with the stored target and copier, to oa_2.a.
 */
package app.listeners

import android.view.PixelCopy
import com.inmobi.media.oa_2
import kotlin.jvm.internal.z_2

class PixelCopyCallback(val target: z_2, val copier: oa_2) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        oa_2.a(target, copier, copyResult)
    }
}
