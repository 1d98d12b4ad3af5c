/*
 * Holds one chosen tag as its id, value and short value id.
 */
package app.receipt2

data class SelectedTag(
    val tagId: String,
    val value: String,
    val valueShortId: String,
)
