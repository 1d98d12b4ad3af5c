/*
 * Holds the error screen's state and decides what its single button does. The factory builds it
 * from the key's error type and code and pulls the navigator and app restarter from Koin. The
 * state flow it exposes starts from those two values, and nothing in this class changes it.
 */
package errorscreen

import eu.sydania.lite.common.core.AppRestarter

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.flow.actions.navigateToSignup
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import app.state.ViewState
import ui.error.ErrorViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

class ErrorViewModel(
    internal val errorType: ClientInfo,
    sydaniaErrorCode: ConnectionOptions?,
    internal val sydaniaNavigator: RemoteConfigManager,
    private val appRestarter: AppRestarter,
) : BaseViewModel<ErrorViewState>(
    ErrorViewState(errorType, sydaniaErrorCode),
) {
    /**
     * The same initial state is also handed to the base class; buildFlow exposes this copy
     * read-only.
     */
    private val mutableState = MutableStateFlow<ErrorViewState>(ErrorViewState(errorType, sydaniaErrorCode))

    override fun buildFlow(): Flow<ErrorViewState> = mutableState.asStateFlow()

    /**
     * The screen's one button: an unfinished business registration goes on to the sign-up screens;
     * every other error ("Try again") starts the app afresh.
     */
    fun onActionClick() {
        // The sign-up navigation runs in the navigator's own scope, so its lifetime does not
        // follow this view model's.
        if (errorType == ClientInfo.NotFinishBusinessRegistration) {
            (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.navigateToSignup() }
        } else {
            appRestarter.restartApp()
        }
    }

    companion object {
        fun factory(errorType: ClientInfo, sydaniaErrorCode: ConnectionOptions?): ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    // Koin resolves both dependencies when the view model is created; they must be
                    // registered beforehand or get throws.
                    ErrorViewModel(
                        errorType,
                        sydaniaErrorCode,
                        KoinJavaComponent.get(RemoteConfigManager::class.java),
                        KoinJavaComponent.get(AppRestarter::class.java),
                    )
                }
            }
    }
}
