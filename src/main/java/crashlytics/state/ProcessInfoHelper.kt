/*
 * Builds ProcessInfo records and gates Crashlytics-tagged log output. getSameUidProcesses asks the
 * ActivityManager for running processes, keeps those sharing this app's uid, and turns each into a
 * ProcessInfo through the same builder steps createProcessInfo uses. The three log helpers share
 * one tag and the isLoggable check.
 */
package crashlytics.state

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import app.log.ErrorLogger
import app.session2.ProcessInfo
import app.util.CollectionSizes
import app.util.CollectionUtils
import app.util.EmptyList

object ProcessInfoHelper {
    @JvmStatic
    fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): ProcessInfo {
        val builder = ErrorLogger(12, false)
        builder.processName = processName
        builder.pid = pid
        builder.importance = importance
        builder.isAppProcess = false
        return builder.build()
    }

    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
        val applicationInfo = context.applicationInfo
        val uid = applicationInfo.uid
        val processName = context.applicationInfo.processName
        val systemService = context.getSystemService("activity")
        val activityManager = systemService as? ActivityManager
        val runningAppProcesses = activityManager?.runningAppProcesses
        // With no ActivityManager or no process list, the list is empty and the method returns an
        // empty result.
        val runningAppProcesses2 = CollectionUtils.toArrayList(runningAppProcesses ?: EmptyList.INSTANCE)
        val arrayList = ArrayList<Any?>()
        val iterator = runningAppProcesses2.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if ((next as ActivityManager.RunningAppProcessInfo).uid == uid) {
                arrayList.add(next)
            }
        }
        val arrayList2 = ArrayList<ProcessInfo>(CollectionSizes.sizeOrDefault(arrayList, 10))
        val iterator2 = arrayList.iterator()
        while (iterator2.hasNext()) {
            val runningAppProcessInfo = iterator2.next() as ActivityManager.RunningAppProcessInfo
            val builder = ErrorLogger(12, false)
            val infoProcessName = runningAppProcessInfo.processName
                ?: throw NullPointerException("Null processName")
            builder.processName = infoProcessName
            builder.pid = runningAppProcessInfo.pid
            builder.importance = runningAppProcessInfo.importance
            // Only a process whose name equals the application's own processName is marked as the
            // app process.
            builder.isAppProcess = runningAppProcessInfo.processName == processName
            arrayList2.add(builder.build())
        }
        return arrayList2
    }

    fun isLoggable(level: Int): Boolean {
        // INFO (4) and above always pass, while DEBUG and VERBOSE pass only when the tag is
        // enabled, so logWarning at level 5 never depends on the tag setting.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun logDebug(str: String?) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null)
        }
    }

    fun logVerbose(str: String?) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null)
        }
    }

    fun logWarning(str: String?, exc: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, exc)
        }
    }
}
