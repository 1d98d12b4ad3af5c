package eu.sydania.lite.launch

import java.net.URL
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's route to Firebase's servers, which can't be had here: the served firebase-config and
 * firebase-installations libraries build their servers' URLs in these two methods; with the setting
 * firebase.server they reach the stand-in there (stubs/backend/RemoteConfigStub.kt) instead. The rest of
 * the libraries (the requests, tokens, fetch, activate, get*) runs as it is. AppRunner adds both.
 */
@Implements(className = "com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient", isInAndroidSdk = false)
class RemoteConfigServerHost {
    @Implementation
    fun getFetchUrl(projectNumber: String, namespace: String): String =
        "${server()}/v1/projects/$projectNumber/namespaces/$namespace:fetch"
}

@Implements(className = "com.google.firebase.installations.remote.FirebaseInstallationServiceClient", isInAndroidSdk = false)
class InstallationsServerHost {
    @Implementation
    fun getFullyQualifiedRequestUri(requestPath: String): URL = URL("${server()}/v1/$requestPath")
}

private fun server() = System.getProperty("firebase.server") ?: error("no Firebase stand-in running (setting firebase.server)")
