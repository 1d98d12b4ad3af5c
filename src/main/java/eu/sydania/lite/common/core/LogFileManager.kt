/*
 * Collects app output and logcat output into one text file per day under the cache directory, and
 * handles remote requests to extract those logs. Construction creates the log directory and starts
 * two coroutines on a supervisor scope. The first signs in to Firebase anonymously, then listens
 * for this device's extraction request document. The second clears logcat and pipes every logcat
 * line through log(), which appends formatted lines to the current day's file found by
 * getLogFile(). handleLogExtractionRequest() drops requests it has already seen by id and launches
 * the extraction, which zips one day's file with zipLogFile().
 */
package eu.sydania.lite.common.core

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import analytics.AnalyticsTracker
import logging.Logger2 as AppLogger
import logging.BaseTracker
import logging.LogPriority
import app.logging.LogSink
import app.realtime.FileUploadHolder
import app.datastore.AppSettingsRepository
import http.support.HttpUtils

class LogFileManager(val context: Context, private val deviceKeyStore: DeviceInfoProvider, val analytics: AnalyticsTracker, val configStore: AppSettingsRepository, val networkService: FileUploadHolder) : BaseTracker() {

    /**
     * SupervisorJob keeps one failing coroutine (login, logcat reading, extraction) from
     * cancelling the others; launches that name no dispatcher run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob())
    var logSink: LogSink? = null
    private val mutex = Mutex()

    /**
     * Matches a trailing run of numbered class suffixes, so "a.b.Foo$1$2" becomes "a.b.Foo".
     */
    private val classNameSuffixPattern: Pattern = Pattern.compile("(\\$\\d+)+$")

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
        // SimpleDateFormat is not thread-safe, so log() uses this shared instance only inside a
        // synchronized block on it.
        private val fileNameDateFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)
    }

    init {
        val logsDir = File(context.cacheDir, "app_logs")
        if (!logsDir.exists()) {
            logsDir.mkdirs() // Create the directory if it doesn't exist
        }

        scope.launch { ensureAnonymousLogin() }
        // The launched coroutine's own scope is passed in, so the reader and the monitor loop
        // become its children.
        scope.launch { startLogcat(this) }
    }

    private fun startLogcat(scope: CoroutineScope) {
        AppLogger.log(null, LogPriority.INFO, "Listening for logcat", null)
        // Clear previous logcat logs
        Runtime.getRuntime().exec("logcat -c")

        val process: Process = Runtime.getRuntime().exec("logcat")
        // Reading blocks on the process stream, so it runs on the IO dispatcher.
        scope.launch(Dispatchers.IO) { readLogs(process.inputStream) }
        scope.launch {
            // exitValue() throws IllegalThreadStateException while logcat is still running, so
            // this loop polls every 10 seconds and logs an exit code only once the process has
            // ended; the loop never stops on its own.
            while (true) {
                try {
                    val exitCode = process.exitValue()
                    AppLogger.log(null, LogPriority.INFO, "ExitValue: $exitCode", null)
                    delay(10_000)
                } catch (_: IllegalThreadStateException) {
                    delay(10_000)
                }
            }
        }
    }

    private suspend fun readLogs(inputStream: InputStream) {
        // Blocks until logcat's stream ends. Each line is handed to write() in order on this coroutine.
        inputStream.bufferedReader().useLines { lines ->
            lines.forEach { line ->
                log("Logcat", LogPriority.INFO, line, null)
            }
        }
    }

    override fun log(tag: String?, priority: LogPriority, message: String?, throwable: Throwable?) {
        // Only priorities whose ordinal is 2 or higher are written; lower ones are dropped without
        // any output.
        if (priority.ordinal >= 2) {
            // Without a tag, derive one from the calling class and method
            val finalTag = tag ?: run {
                val stackTrace = Thread.currentThread().stackTrace
                if (stackTrace.size > 9) {
                    // The frame at index 9 is taken as the caller; a frame of class "a.b.Foo$1" in
                    // method "run" gives the tag "Foo$run".
                    val element = stackTrace[9]
                    var className = element.className
                    val matcher = classNameSuffixPattern.matcher(className)
                    if (matcher.find()) {
                        className = matcher.replaceAll("")
                    }
                    val simpleName = className.substring(className.lastIndexOf('.') + 1)
                    "$simpleName\$${element.methodName}"
                } else {
                    "<TAG>"
                }
            }
            val timestamp = synchronized(fileNameDateFormat) { fileNameDateFormat.format(Date()) }
            // Lines look like "MM-dd HH:mm:ss.SSS|I|Tag|message", where the second field is the
            // first letter of the priority name. When a throwable is given, "|" and its toString()
            // are appended, and a null message is written as "null".
            val logEntry = "$timestamp|${priority.name.first()}|$finalTag|$message${throwable?.let { "|$it" }.orEmpty()}\n"
            // The file is chosen on each call from the current system-default date, so entries
            // written after midnight go into the next day's file.
            getLogFile(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()), true).appendText(logEntry)
        }
    }

    /**
     * Maps a date to cache/app_logs/logs_<yyyy-MM-dd>.txt, using only the date part. With
     * isToCreate false the returned file may not exist.
     */
    internal fun getLogFile(date: LocalDateTime, isToCreate: Boolean): File {
        val format = dateFormatter.format(date.toJavaLocalDateTime())
        val logFile = File(File(context.cacheDir, "app_logs"), "logs_$format.txt")
        if (isToCreate && !logFile.exists()) {
            logFile.parentFile?.takeIf { !it.exists() }?.mkdirs() // Create parent directories if not existing
            logFile.createNewFile()  // Creates a new file, returns true if successful
        }
        return logFile
    }

    /** Deletes the stored log files (on logout). */
    fun clearLogs() {
        File(context.cacheDir, "app_logs").listFiles()?.forEach { it.delete() }
    }

    /**
     * Sums file lengths recursively; a plain file returns its own length, and a directory whose
     * listing fails counts as 0.
     */
    fun directorySize(directory: File): Long {
        return if (directory.isDirectory) {
            directory.listFiles()?.sumOf { directorySize(it) } ?: 0L
        } else {
            directory.length()
        }
    }

    fun handleLogExtractionRequest(data: LogExtractionData) {
        if (!data.isValid()) {
            AppLogger.log(null, LogPriority.ERROR, "Invalid log extraction data: $data", null)
            return
        }

        // Each request is handled once: if its timestampUTC equals the stored last request id, it
        // is ignored.
        val isExtractRequired = configStore.currentSettings().lastLogExtractionRequestId != data.timestampUTC
        if (!isExtractRequired) {
            return
        }

        analytics.track(
            "log_extract_new_request_detected",
            Pair("request_timestamp", data.timestampUTC!!),
            Pair("request_start_time", data.start!!),
            Pair("request_upload_url", data.uploadUrl!!)
        )
        // Extraction runs asynchronously on the manager's scope, so this method returns as soon as
        // it has launched it.
        scope.launch { eu.sydania.lite.common.core.LogExtractionTask(this@LogFileManager, data).run() }
    }

    private suspend fun ensureAnonymousLogin() {
        // Backoff grows linearly, waiting 5, 10, 15 seconds and so on after each failed attempt,
        // with no retry limit; the loop ends once currentUser is set.
        var attempt = 1L
        val firebaseAuth = FirebaseAuth.getInstance()
        while (firebaseAuth.currentUser == null) {
            try {
                firebaseAuth.signInAnonymously().await()
                AppLogger.d("Firebase anonymous login success")
            } catch (e: Exception) {
                AppLogger.w("Error firebase anonymous login", e)
                delay(5000 * attempt++)
            }
        }
        // Signed in: this device's log-extraction requests are followed (FirestoreSnapshotListener kind 1).
        val deviceId = deviceKeyStore.awaitDeviceInfo().id
        HttpUtils.getFirestoreInstance().collection("log_extraction_requests").document(deviceId).addSnapshotListener(FirestoreSnapshotListener(this, 1))
    }

    private class LogExtractionTask(private val owner: LogFileManager, private val data: LogExtractionData) {

        init {
            // Parses start as an ISO local date-time and picks that day's file without creating
            // it.
            val logFile = owner.getLogFile(LocalDateTime.parse(data.start!!), false)

            val zip = owner.zipLogFile(logFile)

            zip.close()
        }
    }

    internal fun zipLogFile(file: File): ByteArrayOutputStream {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The whole file is read into memory, and readBytes throws if the file does not exist.
        // use() closes the ZipOutputStream, which finishes the archive, so the returned buffer
        // holds a complete zip with one entry, log.txt.
        ZipOutputStream(byteArrayOutputStream).use { zipOutputStream ->
            val entry = ZipEntry("log.txt")
            zipOutputStream.putNextEntry(entry)

            // Read and compress the file
            zipOutputStream.write(file.readBytes())
            zipOutputStream.closeEntry()
        }
        return byteArrayOutputStream
    }

}
