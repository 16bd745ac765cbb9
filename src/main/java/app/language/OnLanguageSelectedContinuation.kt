/*
 * Applies a chosen language code: it posts a Done navigation event only on the first call, then
 * selects the locale and recomputes the selection flags.
 */
package app.language

import analytics.OnceGate
import java.util.Locale

class OnLanguageSelectedContinuation(
    private val viewModel: ChooseLanguageViewModel,
    private val languageCode: String,
    ) {
    operator fun invoke(){
        if (!viewModel.navigated)
        {
            viewModel.navigated = true
            viewModel.navigation.postValue(OnceGate(UiEvent.Done))
        }

        // setValue is synchronous, so refreshLanguages reads the new locale, but it must run on
        // the main thread.
        viewModel.selectedLocaleState.value=Locale(languageCode)
        viewModel.refreshLanguages()
    }
}
