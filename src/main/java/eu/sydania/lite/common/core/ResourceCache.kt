/*
 * Owns the HTTP clients and app-private storage used to download files once and then serve them
 * from disk. fetchCachedFile downloads through a Ktor client that retries and treats non-2xx
 * responses as errors. The lazily built OkHttp client and preferences are used by ApkDownloadFlow.
 */
package eu.sydania.lite.common.core

import android.content.Context
import android.content.SharedPreferences
import app.model.CacheCategory
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.Url
import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.copyAndClose
import java.io.File
import kotlin.time.Duration.Companion.seconds
import okhttp3.OkHttpClient
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout

class ResourceCache(
    engine: HttpClientEngine,
    val context: Context,
) : StateMarker {

    private val client: HttpClient = HttpClient(engine) {
        // With expectSuccess set, a non-2xx response throws, which sends fetchCachedFile into its
        // cleanup branch.
        expectSuccess = true

        install(HttpRequestRetry) {
            maxRetries = 3
        }

        install(HttpTimeout) {
            // 300 seconds gives 300000 ms for the whole request.
            requestTimeoutMillis = 300.seconds.inWholeMilliseconds
        }
    }

    internal val okHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    internal val apkDownloadPrefs: SharedPreferences by lazy {
        context.getSharedPreferences("apk_download_prefs", Context.MODE_PRIVATE)
    }

    suspend fun fetchCachedFile(url: String, key: String, secretKey: CacheCategory): String {
        val parsedUrl = Url(url)
        val fontsDirectory = File(context.filesDir, secretKey.directoryName())
        // mkdir creates only the last directory level and its result is ignored, so an existing
        // directory is fine.
        fontsDirectory.mkdir()

        val file = File(fontsDirectory, key)
        // Any existing file counts as cached, and its contents are not checked.
        if (file.exists()) return file.path

        try {
            file.createNewFile()
            client.get(parsedUrl).bodyAsChannel()
                .copyAndClose(file.writeChannel())

            return file.path
        } catch (e: Exception) {
            // Remove the partially written file so the next call downloads it again
            try {
                file.delete()
            } catch (_: Exception) {
            }
            throw e
        }
    }

    companion object
}
