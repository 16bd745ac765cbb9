/*
 * Handles a tap on a filter item. It logs an analytics event for five overlay themes and nothing
 * for the others. It then records the theme as the selected filter and pushes it into the filter
 * state flow.
 */
package app.filter2

import androidx.lifecycle.viewModelScope
import app.overlay.EmojiTheme
import kotlinx.coroutines.launch
import analytics.logEvent

class FilterClickHandler(
    private val viewModel: FilterFragment
) : (FilterItem) -> Unit {

    override fun invoke(fs: FilterItem) {
        val style = fs.style

        when (style.overlayType) {
            EmojiTheme.TWIN -> logEvent("Filter_Click_Twin")

            EmojiTheme.CARTOON_GIRL_FRIEND -> logEvent("Filter_Click_Girlfriend")

            EmojiTheme.CARTOON_BOY_FRIEND -> logEvent("Filter_Click_Boyfriend")

            EmojiTheme.MYSTERY -> logEvent("Filter_Click_Mystery")

            EmojiTheme.YOU_AND_ME -> logEvent("Filter_Click_YouAndMe")

            else -> {}

        }
        val filterViewModel = viewModel.viewModel
        val overlayType = style.overlayType
        // This is set right away, before the coroutine runs, so a later ClearTempAction restores
        // this new theme.
        filterViewModel.selectedFilter = overlayType
        filterViewModel.viewModelScope.launch {
            filterViewModel.filterState.value = overlayType
        }
    }
}
