/*
 * Signs in to the backend stub through the real container, renames the user on the stub side, and
 * checks that a forced sync overwrites the stored details. The setup order matters: the stub's URL
 * goes into the endpoint property before the container is built. The startup provider and Firebase
 * are initialized first, and the stub and the property are undone after each test.
 */
package app.datastore

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.ServiceContainer2
import app.build.AppBuildTypeProvider
import com.google.firebase.FirebaseApp
import eu.sydania.lite.common.core.OtpLoginRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import stubs.backend.userByEmail

/** Getting the user: the container's user-details store syncs from account/getUser against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserRepositorySyncTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendStub.start().also { System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, it.baseUrl) }
    private val container = run {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        FirebaseApp.initializeApp(context)
        ServiceContainer2(context)
    }

    @After
    fun stop() {
        backend.close()
        System.clearProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY)
    }

    @Test
    fun aSyncStoresWhatTheServerHoldsNow() = runBlocking {
        val email = "owner@example.com"
        val session = container.profileRepository.signIn(email, "Owner-pass-1").session
        container.accountManager.authenticate(OtpLoginRequest(session, backend.lastCode(email)!!, email))
        // Changes the stub's record directly, so only a fresh fetch can bring the new name into
        // the store.
        backend.userByEmail(email)!!.name = "Renamed Owner"

        // Sign-in has just stored this user, and force = true is passed here. The assertion then
        // shows the server's new name replacing the stored one.
        container.userDetailsStore.syncUserData(force = true)
        val stored = container.userDetailsStore.userDataStore.data.first()
        // biz-1 is the business of the stub's account for this email, checked together with the
        // name as a single pair.
        assertEquals("Renamed Owner" to "biz-1", stored.userName to stored.businessId)
    }
}
