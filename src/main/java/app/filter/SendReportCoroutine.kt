package app.filter

import app.state.SingleShotAction
import kotlinx.coroutines.flow.update

suspend fun ReportViewModel.sendReportCoroutine(
    orderId: String?,
    content: String,
    byProduct: String,
) {
    // Every report type is requested with e-mail delivery on.
    val sendEmail = true
    // Captured before the request, so the confirmation alert names the address the report went to.
    val destinationEmail = state.email
    val reportType = state.reportType
    val transactionsById = state.fileType
    // Every branch forces orderId with !!, so a null orderId throws before any request is sent,
    // whatever the report type.
    val response = when (reportType){
        ReportTrasactionType.CREATE_REPORT -> {
            this.transactionsApi.createReport(
                orderId = orderId!!,
                content = content,
                byProduct = byProduct,
                sendEmail = sendEmail,
                emailAddress = destinationEmail,
                transactionsId = transactionsById,
            )
        }
        ReportTrasactionType.LIST_REPORT -> {
            this.transactionsApi.listReports(
                orderId = orderId!!,
                content = content,
                byProduct = byProduct,
                sendEmail = sendEmail,
                emailAddress = destinationEmail,
                transactionsId = transactionsById,
            )
        }
        ReportTrasactionType.CREATE_PAYOUTS -> {
            this.transactionsApi.createPayoutReport(
                orderId = orderId!!,
                content = content,
                byProduct = byProduct,
                sendEmail = sendEmail,
                emailAddress = destinationEmail,
                transactionsId = transactionsById,
            )
        }
        ReportTrasactionType.CREATE_REPORT_ACCOUNTING -> {
            this.transactionsApi.createAccountingReport(
                orderId = orderId!!,
                content = content,
                byProduct = byProduct,
                sendEmail = sendEmail,
                emailAddress = destinationEmail,
                transactionsId = transactionsById,
            )
        }
    }

    // The e-mail is read again from the current state after the request
    appSettingsStore.clearTokenUpdate(state.email)

    // An empty response hides the alert and emits a new one-shot action without leaving the
    // screen; otherwise the user is told and taken to the root destination.
    if (response.isEmpty){
        mutableState.update {
            it.copy(
                showAlert = false,
                action = SingleShotAction()
            )
        }
    } else {
        mutableState.update {
            it.copy(
                showAlert = false,
            )
        }
        this.alertPresenter.showReportSentToEmail(destinationEmail)
        val navItem = this.rootKeyResolver.resolveStartDestination(null)
        this.navigator.navigate(navItem)
    }
}
