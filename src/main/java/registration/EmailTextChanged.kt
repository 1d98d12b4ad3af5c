/*
 * Holds the newly typed e-mail text as an AppUtils subtype.
 */
package registration

import app.receipt.util.AppUtils

internal data class EmailTextChanged(val newEmail: String) : AppUtils()
