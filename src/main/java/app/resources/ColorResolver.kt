/*
 * Resolves a color from a theme attribute, falling back to a supplied number, and logs failures to
 * sync asset packs.
 */
package app.resources

import android.content.Context
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import assetpacks.AssetPackService
import tasks.FailureListener
import ui.ContextOwner

fun ContextOwner.resolveColor(@AttrRes caller: Int? = null, block: (() -> Number)? = null): Int {
    val context: Context = this.context
    return if (caller != null) {
        val typedArray = context.theme.obtainStyledAttributes(intArrayOf(caller))
        try {
            // A resolved 0 counts as missing, so the block's number is used, and 0 if there is no
            // block.
            typedArray.getColor(0, 0)
                .takeIf { it != 0 }
                ?: block?.invoke()?.toInt() ?: 0
        } finally {
            // Recycling in finally frees the TypedArray even when getColor or block throws.
            typedArray.recycle()
        }
    } else {
        // Without an attribute only the block decides, and a null block gives 0.
        block?.invoke()?.toInt() ?: 0
    }
}

object ColorResolver : FailureListener {
    /**
     * Only logs the failure, and nothing is rethrown or retried.
     */
    override fun onFailure(t: Exception) {
        AssetPackService.logger.error(String.format("Could not sync active asset packs. %s", t))
    }
}
