/*
 * Forwards a transaction result to processCheckPosResult in ReaderMode.SCANeeded.
 */
package eu.sydania.lite.common.core

import com.pelriren.pelnelin.results.TransactionResult

internal suspend inline fun ScanProcessor.processScanResult(tResult: TransactionResult) {
    processCheckPosResult(ReaderMode.SCANeeded, tResult)
}
