package eu.sydania.lite.common.core

import androidx.test.core.app.ApplicationProvider
import app.bootstrap.ServiceContainer2
import eu.sydania.lite.SydaniaApplication
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.AnalyticsStub
import stubs.backend.BackendStub
import stubs.backend.issueTokens
import stubs.backend.str

/**
 * The started app's outside world for the tests of its jobs, as RunApp sets it up: the backend and Mixpanel
 * stand-ins, started once (on first use, before the first Application is built), with the app's settings pointed at them.
 */
object StartedApp {
    val backend: BackendStub by lazy { BackendStub.start() }
    val analytics: AnalyticsStub by lazy { AnalyticsStub.start() }

    /** Points the app's settings at the stand-ins (tests of single parts point them elsewhere): @BeforeClass. */
    fun start() {
        System.setProperty("sydania.endpoint", backend.baseUrl)
        System.setProperty("sydania.gateway", backend.wsUrl)
        System.setProperty("sydania.storage", backend.baseUrl)
        System.setProperty("mixpanel.serverUrl", analytics.serverUrl)
    }

    val app: SydaniaApplication get() = ApplicationProvider.getApplicationContext()
    val container: ServiceContainer2 get() = app.serviceLocator

    /** A validated internet connection comes up (WorkManager's network constraint follows the system's callbacks). */
    fun networkConnected() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
    }

    /** Stores the tokens of a signed-in owner, as the log-in does. */
    fun signIn(userId: String = "user-owner") = runBlocking {
        val tokens = synchronized(backend) { backend.issueTokens(backend.users.getValue(userId)) }
        container.authTokenStore.saveAuthTokens(tokens.str("idToken")!!, tokens.str("refreshToken")!!, true, false)
    }
}
