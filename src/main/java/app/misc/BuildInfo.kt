/*
 * Defines a comparable type whose instances all compare equal, reading AppConstants.value once the
 * companion object initializes.
 */
package app.misc

class BuildInfo : Comparable<BuildInfo> {

    override fun compareTo(other: BuildInfo): Int {
        return 0
    }

    companion object {
        init {
            val value = AppConstants.value
        }
    }
}
