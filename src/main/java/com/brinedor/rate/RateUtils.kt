/*
 * Keeps one rating dialog, a ToolsFragment held in RateHolder.instance, and shows it unless the
 * "isRated" flag in the private "prox" preferences is set. Call init first, then setConfig, then a
 * show method. Every later call reaches the fragment through ?., so while RateHolder.instance is
 * null they do nothing.
 */
package com.brinedor.rate

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.google.rate.ProxRateConfig
import com.mycartooncharacter.princess.prince.R
import ui.RateHolder
import ui.ToolsFragment

@Keep
object RateUtils {
    @JvmStatic
    fun getInstance(): RateUtils = this

    @JvmStatic
    fun init(@LayoutRes layoutId: Int) {
        val bundle = Bundle().apply {
            putInt("LAYOUT_ID", layoutId)
        }
        // Each init replaces the held fragment, so a config set before it is lost and setConfig
        // must be called again.
        RateHolder.instance = ToolsFragment().apply {
            arguments = bundle
        }
    }

    @JvmStatic
    fun init() {
        val bundle = Bundle().apply {
            putInt("LAYOUT_ID", R.layout._dialog_rating)
        }
        RateHolder.instance = ToolsFragment().apply {
            arguments = bundle
        }
    }

    @JvmStatic
    fun isRated(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences(
            "prox",
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getBoolean(
            "isRated", false
        )
    }

    @JvmStatic
    fun setConfig(config: ProxRateConfig) {
        RateHolder.instance?.config = config
    }

    @JvmStatic
    fun showAlways(fm: FragmentManager) {
        RateHolder.instance?.show(fm, "prox")
    }

    @JvmStatic
    fun showIfNeed(context: Context, fm: FragmentManager) {
        val sharedPreferences = context.getSharedPreferences(
            "prox",
            Context.MODE_PRIVATE
        )
        val boolean = sharedPreferences.getBoolean(
            "isRated",
            false
        )
        // When already rated the dialog stays hidden, but the configured listener still gets
        // onRated, so callers hear back either way.
        if (!boolean) {
            RateHolder.instance?.show(fm, "prox")
        } else {
            RateHolder.instance?.config?.listener?.onRated()
        }
    }
}
