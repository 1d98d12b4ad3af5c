package eu.sydania.lite.common.core

import android.util.Patterns

/** Checks on what the merchant types into the app's forms. */
object InputValidator {
    /** Whether [email] is an e-mail address (Android's address pattern); blank is not. */
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
