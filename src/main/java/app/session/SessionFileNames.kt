/*
 * Derives per-process file names for session data and settings. The current process name is
 * Base64-encoded (URL-safe, no line wrapping) and embedded in both names, so each process gets its
 * own pair of files.
 */
package app.session

import android.app.Application
import android.os.Build
import android.os.Process
import android.util.Base64
import java.io.File
import processinfo.ProcessNameCache

internal object SessionFileNames {

    /**
     * On SDK 33 and up the platform call is used; otherwise Application.getProcessName, then the
     * cached /proc reading, and finally an empty string.
     */
    private val processName: String
        get() = if (Build.VERSION.SDK_INT >= 33) {
            Process.myProcessName()
        } else {
            Application.getProcessName() ?: run {
                // Fall back to the shared cache, filling it on first use
                if (ProcessNameCache.cachedProcessName == null) {
                    ProcessNameCache.cachedProcessName = readProcessNameFromProc()
                }
                ProcessNameCache.cachedProcessName ?: ""
            }
        }

    private fun readProcessNameFromProc(): String? =
        try {
            // cmdline holds NUL-separated arguments; the part before the first NUL is the name,
            // and a blank result or any read error gives null.
            File("/proc/self/cmdline").readText().substringBefore('\u0000').trim().ifEmpty { null }
        } catch (e: Exception) {
            null
        }

    val dataFileName: String
    val settingsFileName: String

    /**
     * Runs once, on first access to the object, so both names stay fixed for the life of the
     * process.
     */
    init {
        val encodedName =
            Base64.encodeToString(processName.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        dataFileName = "firebase_session_${encodedName}_data"
        settingsFileName = "firebase_session_${encodedName}_settings"
    }
}
