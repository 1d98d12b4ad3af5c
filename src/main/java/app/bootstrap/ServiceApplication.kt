/*
 * Boots the app in its main process only: it builds the service container, exposes part of it
 * through Koin, starts transaction sync, printer bindings and log sinks, migrates legacy tokens,
 * configures receipt fonts, starts a foreground job, schedules three daily WorkManager jobs and
 * installs a crash handler. The container must exist before any later step reads it. Other
 * processes return early and leave serviceLocator unset.
 */
package app.bootstrap

import activitytracker.ActivityTracker
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.logging.LogSink
import logging.Logger2
import app.receipt.ReceiptPrinter
import app.receipt.SpanFormatter
import app.receipt2.PrintAdaptersHolder
import java.util.Calendar
import eu.sydania.lite.R
import eu.sydania.lite.common.core.DeleteOldConfirmedTransactionWorker
import eu.sydania.lite.common.core.DeleteOldUnconfirmedTransactionWorker
import eu.sydania.lite.common.core.LogFilesMaintenanceWorker
import eu.sydania.lite.common.core.TransactionSyncJob
import eu.sydania.lite.common.data.domain.AuthTokens
import http.support.HttpUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

abstract class ServiceApplication : Application() {

    /**
     * Main-thread scope whose SupervisorJob keeps one failing child from cancelling the others;
     * nothing here cancels it, so it lasts as long as the process.
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set only in the main process; reading it anywhere else throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceLocator: ServiceContainer2

    override fun onCreate() {
        super.onCreate()
        val processName = getProcessName()
        val packageName = packageName
        if (processName != packageName) return
        val logFormat = Calendar.getInstance()
        Logger2.plant(LogSink())
        // Built before Koin starts and before every other step, since each of them reads from it.
        serviceLocator = ServiceContainer2(this)
        // The screens that resolve their collaborators through Koin get the container's instances.
        val locator = serviceLocator
        startKoin {
            androidContext(this@ServiceApplication)
            modules(module {
                // Each single definition yields one instance, the value read from the container on
                // first request.
                single { locator.appStateManager }
                single { locator.permissionChecker }
                single { locator.userDetailsStore }
                single { locator.checkoutSession }
                single { locator.eventEmitter }
                single { locator.deviceInfoProvider }
                single { locator.appSettingsStore }
                single { locator.cartStateService }
            })
        }
        val syncManager = serviceLocator.transactionModule.homeService
        // Runs in the sync manager's own scope, not appScope, so its lifetime follows that scope.
        syncManager.scope.launch(block = TransactionSyncJob(syncManager))
        // The cast throws ClassCastException if printAdapters is of another type.
        for (adapter in (serviceLocator.receiptDispatcher.printAdapters as PrintAdaptersHolder).adapters) {
            adapter.bindPrinterService()
        }
        // Skipped entirely when the container has no device-specific handler.
        serviceLocator.deviceSpecificHandler?.let { controller ->
            controller.analytics.track("reset_nfc_status")
            controller.setNfcReaderStatus(3)
        }
        val info = ActivityManager.MemoryInfo()
        // getMemoryInfo fills info in place with totalMem in bytes; the next check divides by
        // 1073741824 (2^30), so 2147483648 bytes gives 2.0, below 3.0, and sets
        // HttpUtils.debugEnabled to true.
        getSystemService(ActivityManager::class.java)!!.getMemoryInfo(info)

        // Flag devices with less than 3 GiB of RAM
        HttpUtils.debugEnabled = (info.totalMem / 1073741824.0) < 3.0
        // These sinks come from the container, so they can only be planted after it exists.
        Logger2.plant(serviceLocator.mixpanelAnalyticsEventHandler)
        Logger2.plant(serviceLocator.deviceAnalyticsHandler)
        Logger2.plant(serviceLocator.notificationManager)
        (serviceLocator.authTokenStore.getAuthTokens() ?: AuthTokens.getDefaultInstance()).takeIf { it == AuthTokens.getDefaultInstance() }?.let {
            // Reached only when the store holds no tokens or just the default instance; a missing
            // key in user_preferences is treated as an empty string.
            val pref = getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
            val oldIdToken = pref.getString("id_token", null) ?: ""
            val oldRefreshToken = pref.getString("refresh_token", null) ?: ""
            // True only when both old tokens are non-empty.
            val hadFullSession = oldIdToken.isNotEmpty() && oldRefreshToken.isNotEmpty()

            // runBlocking holds onCreate until SetFlagJob completes, so the legacy entries are
            // blanked only afterwards.
            runBlocking(block = SetFlagJob(this@ServiceApplication, oldIdToken, oldRefreshToken, hadFullSession))

            // Clear the legacy token entries
            pref.edit {
                // Blank values read as empty on a later start, so hadFullSession is false if this
                // branch runs again.
                putString("id_token", "")
                putString("refresh_token", "")
            }
        }
        // Sets a shared static printer; getFont returns null for a font it cannot load, and that
        // null is passed on.
        SpanFormatter.receiptPrinter = ReceiptPrinter(
            robotoBoldTypeFace = ResourcesCompat.getFont(this, R.font.angsana_new),
            robotoBoldTypeFaceItalic = ResourcesCompat.getFont(this, R.font.angsana_new_italic),
            robotoBoldTypeFaceDeco = ResourcesCompat.getFont(this, R.font.angsana_new_bold_1),
            robotoBoldTypeFaceItalicDeco = ResourcesCompat.getFont(this, R.font.angsana_new_bold_italic_1),
            robotoBoldGotham = ResourcesCompat.getFont(this, R.font.angsana_new_bold),
            size = 14
        )
        serviceLocator.eventDispatcher.track("application_started")
        appScope.launch(block = StartForegroundJob(this, this))
        // Collected in GlobalScope, so it is bound to no scope here and runs for the life of the
        // process; the cast only adapts the function type.
        serviceLocator.featureFlags.state.onEach(AppLifecycleEffect(this, null) as suspend (Any?) -> Unit).launchIn(GlobalScope)
        registerActivityLifecycleCallbacks(ActivityTracker)
        val logMaintenanceWorker =
            PeriodicWorkRequestBuilder<LogFilesMaintenanceWorker>(1, TimeUnit.DAYS).build()
        // CANCEL_AND_REENQUEUE replaces any work already queued under the same unique name on
        // every start, so each of the three names holds one daily job.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "log_files_maintenance", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, logMaintenanceWorker
        )
        val oldUserUnConfirmedTransactionWorker =
            PeriodicWorkRequestBuilder<DeleteOldUnconfirmedTransactionWorker>(1, TimeUnit.DAYS).build()
        // The unique name delete_old_transactions belongs to the unconfirmed-transaction worker.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "delete_old_transactions", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, oldUserUnConfirmedTransactionWorker
        )


        val oldConfirmedTransactionWorker =
            PeriodicWorkRequestBuilder<DeleteOldConfirmedTransactionWorker>(1, TimeUnit.DAYS).build()
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "delete_old_confirmed_transactions", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, oldConfirmedTransactionWorker
        )
        // The previous handler is read before it is replaced, since afterwards it could no longer
        // be retrieved, and is handed to CrashReportHandler.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(this, defaultHandler))

    }
}
