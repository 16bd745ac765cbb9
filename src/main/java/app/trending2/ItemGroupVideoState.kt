/*
 * An immutable pairing of a group label with whether that group is selected.
 */
package app.trending2

data class ItemGroupVideoState(
    val group: String,
    val isSelected: Boolean
)
