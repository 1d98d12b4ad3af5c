package eu.sydania.lite.common.core

import analytics.AnalyticsTracker
import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.RemoteAuthService
import app.auth2.ApiClient
import app.auth2.HttpClientConfigurator
import app.build.AppBuildTypeProvider
import app.config.RemoteConfigManager
import app.config.RemoteConfigStore
import app.database.CatalogDatabase
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.datastore.UserRepository
import app.realtime.RemoteApiClient
import app.resources.AuthConfig
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.google.firebase.FirebaseApp
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** Signing in with the mailed code, as the login screen hands it to the use case, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginUseCaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendStub.start().also { System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, it.baseUrl) }
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; explicitNulls = false }
    private val settings = run {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        FirebaseApp.initializeApp(context)
        AppSettingsRepository(context)
    }
    private val apiClient = ApiClient(DeviceInfoProvider(context, settings), AppBuildTypeProvider(), settings)
    private val tokens = AuthTokensRepository(context)
    private val authService = RemoteAuthService(OkHttp.create(), json, apiClient, settings, AppBuildTypeProvider())
    private val users = run {
        val engine = OkHttp.create()
        val (codec, tokenStore, appSettings) = Triple(json, tokens, settings)
        val paths = apiClient
        val session = AuthConfig(0).apply {
            source = codec; store = tokenStore; provider = paths; config = appSettings; payload = arrayListOf<Any>()
            pipe = KotlinxWebsocketSerializationConverter(codec)
            output = HttpClient(engine, HttpClientConfigurator(this, 0))
        }
        val tracker = AnalyticsTracker(emptyList())
        UserRepository(
            RemoteApiClient(engine, json, apiClient, settings, session), emptyList<Any>(), tokens, object : AppSettings {}, tracker,
            CoreStateHolder(RemoteConfigManager(RemoteConfigStore(), AppForegroundTracker()), tracker),
            CatalogDatabase(AndroidSqliteDriver(CatalogDatabase.Schema, context, "login_test.db")), DeviceInfoProvider(context, settings), context,
        )
    }
    private val login = LoginUseCase(tokens, users, authService)

    @After
    fun stop() {
        backend.close()
        System.clearProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY)
    }

    @Test
    fun theMailedCodeSignsInAndStoresTokensAndTheBusiness() = runBlocking {
        val email = "owner@example.com"
        val session = authService.signIn(email, "Owner-pass-1").session
        val result = login.authenticate(OtpLoginRequest(session, backend.lastCode(email)!!, email))

        assertTrue(result is AuthSuccess)
        assertTrue(tokens.getAuthTokens().loggedIn)
        assertEquals("biz-1", users.userDataStore.data.first().businessId)
    }

    @Test
    fun aWrongCodeAsksAgainWithTheRenewedSession() = runBlocking {
        val email = "staff@example.com"
        val session = authService.signIn(email, "Staff-pass-1").session
        val wrong = "000000".takeIf { it != backend.lastCode(email) } ?: "111111"
        val result = login.authenticate(OtpLoginRequest(session, wrong, email))

        assertTrue(result is IncorrectOtp && result.newSession != session)
    }
}
