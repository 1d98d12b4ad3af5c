package app.login.events

/**
 * A protected action that asks the merchant to log in again first (login for action); the login
 * screen carries it and the action runs once the login succeeds.
 */
enum class LoginAction { DirectPayment, DirectRefund, DeeplinkPayment, DorvaTia, Logout }
