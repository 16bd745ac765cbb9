/*
 * Row data for one language: flag and name resource ids, code, selection state.
 */
package app.language

data class LanguageWrapper(
    val flag: Int,
    val countryName: Int,
    val countryCode: String,
    val isSelected: Boolean
)
