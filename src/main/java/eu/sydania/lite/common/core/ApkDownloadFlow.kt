/*
 * Downloads an APK over HTTP into a file and reports the outcome as a cold Flow of ProgressState
 * values: Progress percentages while copying, then Success with the file path, or Error. The
 * request runs on collection, using the client held by ResourceCache, and a finished download
 * records its URL in that cache's preferences.
 */
package eu.sydania.lite.common.core

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.Logger2 as Logger
import okhttp3.Request

class ApkDownloadFlow(
    private val resourceCache: ResourceCache,
    private val downloadUrl: String,
    private val targetFile: File,
) {

    fun download(): Flow<ProgressState> = flow {
        run {
            val response =
                resourceCache.okHttpClient.newCall(
                    Request.Builder().url(downloadUrl).get().build()
                ).execute()

            // Any code other than 200, including other 2xx codes, closes the response and emits a
            // single Error without touching the target file.
            if (response.code != 200) {
                response.close()
                emit(Error())
                return@flow
            }

            var inputStream: InputStream? = null
            try {
                inputStream = response.body.byteStream()
                val buffer = ByteArray(4096)
                val contentLength = response.body.contentLength()

                FileOutputStream(targetFile).use { outputStream ->
                    var bytesCopied: Long = 0

                    emit(Progress(0))

                    while (true) {
                        val bytes = inputStream!!.read(buffer)
                        if (bytes == -1) {
                            // The URL is stored only after the stream reaches its end, just before
                            // Success.
                            resourceCache.apkDownloadPrefs.edit().putString("downloaded_apk_url", downloadUrl).apply()
                            emit(Success(targetFile.path))
                            break
                        }
                        outputStream.write(buffer, 0, bytes)
                        bytesCopied += bytes.toLong()

                        // An unknown length is reported as -1, so percentages are skipped then;
                        // 2048 of 8192 bytes gives 25.
                        if (contentLength > 0) {
                            emit(Progress((100 * bytesCopied / contentLength).toInt()))
                        }
                    }
                }
            } catch (e: IOException) {
                Logger.error("Error downloading apk", e)
                emit(Error())
            } finally {
                inputStream?.close()
            }
        }
    }.catch { e ->
        if (e !is Exception) throw e
        Logger.error("Error downloading apk", e)
        emit(Error())
    }
}
