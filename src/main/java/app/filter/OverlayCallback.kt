/*
 * Receives an overlay image with its filter name, or notice of closing.
 */
package app.filter

import analytics.ImageResource

interface OverlayCallback {
    fun onOverlayResult(image: ImageResource, filterName: String)
    fun onOverlayClosed()
}
