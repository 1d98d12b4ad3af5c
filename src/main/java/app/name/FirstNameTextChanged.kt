/*
 * UI action carrying the first-name field's new text.
 */
package app.name

data class FirstNameTextChanged(val newFirstName: String) : ChangeNameUiAction()
