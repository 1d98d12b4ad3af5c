package auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import eu.sydania.lite.common.core.AnonymousAuthRepository
import kotlinx.coroutines.sync.Mutex

/**
 * Follows the payment processor that the backend sets for all devices in Firestore (global/settings)
 * on builds other than release: SettingsListenerLauncher registers the listener, and a change is
 * saved in [settingsRepository], logged through [analytics] and shown by [alertPresenter].
 * [mutex] keeps two registrations from interleaving; [state] is the registration in force.
 */
class AuthHelper {
    var settingsRepository: Any? = null
    var alertPresenter: Any? = null
    var analytics: Any? = null
    var scope: Any? = null
    var mutex: Mutex = Mutex()
    var state: ListenerRegistration? = null

    companion object {
        /** Firestore answers signed-in users only. */
        @JvmStatic
        suspend fun prepare(helper: AuthHelper) {
            AnonymousAuthRepository().signInAnonymouslyWithRetry()
        }

        @JvmStatic
        suspend fun signOut(helper: AuthHelper) = FirebaseAuth.getInstance().signOut()
    }
}
