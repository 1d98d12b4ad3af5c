package app.build

import app.auth2.RemotePathDefaults
import eu.sydania.lite.common.core.Environment2
import eu.sydania.lite.common.core.EnvironmentType
import android.net.Uri
import app.strings.StringsProvider
import eu.sydania.lite.common.core.AvailableFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The environment this build runs against and the backend base URL that follows from it. A run
 * points the app at another backend (a stand-in on this machine) with the system property
 * [ENDPOINT_PROPERTY], and at another environment with [ENVIRONMENT_PROPERTY] (an EnvironmentType
 * name), its WTA websocket at another gateway with [GATEWAY_PROPERTY], and its documents at another
 * server with [STORAGE_PROPERTY]; all are read on each access.
 */
class AppBuildTypeProvider() : Environment2 {
    /** The deeplink parser's texts (the container's storeCache). */
    lateinit var stringProvider: StringsProvider

    /** The features the signed-in merchant may use (the container's rewardsManager); null until known. */
    var availableFeatures: Flow<AvailableFeatures?> = flowOf(null)

    constructor(stringProvider: StringsProvider, kind: Int) : this() {
        this.stringProvider = stringProvider
    }

    override fun getEnvironment(): EnvironmentType =
        System.getProperty(ENVIRONMENT_PROPERTY)?.let { EnvironmentType.valueOf(it) } ?: EnvironmentType.Release

    override fun getEndpoint(): String = System.getProperty(ENDPOINT_PROPERTY) ?: DEFAULT_ENDPOINT

    /** Headers this build adds to the account requests: none beyond the clients' own. */
    fun customHeaders(): RemotePathDefaults = RemotePathDefaults()

    companion object {
        /** A deeplink's callback must be a URI with a scheme for the result to be sent to. */
        @JvmStatic
        fun isValidCallback(callback: String): Boolean = Uri.parse(callback).scheme.isNullOrEmpty().not()

        const val ENDPOINT_PROPERTY = "sydania.endpoint"
        const val ENVIRONMENT_PROPERTY = "sydania.environment"
        /** The WTA payment gateway's websocket URL, in place of the environment's. */
        const val GATEWAY_PROPERTY = "sydania.gateway"
        /** The server of the app's documents (the PDF screen's files), in place of Firebase Storage's. */
        const val STORAGE_PROPERTY = "sydania.storage"
        private const val DEFAULT_ENDPOINT = "https://api.payments.example/"
    }
}
