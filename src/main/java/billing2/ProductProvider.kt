/*
 * A PurchaseSource that also exposes its details as a FadeViews.
 */
package billing2

import views.FadeViews
import purchases.PurchaseSource

interface ProductProvider : PurchaseSource {
    fun getDetails(): FadeViews
}
