/*
 * Predicate that is true only for ValidationFlowException, which ForgotPasswordViewModel uses to
 * detect an unknown email.
 */
package app.forgotpassword

import app.flow.ValidationFlowException

internal object ErrorMatcher : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = it is ValidationFlowException
}
