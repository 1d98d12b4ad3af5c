package eu.sydania.lite.common.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The anonymous Firebase sign-in the navigation state changer starts on root screens. */
class AuthManagerTask(private val manager: FirebaseAnonymousAuthManager, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.signInAnonymously2()
}
