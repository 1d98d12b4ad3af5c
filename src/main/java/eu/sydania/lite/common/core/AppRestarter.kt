/*
 * Relaunches the app by starting its launcher activity with makeRestartActivityTask, then ends the
 * process with exit code 0. A package without a launch intent throws at the !!; restart makes the
 * same call.
 */
package eu.sydania.lite.common.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class AppRestarter(private val context: Context) {
    fun restartApp() {
        val pm: PackageManager = context.packageManager
        val mainIntent = pm.getLaunchIntentForPackage(context.packageName)!!
        val mainComponentName = mainIntent.component
        val restartIntent = Intent.makeRestartActivityTask(mainComponentName)
        context.startActivity(restartIntent)
        Runtime.getRuntime().exit(0)

    }

    fun restart() = restartApp()
}
