package app.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.mycartooncharacter.princess.prince.R

class StarRatingBinder(private val r: RateDialogFragment) : (RatingUiState) -> Unit {
    override fun invoke(s: RatingUiState) {
        with(r.binding) {
            val res = { filled: Boolean -> if (filled) R.drawable.ic_star_selected else R.drawable.ic_star_outline }
            ivStar1.setImageResource(res(s.stars >= 1))
            ivStar2.setImageResource(res(s.stars >= 2))
            ivStar3.setImageResource(res(s.stars >= 3))
            ivStar4.setImageResource(res(s.stars >= 4))
            ivStar5.setImageResource(res(s.stars >= 5))
            edtComment.visibility = if (s.stars in 1..3) View.VISIBLE else View.GONE
            tvHowCanWeDoBetter.visibility = if (s.stars in 1..3) View.VISIBLE else View.GONE
            btnSubmit.isEnabled = s.stars > 0
            btnSubmit.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(if (s.stars > 0) "#F87C56" else "#ADABAB")
            )
        }
    }
}
