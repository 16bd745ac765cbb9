/*
 * Shows a frameless rating dialog with five star buttons, a submit button and a close button, all
 * wired to RatingViewModel. Star taps and submit go to the view model. Its state LiveData drives
 * star highlighting here and in StarRatingBinder, and its events LiveData is passed to
 * RatingDialogShower. binding is assigned in onCreateView and must exist before onViewCreated
 * reads it. The caller sets onRatedCallback before showing the dialog.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.FeedbackBaseBinding
import analytics.ColorClickableSpan
import analytics.OnceGate
import analytics.buildDrawable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mycartooncharacter.princess.prince.R
import viewactions.ViewClickHandler

class RateDialogFragment : DialogFragment(R.layout.fragment_rate) {

    lateinit var binding: FeedbackBaseBinding
    val viewModel: RatingViewModel by viewModels()

    var onRatedCallback:(() -> Unit)? = null

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the platform dialog frame, so the backgrounds set in onViewCreated
        // give the dialog its look.
        setStyle(STYLE_NO_FRAME, R.style.NoBackgroundDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass inflates the layout id passed to the constructor, so the view is non-null
        // here and can be bound directly.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = FeedbackBaseBinding.bind(view!!)
        // A transparent window lets only the root view's own drawn background show, with no window
        // fill behind its corners.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewDivider.background = buildDrawable(DividerBackground)
        binding.root.background = buildDrawable(CornerRadiusBackground)

        // Turn "5 stars" in the description into a tappable colored link
        val description = binding.tvDescription
        val linkColor = Color.parseColor("#ECA0E0")
        val link = "5 stars" to View.OnClickListener { viewModel.setStars(5) }
        val spannable = SpannableString(description.text)
        val span = ColorClickableSpan(linkColor, link)
        // If the text lacks the phrase, indexOf returns -1 and no span is set; only the first
        // occurrence gets the link.
        val start = description.text.toString().indexOf(link.first)
        if (start != -1) {
            // The span covers exactly the matched characters: with start 10 it ends at 17
            // exclusive, because the phrase has 7 characters.
            spannable.setSpan(span, start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The ClickableSpan only receives taps when the TextView has LinkMovementMethod.
        description.movementMethod = LinkMovementMethod.getInstance()
        description.setText(spannable, TextView.BufferType.SPANNABLE)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment instance is kept.
        viewModel.state.observe(viewLifecycleOwner, ::observeState)
        viewModel.state.observe(viewLifecycleOwner, StarRatingBinder(this)::invoke)
        // Null event values are skipped, and non-null ones go to RatingDialogShower.
        viewModel.events.observe(viewLifecycleOwner) { it?.let(RatingDialogShower(this)) }

        // A tap on star 4 or 5 already submits through setStars when the rating changes. This
        // button submits whatever rating is current, including the default 0.
        binding.btSubmit.setOnClickListener { viewModel.submitRating() }
        binding.iv1Star.setOnClickListener { viewModel.setStars(1) }
        binding.iv2Star.setOnClickListener { viewModel.setStars(2) }
        binding.iv3Star.setOnClickListener { viewModel.setStars(3) }
        binding.iv4Star.setOnClickListener { viewModel.setStars(4) }
        binding.iv5Star.setOnClickListener { viewModel.setStars(5) }

        binding.btClose.setOnClickListener {
            // Allowing state loss lets the close tap dismiss the dialog even after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }

        // Consume clicks on the dialog background (they hide the keyboard)
        binding.root.setOnClickListener(ViewClickHandler(this, 1))

    }

    /**
     * Index 0 is the one-star view, so a rating of 3 selects indices 0 to 2, and a rating of 0
     * selects none.
     */
    private fun observeState(state: RatingUiState) {
        // Highlight the stars up to the current rating
        listOf(binding.iv1Star, binding.iv2Star, binding.iv3Star, binding.iv4Star, binding.iv5Star)
            .forEachIndexed { index, star -> star.isSelected = index < state.star }
    }

    /**
     * StoreRedirect runs the callback and then closes. FeedbackRequested opens the thanks dialog,
     * which runs the callback on OK, and then closes.
     */
    private fun observeEvents(event: OnceGate<RatingEvent>?) {
        when (event?.value) {
            RatingEvent.StoreRedirect -> {
                onRatedCallback?.invoke()
                dismiss()
            }

            RatingEvent.FeedbackRequested -> {
                showThanksDialog()
                dismiss()
            }

            null -> Unit
        }
    }

    fun showThanksDialog() {
        // The OK button runs onRatedCallback and then closes both the alert and this fragment.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string._thanks))
            .setMessage(getString(R.string._thank_for_rating))
            .setPositiveButton("OK") { d, _ ->
                onRatedCallback?.invoke()
                d.dismiss()
                dismissAllowingStateLoss()
            }
            .show()
    }
}
