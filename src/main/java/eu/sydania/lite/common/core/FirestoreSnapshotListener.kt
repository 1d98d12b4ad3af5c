/*
 * Handles snapshots of a single Firestore document and acts according to listenerType, which also
 * fixes the class that target is cast to. Type 0 reads the remote payment processor for an
 * AuthHelper, saves it and may show a processor-changed dialog. Type 1 passes a log extraction
 * request to a LogFileManager. Any other value compares version limits and may launch an APK check
 * on a FirebaseAnonymousAuthManager. In every branch an error is only logged, and the snapshot, if
 * present, is still processed.
 */
package eu.sydania.lite.common.core

import app.receipt2.AnalyticsLogger
import auth.AuthHelper
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import eu.sydania.lite.common.data.domain.LocalPaymentProcessor
import eu.sydania.lite.common.data.domain.PaymentProcessor
import eu.sydania.lite.common.domain.FirebaseVersionData
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import app.datastore.AppSettingsRepository
import app.datastore.SavePaymentProcessor

class FirestoreSnapshotListener(
    private val target: Any,
    private val listenerType: Int
) : EventListener<DocumentSnapshot> {

    override fun onEvent(
        value: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {
        // A listenerType paired with a target of another class fails the cast with
        // ClassCastException.
        when(listenerType) {
            0 -> {
                val authHelper = target as AuthHelper
                if (error != null) {
                    Logger.w("Error listening to firestore $error")
                }
                if (value != null && value.exists()) {
                    val settingsRepository = authHelper.settingsRepository as AppSettingsRepository
                    // Read before the save below is launched, so it holds the processor in effect
                    // before this snapshot.
                    val currentPaymentProcessor = settingsRepository.currentSettings().paymentProcessor
                    val remotePaymentProcessorName = value.toObject(PaymentProcessorData::class.java)?.processor ?: ""
                    // Names match case-insensitively, so "softpay" selects Softpay; an absent
                    // field gives an empty name that matches nothing and falls back to Yazara.
                    val entry =
                        PaymentProcessor.entries.find { it.name.lowercase() == remotePaymentProcessorName.lowercase() }
                    val remotePaymentProcessor = if (entry == null || entry == PaymentProcessor.UNRECOGNIZED) {
                        PaymentProcessor.Yazara
                    } else {
                        entry
                    }
                    Logger.d("Remote processor: $remotePaymentProcessor")

                    val analytics = authHelper.analytics as AnalyticsLogger

                    // Saving runs asynchronously in the repository scope while the analytics event
                    // is logged at once; both happen on every snapshot, even when the processor is
                    // unchanged.
                    when(remotePaymentProcessor) {
                        PaymentProcessor.Softpay -> {
                            settingsRepository.scope.launch(
                                block = { settingsRepository.SavePaymentProcessor(PaymentProcessor.Softpay) }
                            )

                            analytics.logPaymentProcessorSwitched(PaymentProcessor.Softpay)
                        }

                        PaymentProcessor.Yazara -> {
                            settingsRepository.scope.launch(
                                block = { settingsRepository.SavePaymentProcessor(PaymentProcessor.Yazara) }
                            )

                            analytics.logPaymentProcessorSwitched(PaymentProcessor.Yazara)
                        }
                        PaymentProcessor.UNRECOGNIZED -> Logger.d("Remote processor: unrecognized")
                    }
                    val localPaymentProcessor = settingsRepository.currentSettings().localPaymentProcessor

                    // The dialog appears only when the remote choice differs and the user left the
                    // local setting on Auto. For example, current Yazara with remote Softpay shows
                    // it under Auto but not under LocalYazara, although Softpay is saved in both
                    // cases.
                    if (currentPaymentProcessor != remotePaymentProcessor && localPaymentProcessor == LocalPaymentProcessor.Auto) {
                        val alertPresenter = authHelper.alertPresenter as AlertPresenter
                        alertPresenter.showProcessorChangedDialog()
                    }
                }
            }

            1 -> {
                val fileLoggingTree = target as LogFileManager
                if (error != null) {
                    Logger.e("Error listening to firestore", error)
                }
                if (value != null && value.exists()) {
                    // Mapping failures are caught here, so a malformed request is logged without
                    // reaching the log manager.
                    try {
                        val data = value.toObject(LogExtractionData::class.java)
                        if (data != null) {
                            fileLoggingTree.handleLogExtractionRequest(data)
                        }
                    } catch (e: Exception) {
                        Logger.e("Error with log extraction request", e)
                    }
                }
            }

            else -> {
                val anonymousAuthManager = target as FirebaseAnonymousAuthManager
                if (error != null) {
                    Logger.w("Error listening to firestore $error")
                }
                if (value != null && value.exists()) {
                    val data = value.toObject(FirebaseVersionData::class.java)
                    Logger.d("Version data: $data")
                    // Missing data gives 0 limits and no bad versions, so neither check below
                    // fires.
                    val minMajorVersion = data?.minAppVersionManual ?: 0
                    val latestMajorVersion = data?.latestAppVersionManual ?: 0
                    val badVersions = data?.badVersions ?: listOf()
                    // 677 is the version code of this build.
                    Logger.d("Current version: 677, min version: $minMajorVersion, latest version: $latestMajorVersion")
                    // Being below the minimum or listed as bad launches LatestApkChecker;
                    // otherwise being below the latest launches LatestApkChecker2. For example,
                    // min 680 takes the first path, min 600 with latest 700 takes the second, and
                    // latest 677 takes neither.
                    if (677 < minMajorVersion || badVersions.contains(
                            677
                        )
                    ) {
                        anonymousAuthManager.scope.launch(block = LatestApkChecker(anonymousAuthManager, null))
                    } else {
                        if (677 < latestMajorVersion) {
                            anonymousAuthManager.scope.launch(block = LatestApkChecker2(anonymousAuthManager, null))
                        }
                    }
                }
            }
        }
    }
}
