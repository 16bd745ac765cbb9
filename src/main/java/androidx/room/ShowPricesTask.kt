package androidx.room

import com.master.timewarp.view.premium.PremiumActivity
import com.brinedor.purchase.PurchaseUtils
import java.lang.ref.SoftReference
import java.text.NumberFormat
import java.util.Currency
import kotlin.jvm.internal.Ref

/** Runs one of several deferred tasks, selected by [kind]. */
class ShowPricesTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Kinds 0-3 only called library internals that exist nowhere.
        when (kind) {
            else -> {
                // kind 4 clears the soft reference, and any other value above 3 fills in the premium
                // prices.
                when (kind) {
                    4 -> run {
                        // Clearing the reference lets its referent be collected.
                        val ref = target as Ref.ObjectRef<*>
                        (ref.element as SoftReference<*>).clear()
                    }
                    else -> {
                        val activity = target as PremiumActivity
                        activity.binding.tvPriceYear.text = PurchaseUtils.getPrice("yearly")
                        // Yearly price spread over 48 weeks.
                        activity.binding.tvPriceYearPerWeek.text = String.format(activity.getString(com.mycartooncharacter.princess.prince.R.string.s_s), NumberFormat.getCurrencyInstance().apply {
                            try {
                                // If the currency code is rejected, the exception is printed
                                // before the fraction digits are set. The formatter then keeps the
                                // locale currency and its default digits.
                                setCurrency(Currency.getInstance(PurchaseUtils.getCurrency("yearly")))
                                maximumFractionDigits = 0
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }.format((PurchaseUtils.getPriceWithoutCurrency("yearly") / 48).toInt()), "Week")
                        activity.binding.tvPriceMonth.text = PurchaseUtils.getPrice("monthly")
                        activity.binding.tvPriceWeek.text = PurchaseUtils.getPrice("weekly")
                    }
                }
            }
        }
    }
}
