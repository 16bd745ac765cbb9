/*
 * Builds the list of languages offered on the language screen and tracks which locale is selected,
 * exposing both as LiveData. The list starts from the resolved current language, which is the
 * stored code or else the system default. Fixed codes follow, and each entry is mapped to flag and
 * name resources. refreshLanguages rebuilds the rows with isSelected set from selectedLocaleState,
 * and init runs it once. navigation carries a one-shot event, and the navigated flag keeps it from
 * being posted twice.
 */
package app.language

import analytics.AppPrefs
import analytics.OnceGate
import analytics.mutableLiveDataOf
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mycartooncharacter.princess.prince.R
import java.util.Locale

class ChooseLanguageViewModel : ViewModel() {
    // Nothing is selected until a language code has been stored
    val selectedLocaleState = MutableLiveData<Locale?>(
        AppPrefs.preferences.getString("language_code", "").let {
            // When a code is stored, resolveLocale returns Locale(storedCode), so the initial
            // selection is that stored language.
            if (it.isBlank()) null else resolveLocale()
        }
    )
    val selectedLocale: MutableLiveData<Locale?> = selectedLocaleState

    val languages = MutableLiveData(
        run {
            // mutableSetOf keeps insertion order and drops duplicates, so the current language is
            // the first row. If it is already one of the fixed codes, such as "en", the later add
            // is ignored and no duplicate row appears.
            val list= mutableSetOf<String>().apply{
                add(resolveLocale().language)
                add("en")
                add("hi")
                add("pt")
                add("es")
                add("in")
                add("ro")
                add("vi")
            }
            // A language outside these branches falls to the else cases. For example, a system
            // locale of "fr" gives a row with the England flag and the English name, but
            // countryCode "fr". The "tr" branches are reached only when the resolved language is
            // Turkish, because "tr" is not among the fixed codes.
            list.map { languageCode->
                val locale=Locale(languageCode)

                LanguageWrapper(
                    flag = when(locale.language) {
                        "es" -> R.drawable.img_spainish_flag
                        "hi" -> R.drawable.img_hindi_flag
                        "in" -> R.drawable.img_indonesian_flag
                        "pt" -> R.drawable.img_brazil_flag
                        "ro" -> R.drawable.img_flag_romanian
                        "tr" -> R.drawable.img_flag_turkish
                        "vi" -> R.drawable.img_flag_vietnamese
                        else -> R.drawable.img_england_flag
                    },
                    countryName = when(locale.language) {
                        "es" -> R.string.spainsh
                        "hi" -> R.string.hindi
                        "in" -> R.string.indonesian
                        "pt" -> R.string.portugese_br
                        "ro" -> R.string.romanian
                        "tr" -> R.string.turkish
                        "vi" -> R.string.vietnamese
                        else -> R.string.english
                    },
                    countryCode = locale.language,
                    isSelected = false
                )
            }
        }
    )

    val languageList: MutableLiveData<List<LanguageWrapper>> = languages

    fun refreshLanguages() {
        // A null list value yields an empty list, so refreshing never fails before the list is
        // set.
        val currentLanguages = languages.value ?: emptyList<LanguageWrapper>()
        val locale = selectedLocaleState.value
        // Exactly the rows whose code equals the selected locale's language get isSelected true.
        // With no selection (null), every row is unselected.
        val updatedLanguages = currentLanguages.map { languageWrapper ->
            LanguageWrapper(
                flag = languageWrapper.flag,
                countryName = languageWrapper.countryName,
                countryCode = languageWrapper.countryCode,
                isSelected = languageWrapper.countryCode == locale?.language
            )
        }
        // postValue delivers on the main thread later, so languages.value may still hold the old
        // rows right after this call.
        languages.postValue(updatedLanguages)
    }

    /**
     * Set by OnLanguageSelectedContinuation the first time a language is chosen.
     */
    var navigated=false

    val navigation: MutableLiveData<OnceGate<UiEvent>> = mutableLiveDataOf(null)

    /**
     * This block must follow the property declarations, because it reads selectedLocaleState and
     * languages, which are initialised in declaration order.
     */
    init {
        refreshLanguages()
    }

    companion object {
        /**
         * A blank stored code falls back to the first locale in the system configuration;
         * otherwise the stored code becomes a Locale.
         */
        fun resolveLocale(): Locale {
            return AppPrefs.preferences.getString("language_code", "").let {
                if (it.isBlank()) {
                    Resources.getSystem().configuration.locales[0]
                } else {
                    Locale(it)
                }
            }
        }
    }
}
