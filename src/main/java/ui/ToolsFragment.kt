/*
 * Rating dialog fragment. onCreateView inflates the layout id passed under LAYOUT_ID.
 * onViewCreated gives the root, the five stars, and the rate and later buttons listeners built
 * from this fragment and a number. selectTab records the rating and redraws the stars.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.dialog.DialogClickListener
import app.dialog.FragmentActionListener
import app.onboarding.ActionClickListener
import app.premium.actions.ActionClickHandler
import app.premium.actions.PremiumClickHandler
import app.ui.actions.TutorialClickListener
import com.google.rate.ProxRateConfig
import com.mycartooncharacter.princess.prince.R
import viewactions.ViewClickHandler

/** The rating dialog of RateUtils: shows the layout given under LAYOUT_ID and keeps the chosen stars. */
class ToolsFragment : DialogFragment() {
    var config: ProxRateConfig? = null
    var rating = 0
    var dialogView: View? = null

    private val stars = listOf(R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws when the fragment has no arguments; a missing LAYOUT_ID reads as
        // 0.
        dialogView = inflater.inflate(requireArguments().getInt("LAYOUT_ID"), container, false)
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(ActionClickHandler(this, 3))
        // Each lookup is null-safe, so a layout without one of these ids simply leaves that view
        // unwired.
        view.findViewById<View>(R.id.star_1)?.setOnClickListener(TutorialClickListener(this, 2))
        view.findViewById<View>(R.id.star_2)?.setOnClickListener(DialogClickListener(this, 1))
        view.findViewById<View>(R.id.star_3)?.setOnClickListener(ViewClickHandler(this, 3))
        view.findViewById<View>(R.id.star_4)?.setOnClickListener(ActionClickListener(this, 2))
        view.findViewById<View>(R.id.star_5)?.setOnClickListener(FragmentActionListener(this, 2))
        view.findViewById<View>(R.id.rate)?.setOnClickListener(ui.clicks.ActionClickListener(this, 0))
        view.findViewById<View>(R.id.later)?.setOnClickListener(PremiumClickHandler(this, 3))
    }

    /** Chooses [stars] stars: the first [stars] show as selected. */
    fun selectTab(stars: Int) {
        rating = stars
        // For example, selectTab(3) fills stars 1 to 3 and outlines 4 and 5; 0 outlines all five,
        // and any value over 5 fills all five.
        this.stars.forEachIndexed { index, id ->
            dialogView?.findViewById<ImageView>(id)
                ?.setImageResource(if (index < stars) R.drawable.ic_star_selected else R.drawable.ic_star_outline)
        }
    }
}
