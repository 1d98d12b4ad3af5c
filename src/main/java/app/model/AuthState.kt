package app.model

/** Progress of a payment or sign-in the app is waiting on. */
enum class AuthState { Idle, Started, Processing, Authenticating, Authenticated, NotAuthenticated }
