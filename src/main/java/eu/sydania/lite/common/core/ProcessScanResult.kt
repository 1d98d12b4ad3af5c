package eu.sydania.lite.common.core

import com.pelriren.pelnelin.results.TransactionResult

private suspend inline fun YazaraTransactionListener.processScanResult(tResult: TransactionResult) {
    // A scan result is handled as a POS check result in SCANeeded mode.
    processCheckPosResult(ReaderMode.SCANeeded, tResult)
}
