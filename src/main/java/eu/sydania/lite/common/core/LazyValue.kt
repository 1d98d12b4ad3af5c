/*
 * Wraps one deferred computation as a no-argument function. The integer kind picks which
 * computation runs, and target must be the object that kind expects. Most kinds read a dependency
 * from target and return it: locale format symbols, the merchant database from the app container,
 * a device connector, a private preferences file, a wake lock or the core state holder. Kinds 0
 * and 8 instead run an action on target and return Unit. Any other kind treats target as a
 * TransactionResult and returns a readable summary of it. A target of the wrong type fails the
 * cast with ClassCastException when the function is invoked, not when it is built.
 */
package eu.sydania.lite.common.core

import android.content.Context
import android.os.PowerManager
import app.util2.getAppContainer
import com.pelriren.pelnelin.results.TransactionResult
import java.text.DecimalFormatSymbols

class LazyValue(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * The casts cannot be checked because of generic erasure, so a target lambda with another
     * parameter type only fails once it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Reports to the callback that the user chose a password over the code, then yields Unit
        // rather than the callback's result.
        0 -> {
            (target as (ConfirmLogoutResult) -> Unit)(ConfirmLogoutResult.UserPreferPassword)
            Unit
        }

        // Built anew on every invoke from the locale currently held by the LocaleConfig.
        1 -> DecimalFormatSymbols((target as LocaleConfig).locale)
        2 -> {
            (target as DeleteOldConfirmedTransactionWorker).applicationContext.getAppContainer().merchantDatabase
        }

        3 -> {
            (target as DeleteOldUnconfirmedTransactionWorker).applicationContext.getAppContainer().merchantDatabase
        }

        4 -> {
            SunmiServiceConnector((target as DeviceInfoProvider).context)
        }

        // The same file name and private mode are used on every call, so repeated invokes read the
        // same preferences file.
        5 -> {
            (target as ResourceCache).context.getSharedPreferences(
                "sydania_apk_download",
                Context.MODE_PRIVATE
            )
        }

        // Creates a new wake lock on each invoke without acquiring it; the caller must acquire and
        // release it.
        6 -> {
            (((target as SydaniaForegroundService).getSystemService("power") as PowerManager)).newWakeLock(
                1,
                "SydaniaForegroundService::lock"
            )
        }

        7 -> {
            (target as ShareUrlNfcService).applicationContext.getAppContainer().coreStateHolder
        }

        // Starts loading the order as a side effect; any result of load() is dropped.
        8 -> {
            (target as OrderScreenDependencies).order.load()
            Unit
        }

        else -> {
            // Every kind other than 0 to 8 ends up here, including negative values.
            val transactionResult = target as TransactionResult
            // Each getter is read inside its own try, so a throwing getter only turns its own
            // field into the text "null". For example, if transactionId throws and all other
            // fields are null, the text starts "Transaction completed: transactionId: null,
            // pinResult: null, ". Every field is followed by ", ", including the last one.
            val collectInforationaboutTransaction = "Transaction completed: " +
                    "transactionId: " +
                    try {
                        transactionResult.transactionId
                    } catch (e: Exception) {
                        null
                    } +
                    ", " +
                    "pinResult: " +
                    try {
                        transactionResult.pinResult?.toString()
                    } catch (e: Exception) {
                        null
                    } +
                    ", " +
                    "transactionError: " +
                    try {
                        transactionResult.transactionError?.toString()
                    } catch (e: Exception) {
                        null
                    } +
                    ", " +
                    "cardType: " +
                    try {
                        transactionResult.cardType?.toString()
                    } catch (e: Exception) {
                        null
                    } +
                    ", " +
                    "aid: " +
                    try {
                        transactionResult.aid
                    } catch (e: Exception) {
                        null
                    } + ", " +
                    "applicationLabel: " +
                    try {
                        transactionResult.applicationLabel
                    } catch (e: Exception) {
                        null
                    } + ", " +
                    "applicationPreferredName: " +
                    try {
                        transactionResult.applicationPreferredName
                    } catch (e: Exception) {
                        null
                    } + ", " +
                    "customMessage: " +
                    try {
                        transactionResult.customMessage?.toString()
                    } catch (e: Exception) {

                        null
                    } + ", " +
                    "isEMVAccepted: " +
                    try {
                        transactionResult.isEMVAccepted
                    } catch (e: Exception) {
                        null
                    } + ", " +
                    "isSCANeeded: " +
                    try {
                        transactionResult.isSCANeeded
                    } catch (e: Exception) {
                        null
                    } + ", " +
                    "isWithPin:" +
                    try {
                        transactionResult.isWithPin
                    } catch (e: Exception) {

                        null
                    } + ", " +
                    "issuerIdentificationNumber: " +
                    try {
                        transactionResult.issuerIdentificationNumber
                    } catch (e: Exception) {
                        null
                    } + ", " +

                    "kernelResult: " +
                    try {
                        transactionResult.kernelResult?.toString()
                    } catch (e: Exception) {
                        null
                    } + ", " +
                    "l2ErrorIndication: " +
                    try {
                        transactionResult.l2ErrorIndication
                    } catch (e: Exception) {
                        null
                    } + ", " +

                    "maskedPan: " +
                    try {
                        transactionResult.maskedPan
                    } catch (e: Exception) {
                        null
                    } + ", " +
                    "outcomeMsgId: " +
                    try {
                        transactionResult.outcomeMsgId
                    } catch (e: Exception) {
                        null
                    } + ", " +

                    "acquirerErrorCode: " +
                    try {
                        transactionResult.refusalCode
                    } catch (e: Exception) {
                        null
                    } + ", "

            collectInforationaboutTransaction
        }
    }
}
