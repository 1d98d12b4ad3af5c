/*
 * Maps the result of the PIN code prompt to a ConfirmLogoutResult and passes it to the delegate,
 * choosing the meaning by kind. Kinds 0 and 1 expect a String, which is cast but otherwise
 * ignored.
 */
package eu.sydania.lite.common.core

import app.bootstrap.ActionCallbackHandler

class PinCodeCallback(
    private val delegate: ActionCallbackHandler,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as String
            delegate.invoke(ConfirmLogoutResult.CorrectCode)
            Unit
        }

        1 -> {
            p1 as String
            delegate.invoke(ConfirmLogoutResult.WrongCode)
            Unit
        }

        else -> {
            // For any other kind the argument must be a Boolean; only true sends Cancelled, and
            // false does nothing.
            if (p1 as Boolean) {
                delegate.invoke(ConfirmLogoutResult.Cancelled)
            }
            Unit
        }
    }
}
