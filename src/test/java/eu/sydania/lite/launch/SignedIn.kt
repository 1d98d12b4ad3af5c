package eu.sydania.lite.launch

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.ServiceContainer2
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.OtpLoginRequest
import android.os.Looper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/**
 * The started app with a merchant signed in through its own login (the mailed code handed to the
 * container's login use case, as the login screens do). Tests that use it run with
 * `@RunWith(AppRunner::class) @Config(application = SydaniaApplication::class)`.
 */
object SignedIn {
    /** Started before the application, as the launcher starts it; the app's endpoint setting points at it. */
    val backend: BackendStub = BackendStub.start().also {
        System.setProperty("sydania.endpoint", it.baseUrl)
        System.setProperty("sydania.gateway", it.wsUrl)
    }

    val app: SydaniaApplication get() = ApplicationProvider.getApplicationContext()
    val container: ServiceContainer2 get() = app.serviceLocator

    /** The extras a fragment's view-model factory gets from its host. */
    val extras: CreationExtras get() = MutableCreationExtras().apply { set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, app) }

    fun signIn(email: String = "owner@example.com", password: String = "Owner-pass-1"): ServiceContainer2 = runBlocking {
        val session = container.profileRepository.signIn(email, password).session
        container.accountManager.authenticate(OtpLoginRequest(session, backend.lastCode(email)!!, email))
        // The home screen follows the user details while a merchant is signed in.
        container.userDetailsStore.userDetailsState.launchIn(app.appScope)
        until { container.userDetailsStore.userDetails.businessId.ifEmpty { null } }
        container
    }

    /** Runs the main looper (the screens' coroutines) until [value] gives non-null. */
    fun <T> until(timeoutMs: Long = 20_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
