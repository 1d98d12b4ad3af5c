package app.registration

import android.util.Patterns
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.auth.token.AuthRemoteClient
import app.flow.actions.ShowPrivacyPolicyAction
import app.flow.actions.showToastMessage
import app.forgotpassword.ComponentFactory
import app.logging.ErrorLogger
import app.onlinepayment.OnlinePaymentAnalytics
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import eu.sydania.lite.common.core.CoreControllerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registration.RegistrationEmailViewState

/**
 * The registration e-mail screen (RegistrationEmailDestination): the typed address and the terms
 * consent enable the button; submitting checks the address's status, registers it and opens the
 * mailed-code screen (submitRegistrationEmail).
 */
class NameEmailViewModel(
    internal val errorHandler: ErrorLogger,
    internal val registrationApi: AuthRemoteClient,
    internal val authenticationAnalytics: OnlinePaymentAnalytics,
    internal val sydaniaNavigator: RemoteConfigManager,
    internal val mainActivityHolder: CoreControllerImpl,
) : BaseViewModel<RegistrationEmailViewState>(
    RegistrationEmailViewState(loading = false, ctaEnabled = false, email = "", tocChecked = false, showNotInvitedPopup = null)
) {
    internal val mutableState = MutableStateFlow(initialState)

    override fun buildFlow(): Flow<RegistrationEmailViewState> = mutableState.asStateFlow()

    fun onAction(action: RegistrationEmailOption) {
        when (action) {
            is RegistrationEmailOption.EmailChanged -> mutableState.update { ready(it.copy(email = action.email)) }
            is RegistrationEmailOption.TocChecked -> mutableState.update { ready(it.copy(tocChecked = action.checked)) }
            // The navigator opens the terms and the privacy policy (DPA pages).
            RegistrationEmailOption.Toc -> (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.showToastMessage() }
            RegistrationEmailOption.Privacy -> (sydaniaNavigator.scope as CoroutineScope).launch { sydaniaNavigator.ShowPrivacyPolicyAction() }
            RegistrationEmailOption.Submit -> {
                if (!currentState.ctaEnabled) return
                mutableState.update { it.copy(loading = true) }
                viewModelScope.launch { submitRegistrationEmail() }
            }
        }
    }

    /** The button needs a well-formed address and the terms accepted. */
    private fun ready(state: RegistrationEmailViewState) =
        state.copy(ctaEnabled = state.tocChecked && Patterns.EMAIL_ADDRESS.matcher(state.email.trim()).matches())

    internal val currentState: RegistrationEmailViewState get() = mutableState.value

    companion object {
        /** The factory the screen's viewModels() asks for: the view model built from the service container. */
        val Factory: ViewModelProvider.Factory get() = ComponentFactory(1)() as ViewModelProvider.Factory
    }
}
