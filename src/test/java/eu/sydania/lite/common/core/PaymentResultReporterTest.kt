/*
 * Wires by hand what RemoteApiClient needs against a backend stub: an ApiClient, an AuthConfig
 * carrying the owner's bearer token, and a ktor HttpClient on OkHttp. It then marks reference
 * ref-77 as unresolved and reports a sale result with that reference. The test checks that the
 * call returns the reference, that the stub stored the transaction with its acquirer id, and that
 * ErrorHandler's datastore has isPaymentReportSent set.
 */
package eu.sydania.lite.common.core

import analytics.AnalyticsTracker
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.ErrorHandler
import app.auth2.ApiClient
import app.auth2.HttpClientConfigurator
import app.build.AppBuildTypeProvider
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.realtime.RemoteApiClient
import app.receipt2.AnalyticsLogger
import app.resources.AuthConfig
import eu.sydania.lite.common.domain.InternalTransactionResult
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import stubs.backend.issueTokens
import stubs.backend.str

/** The sync's report of a card payment result, through the container's RemoteApiClient, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentResultReporterTest {
    /**
     * A new stub starts for each test instance; stop closes it afterwards.
     */
    private val backend = BackendStub.start()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = backend.close()

    @Test
    fun reportedPaymentResultIsBookedAndMarkedSent() = runBlocking {
        // Must come before AppBuildTypeProvider and ApiClient are created, so their endpoint is
        // the stub.
        System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, backend.baseUrl)
        val owner = backend.users.getValue("user-owner")
        // Lenient parsing: unknown keys are ignored, invalid values fall back to their defaults,
        // and nulls are left out.
        val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; explicitNulls = false }
        val settings = AppSettingsRepository(context)
        val apiClient = ApiClient(DeviceInfoProvider(context, settings), AppBuildTypeProvider(), settings)
        // This single engine is shared by the AuthConfig's HttpClient and by RemoteApiClient.
        val engine = OkHttp.create()
        val session = AuthConfig(0).apply {
            source = json
            store = AuthTokensRepository(context)
            provider = apiClient
            config = settings
            // The access token is the idToken the stub issues for the owner; the refresh token is
            // only a placeholder literal.
            payload = arrayListOf(BearerTokens(backend.issueTokens(owner).str("idToken")!!, "refresh"))
            pipe = KotlinxWebsocketSerializationConverter(json)
            output = HttpClient(engine, HttpClientConfigurator(this, 0))
        }
        // The same ErrorHandler is passed into UnresolvedTransactionHandler and read at the end to
        // check the sent flag.
        val store = ErrorHandler(context)
        val unresolved = UnresolvedTransactionHandler(store, AnalyticsTracker(emptyList()))
        // Uses the same reference as the result below, so the report can match the logged
        // unresolved transaction.
        unresolved.logUnresolvedTransaction("ref-77")
        val reporter = PaymentResultReporter(
            RemoteApiClient(engine, json, apiClient, settings, session), AnalyticsLogger(AnalyticsTracker(emptyList())), unresolved
        )
        // The owner's id is used as userId, so the stub books the transaction for a known user.
        val result = InternalTransactionResult(
            businessId = "biz-1", userId = owner.id, flow = "direct", referenceId = "ref-77", status = "1", isDuplicate = false,
            responseCode = "00", authorizationCode = "A1", acquirerTransactionId = "acq-1", processorName = "yazara",
            internalSessionId = "session-1", transactionType = "sale", cardNumber = "1234", cardType = "VISA", amount = 1250L,
            tip = 0L, discount = 0L, deviceLocalTime = "2026-12-16T10:00:00+01:00", description = null, originalTransactionId = null,
            paymentSessionId = null, partnerData = null, tags = null, totalVat = 0.0,
        )
        // getOrThrow turns a failed Result into a thrown exception, so a failure shows its own
        // cause.
        assertEquals("ref-77", reporter.reportPaymentResult(result, 1).getOrThrow())
        // The stub keys stored transactions by reference id.
        assertEquals("acq-1", backend.txns.getValue("ref-77").str("acquirerTransactionId"))
        // Reads the first value the flow emits, which is the datastore's current state after the
        // report.
        assertTrue(store.dataStore.data.first().isPaymentReportSent)
    }
}
