/*
 * Wraps sendReportCoroutine with a progress indicator: showProgress is turned on first, and
 * withOnError turns it off when the handled call fails, while the success path clears it inside
 * sendReportCoroutine.
 */
package app.filter

import app.flow.ConnectionOptions
import app.report.ui.CreateReportViewState
import kotlinx.coroutines.flow.update

suspend fun ReportViewModel.submitReportCoroutine(
    orderId: String?,
    content: String,
    byProduct: String,
){
    _stateFlow.update {
        (it as CreateReportViewState).copy(showProgress = true)
    }
    errorHandler.handle(ConnectionOptions.CreateReportFailed) {
        sendReportCoroutine(orderId, content, byProduct)
    }.withOnError { _stateFlow.update { (it as CreateReportViewState).copy(showProgress = false) } }.execute()
}
