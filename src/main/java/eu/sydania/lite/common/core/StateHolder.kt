/*
 * Merges the repository's state with the error logger's error state into one StateFlow that starts
 * at InitialState. Started eagerly in its own scope, it follows whichever source emitted last, and
 * activity holds a MainActivity reference that is null until assigned.
 */
package eu.sydania.lite.common.core

import eu.sydania.lite.MainActivity
import app.logging.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import app.model.UpToDate as InitialState

class StateHolder(val repository: FirebaseAnonymousAuthManager, errorLogger: ErrorLogger) {

    private val scope = CoroutineScope(SupervisorJob())

     val stateFlow = merge(repository.state, errorLogger.errorState).stateIn(scope, SharingStarted.Eagerly, InitialState)

     var activity: MainActivity? = null
}
