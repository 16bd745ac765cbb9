/*
 * Exposes fixed download defaults as JvmField statics that Java reads without INSTANCE; each value
 * is built once, when the object first loads.
 */
package app.download2

import hd.c_2
import hd.f
import hd.k_2
import hd.n_2
import hd.o_2
import app.download3.g

@Suppress("unused")
object DownloadDefaults {
    @JvmField
    val defaultPriority = c_2.NONE
    @JvmField
    val defaultStatus = o_2.NONE
    @JvmField
    val defaultSortOrder = n_2.ASC
    @JvmField
    val defaultSortComparator = k_2()
    @JvmField
    val defaultFilter = f()
    @JvmField
    val defaultRequestCount = g(0)
}
