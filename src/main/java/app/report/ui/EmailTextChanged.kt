package app.report.ui

import typeutil.TypeUtils

/**
 * Carries the email text unchecked; data class equality compares only newEmail.
 */
internal data class EmailTextChanged(
    val newEmail: String
) : TypeUtils()
