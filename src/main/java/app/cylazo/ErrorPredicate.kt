/*
 * Two fixed predicates on a Throwable, chosen by a private code: IsWrongCodeError (code 0) matches
 * CancelledFlowException, and IsTooManyRequestsError (any other code) matches AuthFlowException.
 */
package app.cylazo

import app.flow.AuthFlowException
import app.flow.CancelledFlowException

internal class ErrorPredicate private constructor(private val code: Int) :
    (Throwable) -> Boolean {
    companion object {
        val IsWrongCodeError = ErrorPredicate(0)
        val IsTooManyRequestsError = ErrorPredicate(1)
    }

    override fun invoke(e: Throwable): Boolean {
        return when (code) {
            0 -> e is CancelledFlowException
            else -> e is AuthFlowException
        }
    }
}
