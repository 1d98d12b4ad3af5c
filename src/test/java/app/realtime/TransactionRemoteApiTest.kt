package app.realtime

import analytics.AnalyticsTracker
import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.RemoteAuthService
import app.auth2.ApiClient
import app.build.AppBuildTypeProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.config.RemoteConfigManager
import app.config.RemoteConfigStore
import app.database.CatalogDatabase
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.datastore.UserRepository
import app.resources.AuthConfig
import com.google.firebase.FirebaseApp
import eu.sydania.lite.common.core.AppForegroundTracker
import eu.sydania.lite.common.core.AppSettings
import eu.sydania.lite.common.core.CoreStateHolder
import eu.sydania.lite.common.core.DeviceInfoProvider
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The transaction history through TransactionRemoteApi, built as the container builds it, after an OTP sign-in. */
@RunWith(RobolectricTestRunner::class)
class TransactionRemoteApiTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendStub.start().also { System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, it.baseUrl) }
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; explicitNulls = false }
    private val settings = run {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        FirebaseApp.initializeApp(context)
        AppSettingsRepository(context)
    }
    private val device = DeviceInfoProvider(context, settings)
    private val apiClient = ApiClient(device, AppBuildTypeProvider(), settings)
    private val tokens = AuthTokensRepository(context)

    @After
    fun stop() {
        backend.close()
        System.clearProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY)
    }

    private fun users(): UserRepository {
        // AuthConfig has members of these names, so the apply block takes them from locals.
        val (codec, tokenStore, paths) = Triple(json, tokens, apiClient)
        val appSettings = settings
        val session = AuthConfig(0).apply { source = codec; store = tokenStore; provider = paths; config = appSettings; payload = arrayListOf<Any>() }
        val tracker = AnalyticsTracker(emptyList())
        return UserRepository(
            RemoteApiClient(OkHttp.create(), json, apiClient, settings, session), emptyList<Any>(), tokens, object : AppSettings {}, tracker,
            CoreStateHolder(RemoteConfigManager(RemoteConfigStore(), AppForegroundTracker()), tracker),
            CatalogDatabase(AndroidSqliteDriver(CatalogDatabase.Schema, context, "txn_test.db")), device, context,
        )
    }

    @Test
    fun signedInOwnerListsTheBusinessHistory() = runBlocking {
        val email = "owner@example.com"
        val auth = RemoteAuthService(OkHttp.create(), json, apiClient, settings, AppBuildTypeProvider())
        val session = auth.signIn(email, "Owner-pass-1").session
        val signedIn = auth.submitSignInOtp(session, backend.lastCode(email)!!, email).tokens!!
        tokens.saveAuthTokens(signedIn.accessToken, signedIn.refreshToken, isLoggedIn = true, shouldCheckDeviceConfiguration = false)

        val api = TransactionRemoteApi(OkHttp.create(), json, tokens, apiClient, users(), device, settings, AppBuildTypeProvider())
        val history = api.getBusinessTransactions("user-owner", "biz-1", null)
        assertEquals(listOf("trx-1001", "trx-1002", "trx-1003", "trx-1004"), history.transactions.map { it.id }.sorted())
        assertEquals(null, history.nextPageToken)
    }
}
