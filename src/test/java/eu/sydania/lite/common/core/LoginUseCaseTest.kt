/*
 * Runs the container's sign-in against a local backend stub. A correct password returns a session.
 * Sending an OTP other than the one the stub last issued for the address returns IncorrectOtp with
 * a new session. A wrong password makes signIn throw.
 */
package eu.sydania.lite.common.core

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.ServiceContainer2
import app.build.AppBuildTypeProvider
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The container's sign-in use case on a wrong code or password, against the backend stand-in (the right code: AccountScreensTest). */
@RunWith(RobolectricTestRunner::class)
class LoginUseCaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Field initializers run in order, so the stub's URL is set as the endpoint property before
     * the container below is built and reads it.
     */
    private val backend = BackendStub.start().also { System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, it.baseUrl) }
    private val container = run {
        // Runs the androidx.startup initializers through their content provider and initializes
        // Firebase before ServiceContainer2 is constructed.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        FirebaseApp.initializeApp(context)
        ServiceContainer2(context)
    }
    private val authService = container.profileRepository
    private val login = container.accountManager

    @After
    fun stop() {
        backend.close()
        // Clears the endpoint so the next test instance sets it from its own freshly started stub.
        System.clearProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY)
    }

    @Test
    fun aWrongCodeAsksAgainWithTheRenewedSessionAndAWrongPasswordFails() = runBlocking {
        val email = "staff@example.com"
        val session = authService.signIn(email, "Staff-pass-1").session
        // Uses "000000" unless that happens to be the code just issued, and "111111" otherwise, so
        // the submitted code is always wrong.
        val wrong = "000000".takeIf { it != backend.lastCode(email) } ?: "111111"
        val result = login.authenticate(OtpLoginRequest(session, wrong, email))

        // The retry must carry a session that differs from the one passed in.
        assertTrue(result is IncorrectOtp && result.newSession != session)
        assertTrue(runCatching { authService.signIn(email, "wrong") }.isFailure)
    }
}
