/*
 * Holds the change-name form state in a MutableStateFlow and reduces UI actions into it.
 * Text-change actions store the new name and recompute whether the submit button is enabled.
 * Submit logs a click, trims both names, shows progress and, in a coroutine, sends the names to
 * the API, stores the returned user data and navigates to the resolved start destination. Progress
 * is cleared at the end of that block and also in the error handler's onError callback.
 */
package app.search

import analytics.logEvent
import app.realtime.RemoteApiClient as HomeApi
import app.logging.ErrorLogger as ErrorHandler
import app.datastore.UserRepository as EncryptedUserDetailsStore
import app.flow.ConnectionOptions
import app.name.ChangeNameUiAction
import app.name.FirstNameTextChanged
import app.name.LastNameTextChanged
import app.name.ChangeNameViewState
import app.state.BaseViewModel
import androidx.lifecycle.viewModelScope
import eu.sydania.lite.common.core.NavigationResolver as RootKeyResolver
import app.receipt2.AnalyticsLogger as HomeAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigManager as Navigator

class ChangeNameViewModel(
    private val sydaniaNavigator: Navigator,
    private val homeAnalytics: HomeAnalytics,
    private val errorHandler: ErrorHandler,
    private val homeApi: HomeApi,
    private val userDetailsStore: EncryptedUserDetailsStore,
    rootKeyResolver: RootKeyResolver,
) : BaseViewModel<ChangeNameViewState>(
    ChangeNameViewState(firstName = "", lastName = "", ctaEnabled = false, showProgress = false)
) {
    private val rootKeyResolver: RootKeyResolver = rootKeyResolver
    /**
     * Public and mutable so ChangeNameAction can clear showProgress from outside; buildFlow hands
     * out only a read-only view of it.
     */
    val mutableState = MutableStateFlow(initialState)
    override fun buildFlow(): Flow<ChangeNameViewState>
        = mutableState.asStateFlow()

    fun onAction(action: ChangeNameUiAction) {
        when (action) {
            ChangeNameUiAction.Submit -> {
                homeAnalytics.tracker.logEvent("change_name_click_cta")
                // Both names are read and trimmed before the coroutine starts, so later edits do
                // not change what is sent; for example " Al " is sent as "Al".
                val firstName = currentState().firstName.trim().toString()
                val lastName = currentState().lastName.trim().toString()
                mutableState.update { it.copy(showProgress = true) }
                viewModelScope.launch {
                    errorHandler.handle(ConnectionOptions.ChangeNameError) {
                        // Inside this block, if an earlier call throws, the later steps, including
                        // saving and navigating, do not run.
                        val changedName = homeApi.changeUserName(
                            firstName = firstName,
                            lastName = lastName
                        )
                        userDetailsStore.saveUserData(changedName)
                        sydaniaNavigator.handleRequest(
                            rootKeyResolver.resolveStartDestination(null),
                        )
                        mutableState.update { it.copy(showProgress = false) }
                    }.withOnError {
                        mutableState.update { it.copy(showProgress = false) }
                    }.execute()
                }
            }
            is FirstNameTextChanged -> mutableState.update {
                it.copy(
                    firstName = action.newFirstName,
                    ctaEnabled = isValidName(action.newFirstName, currentState().lastName)
                )
            }
            is LastNameTextChanged -> mutableState.update {
                it.copy(
                    lastName = action.newLastName,
                    ctaEnabled = isValidName(currentState().firstName, action.newLastName)
                )
            }
        }
    }

    companion object {
        /**
         * Lengths are counted before trimming: "Jo" and "Li" pass, while "J" with "Lee" fails
         * because the first name has only one character.
         */
        fun isValidName(firstName: String, lastName: String): Boolean {
            return firstName.length >= 2 &&
                lastName.length >= 2
        }
    }
}
