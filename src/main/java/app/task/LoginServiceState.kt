package app.task

/** Where the login-for-action service stands; DorvaTiaManager connects the WTA socket on LOGGED_IN. */
enum class LoginServiceState { IN_PROGRESS, LOGGED_IN, LOGGED_OUT }
