/*
 * Classifies login failures by exception type, separating UnknownFlowException from
 * AuthFlowException.
 */
package app.login

import app.flow.AuthFlowException
import app.flow.UnknownFlowException

internal object ErrorPredicate {
    val networkErrorPredicate: (Throwable) -> Boolean = { it is UnknownFlowException }
    val authErrorPredicate: (Throwable) -> Boolean = { it is AuthFlowException }
}
