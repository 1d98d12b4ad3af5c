/*
 * Builds a RemoteApiClient by hand, with an AuthConfig wired to the stub, using a bearer token the
 * stub issued for a chosen user. The first test renames the owner and submits a shift, then reads
 * both back. The second expects a 403 ApiException when staff asks about another business's shift.
 * Each test gets its own stub, closed after it.
 */
package app.realtime

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth2.ApiClient
import app.auth2.HttpClientConfigurator
import app.build.AppBuildTypeProvider
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.resources.AuthConfig
import eu.sydania.lite.common.core.DeviceInfoProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import kotlinx.coroutines.runBlocking
import network.ApiException
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import stubs.backend.issueTokens
import stubs.backend.str

/** The account and shift calls of RemoteApiClient against the backend stand-in, built as the container builds it. */
@RunWith(RobolectricTestRunner::class)
class RemoteApiClientTest {
    private val backend = BackendStub.start()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = backend.close()

    private fun client(idToken: String): RemoteApiClient {
        // Set before AppBuildTypeProvider and the clients are created.
        System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, backend.baseUrl)
        // Lenient decoding: unknown fields are skipped, and nulls or unknown enum values fall back
        // to declared defaults. Nulls are left out when encoding.
        val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; explicitNulls = false }
        val settings = AppSettingsRepository(context)
        val apiClient = ApiClient(DeviceInfoProvider(context, settings), AppBuildTypeProvider(), settings)
        val engine = OkHttp.create()
        val session = AuthConfig(0).apply {
            source = json
            store = AuthTokensRepository(context)
            provider = apiClient
            config = settings
            // The id token is what the client sends as its bearer; the refresh string is fixed
            // text.
            payload = arrayListOf(BearerTokens(idToken, "refresh"))
            pipe = KotlinxWebsocketSerializationConverter(json)
            // Built last inside apply, because HttpClientConfigurator receives this AuthConfig
            // with the fields set above.
            output = HttpClient(engine, HttpClientConfigurator(this, 0))
        }
        // The OkHttp engine is shared with the AuthConfig's HttpClient.
        return RemoteApiClient(engine, json, apiClient, settings, session)
    }

    @Test
    fun changeNameIsStoredAndShiftIsSubmitted() = runBlocking {
        val owner = backend.users.getValue("user-owner")
        val api = client(backend.issueTokens(owner).str("idToken")!!)
        api.changeUserName("Ann", "Baker")
        // Read back from the stub's user record, not from the client's reply.
        assertEquals("Ann Baker", backend.users.getValue("user-owner").name)
        val shift = api.submitShift("biz-1", "user-owner").shift
        // With an empty second argument, the history holds exactly the shift just submitted.
        val history = api.getShiftHistory("biz-1", "")
        assertEquals(listOf(shift.id), history.shifts.map { it.id })
    }

    @Test
    fun refusedCallThrows() = runBlocking {
        val staff = backend.users.getValue("user-staff")
        val api = client(backend.issueTokens(staff).str("idToken")!!)
        val failure = runCatching { api.getCurrentShift("biz-elsewhere", staff.id, "device-1") }.exceptionOrNull()
        // If another exception type is thrown, or nothing is thrown, the cast itself fails the
        // test.
        assertEquals(403, (failure as ApiException).statusCode)
    }
}
