package app.name

import app.integrity.ReceiptUtils

/**
 * Event carrying the complete last-name text after an edit.
 */
data class LastNameTextChanged(val newLastName: String) : ReceiptUtils()
