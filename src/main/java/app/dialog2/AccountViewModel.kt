package app.dialog2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.datastore.AppSettingsRepository
import app.datastore.UserRepository
import app.home.SimpleDialogViewState
import app.state.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent

/**
 * ViewModel for the simple dialog screen.
 *
 * Its state is built from the current app settings and the user's account type.
 *
 * @param appSettingsStore Repository for accessing application settings.
 * @param userDetailsStore Repository for accessing user details.
 */

class AccountViewModel(
    private val appSettingsStore: AppSettingsRepository,
    userDetailsStore: UserRepository
) : BaseViewModel<SimpleDialogViewState>(
    SimpleDialogViewState(appSettingsStore.currentSettings().language, userDetailsStore.getUserDetails().accountType)
) {

    /**
     * Starts from the state given to the base class. Language and account type are read once, when
     * the view model is built.
     */
    private val mutableState = MutableStateFlow(initialState)
    /**
     * Read-only view, so only this class can emit new states.
     */
    override fun buildFlow(): Flow<SimpleDialogViewState> = mutableState.asStateFlow()

    /** The app settings; the dialog's texts follow their language. */
    val settingsFlow get() = appSettingsStore.settingsFlow

    companion object {
        fun viewModelFactory(): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    // Each view model made by this factory gets the app's repositories from
                    // Koin.
                    AccountViewModel(
                        KoinJavaComponent.get(AppSettingsRepository::class.java),
                        KoinJavaComponent.get(UserRepository::class.java)
                    )
                }
            }
        }
    }
}
