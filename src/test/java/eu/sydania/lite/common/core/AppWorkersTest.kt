package eu.sydania.lite.common.core

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.bootstrap.CrashReportHandler
import app.dorvatia.PaymentUpdateSender
import com.google.firebase.firestore.FirebaseFirestore
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.StartedApp.app
import eu.sydania.lite.common.core.StartedApp.backend
import eu.sydania.lite.common.core.StartedApp.container
import eu.sydania.lite.common.domain.InternalTransactionResult
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaAbortedTransactionData
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.JsonObject
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import stubs.backend.WtaPayment
import stubs.backend.str
import java.io.File
import java.util.concurrent.TimeUnit

/** The workers as the started app enqueues them, run by the app's WorkManager. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class AppWorkersTest {
    companion object {
        @JvmStatic @BeforeClass
        fun hosts() = StartedApp.start()
    }

    private val workManager get() = WorkManager.getInstance(app)

    /** Waits for the work to finish, the main looper running meanwhile (WorkManager posts its state changes there). */
    private fun awaitWork(name: String, info: () -> WorkInfo = { workManager.getWorkInfosForUniqueWork(name).get().single() }): WorkInfo.State {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = info().state
            if (state.isFinished || System.currentTimeMillis() > end) return state
            Thread.sleep(50)
        }
    }

    /** Runs a worker of the class that the app schedules daily, as WorkManager runs it. */
    private fun runOnce(worker: Class<out androidx.work.ListenableWorker>): WorkInfo.State {
        workManager.enqueueUniqueWork("test_${worker.simpleName}", androidx.work.ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(worker))
        return awaitWork("test_${worker.simpleName}")
    }

    private fun result(reference: String) = InternalTransactionResult(
        businessId = "biz-1", userId = "user-owner", flow = "regular", referenceId = reference, status = "1",
        isDuplicate = false, responseCode = "00", authorizationCode = "A1B2C3", acquirerTransactionId = "acq-1",
        processorName = "yazara", internalSessionId = "session-1", transactionType = "sale", cardNumber = "**** 4242",
        cardType = "VISA", amount = 1250, tip = 0, discount = 0, deviceLocalTime = "2026-12-16T20:00:00",
        description = null, originalTransactionId = null, paymentSessionId = null, partnerData = null, tags = null, totalVat = 0.0
    )

    @Test
    fun dailyWorkersPruneTransactionIdsOlderThan30Days() {
        for (name in listOf("delete_old_confirmed_transactions", "delete_old_transactions", "log_files_maintenance")) {
            assertFalse(workManager.getWorkInfosForUniqueWork(name).get().single().state.isFinished)
        }
        val day = TimeUnit.DAYS.toMillis(1)
        val queries = container.merchantDatabase.confirmedTransactionQueries
        queries.saveId("old", System.currentTimeMillis() - 31 * day)
        queries.saveId("new", System.currentTimeMillis() - day)
        val unconfirmed = container.merchantDatabase.unconfirmedTransactionQueries.driver
        unconfirmed.execute(null, "INSERT INTO unconfirmedTransaction(id, timestamp) VALUES (?, ?)", 2) {
            bindString(0, "old"); bindLong(1, System.currentTimeMillis() - 31 * day)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, runOnce(DeleteOldConfirmedTransactionWorker::class.java))
        assertEquals(WorkInfo.State.SUCCEEDED, runOnce(DeleteOldUnconfirmedTransactionWorker::class.java))
        assertEquals(null, queries.findByTransactionId("old").executeAsOneOrNull())
        assertEquals("new", queries.findByTransactionId("new").executeAsOne().id)
        assertFalse(unconfirmed.executeQuery(null, "SELECT id FROM unconfirmedTransaction", { c -> c.next() }, 0).value)
    }

    @Test
    fun logMaintenanceDeletesTheOldestLogsOverTheLimit() {
        // The host's data partition reports no size, so every log is over the 5% limit.
        val old = File(File(app.cacheDir, "app_logs"), "logs_2020-01-01.txt").apply { writeText("old"); setLastModified(1_000) }
        assertEquals(WorkInfo.State.SUCCEEDED, runOnce(LogFilesMaintenanceWorker::class.java))
        assertFalse(old.exists())
    }

    @Test
    fun aTransactionResultIsSyncedToTheBackend() {
        StartedApp.signIn()
        StartedApp.networkConnected()
        container.deepLinkHandler.scheduleTransactionSync(result("trx-sync-1"))
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("send_transaction_result_trx-sync-1"))
        assertEquals("1", synchronized(backend) { backend.txns.getValue("trx-sync-1").str("status") })
    }

    @Test
    fun aResultTheBackendNeverTookIsKeptInFirestore() = runBlocking {
        // The sync worker's store once its retries are spent (container.authRepository).
        assertTrue(container.authRepository.upsertUnsyncedTransaction(result("trx-unsynced-1")))
        val stored = FirebaseFirestore.getInstance().collection("unsynced_transaction_data").document("trx-unsynced-1").get().await()
        assertEquals(1250L, (stored.data!!["amount"] as Number).toLong())
    }

    @Test
    fun aCrashSendsTheDaysLogToTheUploadUrl() {
        StartedApp.signIn()
        StartedApp.networkConnected()
        // A 4 GB data partition: the log maintenance worker (enqueued at start) keeps the day's log under its 5 % cap.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        // The device's zone: the day's log file is named by local date, and the extraction looks it up by CET date.
        val zone = java.util.TimeZone.getDefault().also { java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("CET")) }
        Logger2.i("before the crash")
        CrashReportHandler(app, null).uncaughtException(Thread.currentThread(), IllegalStateException("crash"))
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("") { workManager.getWorkInfosByTag(SendLogFileWorker::class.java.name).get().single() })
        val uploaded = backend.waitFor(120_000) { shadowOf(Looper.getMainLooper()).idle(); files.entries.find { it.key.endsWith(".zip") }?.value?.second }
        assertTrue(uploaded.size > 20)
        java.util.TimeZone.setDefault(zone)
    }

    @Test
    fun aPaymentUpdateWithoutTheSocketGoesThroughTheWorker() {
        StartedApp.signIn()
        StartedApp.networkConnected()
        synchronized(backend) { backend.payments["pay-1"] = WtaPayment("pay-1", "biz-1", JsonObject(emptyMap())) }
        val update = WtaSocketOutgoingMessage.UpdateAbortedPayment(WtaAbortedTransactionData("pay-1", internalSessionId = "session-2"))
        runBlocking { PaymentUpdateSender(container.cartStateService, update).run() }
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("update_payment_request_pay-1"))
        assertEquals("aborted", backend.paymentStatus("pay-1"))
    }

    @Test
    fun aSignatureIsUploadedAndItsFileDeleted() {
        // Nothing in the app captures a signature yet (see the issue): the worker is enqueued as its input keys say.
        StartedApp.signIn()
        StartedApp.networkConnected()
        val svg = File(app.cacheDir, "signature.svg").apply { writeText("<svg/>") }
        val input = androidx.work.workDataOf(SendPaymentSignatureWorker.KEY_FILE_PATH to svg.path, SendPaymentSignatureWorker.KEY_REFERENCE_ID to "trx-1001")
        workManager.enqueueUniqueWork("test_signature", androidx.work.ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(SendPaymentSignatureWorker::class.java).setInputData(input).build())
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("test_signature"))
        assertFalse(svg.exists())
        assertEquals("<svg/>", synchronized(backend) { backend.files.entries.single { it.key.endsWith(".svg") }.value.second.decodeToString() })
    }
}
