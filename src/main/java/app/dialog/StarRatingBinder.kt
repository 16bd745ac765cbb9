/*
 * Renders a rating state onto the dialog. Stars up to the rating are filled, and the comment field
 * and its prompt appear only for 1 to 3 stars. Submit is enabled and gets the active tint once any
 * star is chosen.
 */
package app.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.mycartooncharacter.princess.prince.R

class StarRatingBinder(private val rateDialog: RateDialogFragment) : (RatingUiState) -> Unit {
    override fun invoke(s: RatingUiState) {
        with(rateDialog.binding) {
            val res = { filled: Boolean -> if (filled) R.drawable.ic_star_selected else R.drawable.ic_star_outline }
            iv1Star.setImageResource(res(s.star >= 1))
            iv2Star.setImageResource(res(s.star >= 2))
            iv3Star.setImageResource(res(s.star >= 3))
            iv4Star.setImageResource(res(s.star >= 4))
            iv5Star.setImageResource(res(s.star >= 5))
            // With 4 stars, four stars are filled, the comment field is hidden and submit is
            // enabled; with 0, all stars are outlined and submit is disabled.
            edtComment.visibility = if (s.star in 1..3) View.VISIBLE else View.GONE
            tvHowCanWeDoBetter.visibility = if (s.star in 1..3) View.VISIBLE else View.GONE
            btSubmit.isEnabled = s.star > 0
            btSubmit.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(if (s.star > 0) "#F87C56" else "#ADABAB")
            )
        }
    }
}
