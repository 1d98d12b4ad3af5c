package app.filter

import app.flow.ConnectionOptions
import kotlinx.coroutines.flow.update

suspend fun ReportViewModel.submitReportCoroutine(
    orderId: String?,
    content: String,
    byProduct: String,
){
    // Set before the request; sendReportCoroutine clears it when it returns, but not when it
    // throws.
    mutableState.update {
        it.copy(showAlert = true)
    }
    errorHandler.handle(ConnectionOptions.CreateReportFailed) {
        sendReportCoroutine(orderId, content, byProduct)
    }.withOnError(dispatchErrorLambda).execute()
}
