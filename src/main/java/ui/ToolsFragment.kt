package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.rate.ProxRateConfig

/** The rating dialog of RateUtils: shows the layout given under LAYOUT_ID and keeps the chosen stars. */
class ToolsFragment : DialogFragment() {
    var config: ProxRateConfig? = null
    var rating = 0
    var dialogView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogView = inflater.inflate(requireArguments().getInt("LAYOUT_ID"), container, false)
        return dialogView
    }

    /** Chooses [stars] stars. */
    fun selectTab(stars: Int) {
        rating = stars
    }
}
