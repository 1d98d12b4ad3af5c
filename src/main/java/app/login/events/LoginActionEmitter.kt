/*
 * Emits a LoginActionEvent wrapping the held action into the TaskHolder's events flow, cast to a
 * MutableSharedFlow.
 */
package app.login.events

import app.task.TaskHolder
import kotlinx.coroutines.flow.MutableSharedFlow

class LoginActionEmitter(
    private val eventBus: TaskHolder,
    private val action: LoginAction,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun emit() {
        (eventBus.events as MutableSharedFlow<LoginActionEvent>).emit(LoginActionEvent(action))
    }
}
