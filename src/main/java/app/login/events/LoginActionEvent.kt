/*
 * An immutable event that wraps one LoginAction for emission on a flow.
 */
package app.login.events

data class LoginActionEvent(
    val action: LoginAction,
)
