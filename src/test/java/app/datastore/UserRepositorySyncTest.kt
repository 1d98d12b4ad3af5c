package app.datastore

import analytics.AnalyticsEvent
import analytics.AnalyticsListener
import analytics.AnalyticsTracker
import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.RemoteAuthService
import app.auth2.ApiClient
import app.auth2.HttpClientConfigurator
import app.build.AppBuildTypeProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.config.RemoteConfigManager
import app.config.RemoteConfigStore
import app.database.CatalogDatabase
import app.realtime.RemoteApiClient
import app.resources.AuthConfig
import com.google.firebase.FirebaseApp
import eu.sydania.lite.common.core.AppForegroundTracker
import eu.sydania.lite.common.core.AppSettings
import eu.sydania.lite.common.core.CoreStateHolder
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.data.domain.UserDetails
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The user-details store's sync as the container builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserRepositorySyncTest {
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
    private val events = ArrayList<String>()
    private val tracker = AnalyticsTracker(listOf(object : AnalyticsListener {
        override fun logEvent(event: AnalyticsEvent) { events += event.name }
        override fun setUserEmail(email: String) {}
        override fun setUserDetails(userDetails: UserDetails) {}
        override fun onLogout() {}
    }))
    private val clock = CoreStateHolder(RemoteConfigManager(RemoteConfigStore(), AppForegroundTracker()), tracker)
    private val users = run {
        val (engine, codec, paths) = Triple(OkHttp.create(), json, apiClient)
        val (tokenStore, appSettings) = tokens to settings
        val session = AuthConfig(0).apply {
            source = codec; store = tokenStore; provider = paths; config = appSettings; payload = arrayListOf<Any>()
            pipe = KotlinxWebsocketSerializationConverter(codec)
            output = HttpClient(engine, HttpClientConfigurator(this, 0))
        }
        UserRepository(
            RemoteApiClient(engine, json, apiClient, settings, session), emptyList<Any>(), tokens, object : AppSettings {}, tracker,
            clock, CatalogDatabase(AndroidSqliteDriver(CatalogDatabase.Schema, context, "sync_test.db")), DeviceInfoProvider(context, settings), context,
        )
    }

    @After
    fun stop() {
        backend.close()
        System.clearProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY)
    }

    @Test
    fun aSignedInSyncStoresTheBusiness() = runBlocking {
        val email = "owner@example.com"
        val auth = RemoteAuthService(OkHttp.create(), json, apiClient, settings, AppBuildTypeProvider())
        val signedIn = auth.submitSignInOtp(auth.signIn(email, "Owner-pass-1").session, backend.lastCode(email)!!, email).tokens!!
        tokens.saveAuthTokens(signedIn.accessToken, signedIn.refreshToken, isLoggedIn = true, shouldCheckDeviceConfiguration = false)

        users.syncUserData(force = true)
        assertEquals("sync_user_data_successful", events.last())
        assertEquals("biz-1", users.userDataStore.data.first().businessId)
    }
}
