/*
 * Runs one of three jobs chosen by c, casting d and e to the types that branch expects, so a wrong
 * pairing throws ClassCastException. Code 0 passes an initializer and a Context to
 * ProfileInstallerInitializer.a, and code 1 passes an a_2 and a WeakReference to a_2.k.b. Any
 * other code animates an OverlayBucketList root's scaleX, y and x toward its current face
 * rectangle.
 */
package androidx.profileinstaller

import android.content.Context
import android.graphics.RectF
import com.inmobi.ads.controllers.a_2
import overlay.OverlayBucketList
import analytics.AnimatorFactoryKt
import java.lang.ref.WeakReference

/** Runs one of several deferred tasks, selected by [c]. */
class e(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Runnable {

    override fun run() {
        when (c) {
            0 -> {
                val initializer = d as ProfileInstallerInitializer
                val context = e as Context
                ProfileInstallerInitializer.a(initializer, context)
            }
            1 -> {
                val action = d as a_2
                val fallback = e as WeakReference<*>
                a_2.k.b(action, fallback)
            }
            else -> {
                val rectF = d as RectF
                val overlayList = e as OverlayBucketList

                // For example, a rect width of 200 over an overlaySize of 100 gives a factor of 2.
                val scaleFactor = rectF.width() / overlayList.overlaySize
                AnimatorFactoryKt.floatAnimatorOf(overlayList.binding.root.scaleX, scaleFactor).apply {
                    onProgress = OverlayBucketList.RootScaleAction(overlayList)
                    duration = 80F.toLong()
                }.start()
                // Targets a y that puts the root above the face: a face top of 500 and a root
                // height of 130 give 500 - 100 = 400.
                AnimatorFactoryKt.floatAnimatorOf(
                    overlayList.binding.root.y,
                    overlayList.currentFace.top - overlayList.binding.root.height / 1.3F
                ).apply {
                    onProgress = OverlayBucketList.RootYAction(overlayList)
                    duration = 80F.toLong()
                }.start()
                // Centers the root horizontally over the face: a face width of 300, a root width
                // of 100 and a left of 50 give an x of 150.
                AnimatorFactoryKt.floatAnimatorOf(
                    overlayList.binding.root.x,
                    (overlayList.currentFace.width() - overlayList.binding.root.width) / 2 + overlayList.currentFace.left
                ).apply {
                    onProgress = OverlayBucketList.RootXAction(overlayList)
                    duration = 80F.toLong()
                }.start()
            }
        }
    }
}
