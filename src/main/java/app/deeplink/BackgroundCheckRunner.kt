package app.deeplink

import app.login.events.LoginActionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Routes the deeplink request to the next screen on a background dispatcher.
 */
class BackgroundCheckRunner(private val viewModel: DeeplinkHandler) {

    /** Runs the deeplink routing on the default dispatcher. */
    suspend fun run(loginEvent: LoginActionEvent) {
        // AuthenticationRouter switches back to Main itself before showing screens, so checks and
        // user-detail reads run off the main thread.
        withContext(Dispatchers.Default) {
            AuthenticationRouter(viewModel).run()
        }
    }

}
