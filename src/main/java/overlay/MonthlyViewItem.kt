/*
 * Renders a monthly view item: createBinding wraps the item view in MonthBaseBinding, and each
 * bindView call passes the image resource given at construction to its monthView.
 */
package overlay

import analytics.ImageResource
import android.view.View
import app.binding.MonthBaseBinding
import com.mycartooncharacter.princess.prince.R
import le.BaseBindingItem

class MonthlyViewItem(resDefault: ImageResource.ResourceImage) : BaseBindingItem<MonthBaseBinding>() {
    private val defaultResource: ImageResource = resDefault
    override val layoutRes get() = R.layout.layout_item_monthly_view
    override fun bindView(viewBinding: MonthBaseBinding) {
        viewBinding.monthView.setImageMonthDefault(defaultResource)
    }

    override fun createBinding(view: View): MonthBaseBinding {
        return MonthBaseBinding.bind(view)
    }
}
