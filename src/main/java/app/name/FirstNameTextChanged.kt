package app.name

import app.integrity.ReceiptUtils

/**
 * Event carrying the complete first-name text after an edit.
 */
data class FirstNameTextChanged(val newFirstName: String) : ReceiptUtils()
