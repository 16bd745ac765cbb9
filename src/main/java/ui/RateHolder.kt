package ui

/** The rating dialog that RateUtils set up last. */
object RateHolder {
    var instance: ToolsFragment? = null
}
