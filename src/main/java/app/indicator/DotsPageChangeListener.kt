package app.indicator

/**
 * Manages per-page lifecycle (selected / deselected / offset) across all dots
 * in a dots-indicator.
 */
abstract class DotsPageChangeListener {
    /**
     * -1 means no scroll has been seen yet, so the first call deselects nothing.
     */
    var lowerPage = -1
    var upperPage = -1

    abstract val pageCount: Int
    abstract fun onPageOffset(position: Int, offset: Float, nextPosition: Int)
    abstract fun onPageDeselected(pageIndex: Int)

    fun onPageScrolled(position: Int, positionOffset: Float) {
        var position2 = position + positionOffset
        // offset the last two pages.
        val offsetPage = pageCount - 1
        // With 4 pages at position 3.0, nudging to 2.9999 gives pages 2 and 3 instead of the
        // out-of-range pair 3 and 4.
        if (position2 == offsetPage.toFloat()) {
            position2 -= 0.0001f // force left page to be one less
        }
        val leftPage = position2.toInt()
        val rightPage = leftPage + 1
        if (rightPage > offsetPage || leftPage < 0) {
            return
        }
        // This is the fraction between the two pages, e.g. 1.25 gives 0.25.
        val pageOffset = position2 % 1
        onPageOffset(leftPage, pageOffset, rightPage)
        if (lowerPage != -1) {
            // Detect changes to the pages between the left and right pages
            // Dismiss the pages we've left behind.
            for (i in lowerPage until leftPage) {
                onPageDeselected(i)
            }
            // This is reached when scrolling back left; pages right of the new right page are
            // deselected.
            if (rightPage < upperPage) {
                // Dismiss the pages we've left in the dust.
                onPageDeselected(upperPage)
                // Dismiss in-between intervals (eg: when flinging multiple pages)
                for (i in rightPage + 1..upperPage) {
                    onPageDeselected(i)
                }
            }
        }
        lowerPage = leftPage
        upperPage = rightPage
    }
}
