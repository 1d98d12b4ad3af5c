/*
 * Resolves one identity for this device in the background and publishes it through a state flow,
 * and runs a one-time root check while the object is built. isRooted is declared before the init
 * block, so checkRooted runs its shell commands on the constructing thread before resolution
 * starts. The launched coroutine calls resolveDeviceInfo and emits the result into deviceInfoFlow.
 * That result comes from a Sunmi serial, then the Android ID, then a stored or newly generated
 * UUID. getDeviceInfo and getDeviceId read the current value without waiting, while
 * awaitDeviceInfo suspends until a non-null value arrives.
 */
package eu.sydania.lite.common.core

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.RootBeerNative
import com.scottyab.rootbeer.util.QLog
import app.datastore.AppSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2 as Logger
import app.model.DeviceInformation
import app.model.DeviceType2
import rootcheck.RootPaths
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

class DeviceInfoProvider(
    val context: Context,
    val deviceSettings: AppSettingsRepository,
) {
    /**
     * SupervisorJob keeps a failing child, such as the id-saving launch, from cancelling this
     * scope and its other children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Lazy, so the service connector is built only on a Sunmi device whose serial could not be
     * read from system properties.
     */
    private val sunmiServiceLazy = lazy { SunmiServiceConnector(context) }
    private val isSunmiDeviceLazy = lazy { Build.MANUFACTURER.equals("SUNMI", ignoreCase = true) }

    // Use StateFlow to hold the result
    val deviceInfoFlow = MutableStateFlow<DeviceInformation?>(null)

    // Computed once at construction. isRooted is immutable at runtime so no flow needed.
    val isRooted: Boolean = checkRooted()

    // Compute off the main thread
    init {
        // invokeOnCompletion prints a trace only when the job failed or was cancelled. In that
        // case nothing is emitted, the flow stays null and awaitDeviceInfo keeps suspending.
        scope.launch { resolveDeviceInfo().also { deviceInfoFlow.emit(it) } }
            .invokeOnCompletion { cause -> cause?.printStackTrace() }
    }

    /**
     * Dashes are stripped and the rest must all be '0', so "0000-0000" is true and "00a0" is
     * false.
     */
    fun isZeroUuid(uuid: String): Boolean {
        return uuid.replace("-", "").all { it == '0' }
    }

    /**
     * Returns true as soon as RootBeer finds root-management apps, dangerous apps or a su binary.
     * Otherwise it runs a chain of further checks, and each one runs only while no earlier check
     * has flagged root.
     */
    private fun checkRooted(): Boolean {
        val deviceSecurityChecks = RootBeer(context)
        if (deviceSecurityChecks.detectRootManagementApps(RootPaths.rootAppPackages)) {
            return true
        }
        val dangerousApps = mutableListOf<String>().apply {
            addAll(RootPaths.dangerousAppPackages)
        }
        if (!deviceSecurityChecks.detectPotentiallyDangerousApps(dangerousApps.toTypedArray()) && !deviceSecurityChecks.checkForBinary(
                "su"
            )
        ) {
            var isDeviceRooted = false
            // Each key maps to the value that marks a debuggable or insecure build.
            val criticalProperties: MutableMap<String, String> = HashMap()
            criticalProperties["ro.debuggable"] = "1"
            criticalProperties["ro.secure"] = "0"
            val lines: List<String>? = try {
                val process = Runtime.getRuntime().exec("getprop")
                val inputStream = process.inputStream
                try {
                    inputStream?.let {
                        // The "\\A" delimiter makes next() return the whole output as one token,
                        // and empty output throws NoSuchElementException. That exception is caught
                        // below and yields null, which skips this check.
                        Scanner(it).use { scanner -> scanner.useDelimiter("\\A").next().split("\n").dropLastWhile { line -> line.isEmpty() } }
                    }
                } finally {
                    // The process is destroyed in finally, so it ends even when reading throws.
                    process.destroy()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                null
            }
            if (lines != null) {
                for (line in lines) {
                    for (key in criticalProperties.keys) {
                        // getprop prints lines such as "[ro.secure]: [0]", so a line matches when
                        // it holds both the key and the bracketed value.
                        if (line.contains(key) && line.contains("[" + criticalProperties[key] + "]")) {
                            QLog.v("$key = [${criticalProperties[key]}] detected!")
                            isDeviceRooted = true
                        }
                    }
                }
            }
            if (!isDeviceRooted) {
                val lines2: List<String>? = try {
                    val process = Runtime.getRuntime().exec("mount")
                    val inputStream = process.inputStream
                    try {
                        inputStream?.let {
                            Scanner(it).use { scanner -> scanner.useDelimiter("\\A").next().split("\n").dropLastWhile { line -> line.isEmpty() } }
                        }
                    } finally {
                        process.destroy()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                    null
                }
                if (lines2 != null) {
                    for (line in lines2) {
                        // The line is split on single spaces. Lines with fewer than six fields are
                        // logged and skipped.
                        val args: Array<String> =
                            line.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        if (args.size < 6) {
                            QLog.e("Error formatting mount line: $line")
                            continue
                        }
                        // For a line like "/dev/block on /system type ext4 (rw,relatime)", args[2]
                        // is "/system" and args[5] is "(rw,relatime)". Stripping the parentheses
                        // and splitting on commas gives ["rw","relatime"], so root is flagged if
                        // "/system" is one of the read-only paths.
                        val mountPoint = args[2]
                        val mountOptions = args[5]
                        for (pathToCheck in RootPaths.readOnlyPaths) {
                            if (mountPoint.equals(pathToCheck, ignoreCase = true)) {
                                val splitMount = mountOptions.replace("(", "").replace(")", "")
                                    .split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                for (pathToCheckPerm in splitMount) {
                                    if (pathToCheckPerm.equals("rw", ignoreCase = true)) {
                                        QLog.v("$pathToCheck path is mounted with rw permissions! $line")
                                        isDeviceRooted = true
                                        // The break leaves only the options loop, and the
                                        // remaining read-only paths are still compared against
                                        // this line.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (!isDeviceRooted && !Build.TAGS.isNullOrEmpty() && Build.TAGS.contains("test-keys")) {
                isDeviceRooted = true
            }
            if (!isDeviceRooted) {
                var su: Process? = null
                isDeviceRooted = try {
                    // Any output line from `which su` means su is on the PATH. Any Throwable,
                    // including a missing `which`, counts as not rooted.
                    su = Runtime.getRuntime().exec(arrayOf("which", "su"))
                    BufferedReader(InputStreamReader(su.inputStream)).readLine() != null
                } catch (t: Throwable) {
                    false
                } finally {
                    su?.destroy()
                }
            }
            if (!isDeviceRooted) {
                if (!RootBeerNative().wasNativeLibraryLoaded()) {
                    QLog.e("We could not load the native library to test for root")
                } else {
                    val paths = RootPaths.binaryPaths()
                    // "su" is appended to each path without adding a separator.
                    val pathsToCheck = Array(paths.size) { i -> paths[i] + "su" }
                    val rootBeer = RootBeerNative()
                    isDeviceRooted = try {
                        rootBeer.setLogDebugMessages(true)
                        // A positive count from the native check means root. If the native call
                        // cannot link, the result is treated as not rooted.
                        rootBeer.checkForRoot(pathsToCheck) > 0
                    } catch (ignored: UnsatisfiedLinkError) {
                        false
                    }
                }
                if (!isDeviceRooted) {
                    isDeviceRooted = deviceSecurityChecks.checkForBinary("magisk")
                }
            }
            return isDeviceRooted
        }
        return true
    }

    /**
     * Sources are tried in order: the Sunmi serial, then a non-zero Android ID, then a random id.
     * Only the random id is marked idIsGenerated.
     */
    internal suspend fun resolveDeviceInfo(): DeviceInformation {
        readSunmiDeviceInfo()?.let { return it }

        val androidIdInfo = withContext(Dispatchers.Default) {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // A null, empty or all-zero Android ID is rejected, and the method falls through to
            // the random id.
            if (androidId.isNullOrEmpty() || isZeroUuid(androidId)) {
                null
            } else {
                DeviceInformation(
                    id = androidId,
                    idIsGenerated = false,
                    type = DeviceType2.Android,
                    manufacturer = Build.MANUFACTURER,
                    model = Build.MODEL,
                    version = Build.VERSION.RELEASE
                )
            }
        }
        if (androidIdInfo != null) {
            return androidIdInfo
        }

        // A stored random id is reused. If there is none, a new UUID is returned at once while it
        // is saved in a separate coroutine, without waiting for that save.
        val deviceId = deviceSettings.currentSettings().randomDeviceId.orEmpty().ifEmpty {
            UUID.randomUUID().toString().also { newId -> scope.launch { SaveTokenCoroutine(this@DeviceInfoProvider, newId).execute() } }
        }
        Logger.log(null, 3, "random device id: $deviceId", null)

        return DeviceInformation(
            id = deviceId,
            idIsGenerated = true,
            type = DeviceType2.Android,
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            version = Build.VERSION.RELEASE

        )
    }

    /** This device's id, empty until the background resolution has finished. */
    fun getDeviceId(): String = getDeviceInfo()?.id.orEmpty()

    /**
     * Every DeviceInformation built here takes Build.MODEL, so this returns the same model before
     * and after resolution.
     */
    fun getDeviceModel(): String = getDeviceInfo()?.model ?: Build.MODEL

    // Synchronous non-blocking getter
    fun getDeviceInfo(): DeviceInformation? {
        return deviceInfoFlow.value
    }

    /**
     * Returns null on non-Sunmi devices, and also when no serial is found through either system
     * properties or the service.
     */
    suspend fun readSunmiDeviceInfo(): DeviceInformation? {
        if (!isSunmiDeviceLazy.value) {
            Logger.log(null, 3, "Not a sunmi device", null)
            return null
        }

        var sn: String? = null
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
            // SystemProperties.get is static, so the class passed as receiver is ignored. A blank
            // value is treated as missing.
            val value = getMethod.invoke(systemPropertiesClass, "ro.sunmi.serial").toString().trim()
            sn = if (value.isBlank()) null else value
            Logger.log(null, 3, "#1 sunmi SN: $sn", null)
        } catch (e: Exception) {
            // Serial not readable through system properties, fall back to the Sunmi service
        }
        if (sn == null) {
            val sunmiService = sunmiServiceLazy.value
            // The service read is capped at 10 seconds. A timeout gives null info, so no serial is
            // found and resolveDeviceInfo falls back to the Android ID.
            val info = withTimeoutOrNull(10.seconds) {
                sunmiService.readDeviceInfo()
            }
            sn = info?.sn?.takeIf { !it.isBlank() }
            Logger.log(null, 3, "#2 sunmi SN: $sn", null)
        }

        return sn?.let {
            DeviceInformation(
                id = it,
                idIsGenerated = false,
                type = DeviceType2.Sunmi,
                manufacturer = "Sunmi",
                model = Build.MODEL,
                version = Build.VERSION.RELEASE
            )
        }
    }

    suspend fun awaitDeviceInfo(): DeviceInformation {
        Logger.log(null, 3, "Waiting for device info...", null)
        // first() returns at once when a value is already set; otherwise it suspends until the
        // init coroutine emits.
        val deviceInfo = deviceInfoFlow.asStateFlow().filterNotNull().first()
        Logger.log(null, 3, "Device info received: $deviceInfo", null)
        return deviceInfo
    }
}
