/*
 * UI action carrying the last-name field's new text.
 */
package app.name

data class LastNameTextChanged(val newLastName: String) : ChangeNameUiAction()
