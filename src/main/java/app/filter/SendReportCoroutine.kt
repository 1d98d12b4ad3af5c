/*
 * Sends a report request built from the screen state and then updates that state with the outcome.
 * The email, report type, file type and time frame come from state. The report type picks one
 * transactionsApi call, and the email is saved to the settings data store. Then an empty response
 * raises a flag, and any other response shows an alert and navigates. Each update casts
 * _stateFlow's value to CreateReportViewState.
 */
package app.filter

import app.state.SingleShotAction
import app.datastore.SetSendReportsEmailTransform
import app.report.DateRange
import app.report.ReportType
import app.report.ui.CreateReportViewState
import app.flow.actions.navigate
import kotlinx.coroutines.flow.update

/**
 * content and byProduct go through unchanged as startDate and endDate. Every branch asserts
 * orderId with !!, so a null orderId throws before any request.
 */
suspend fun ReportViewModel.sendReportCoroutine(
    orderId: String?,
    content: String,
    byProduct: String,
) {
    val sendEmail = true
    // Captured before the suspending call, so the alert below names the address the request used
    // even if state.email changes meanwhile.
    val destinationEmail = state.email
    val reportType = state.reportType
    val transactionsById = state.fileType
    // All four branches pass the same arguments, and isCustomTime is true only when the selected
    // time frame is DateRange.Custom.
    val response = when (reportType){
        ReportType.EOD -> {
            this.transactionsApi.createReport(
                format = transactionsById,
                businessId = orderId!!,
                startDate = content,
                endDate = byProduct,
                isCustomTime = state.selectedTimeFrame == DateRange.Custom,
                email = destinationEmail.takeIf { sendEmail },
            )
        }
        ReportType.Custom -> {
            this.transactionsApi.listReports(
                format = transactionsById,
                businessId = orderId!!,
                startDate = content,
                endDate = byProduct,
                isCustomTime = state.selectedTimeFrame == DateRange.Custom,
                email = destinationEmail.takeIf { sendEmail },
            )
        }
        ReportType.Payout -> {
            this.transactionsApi.createPayoutReport(
                format = transactionsById,
                businessId = orderId!!,
                startDate = content,
                endDate = byProduct,
                isCustomTime = state.selectedTimeFrame == DateRange.Custom,
                email = destinationEmail.takeIf { sendEmail },
            )
        }
        ReportType.Bookkeeping -> {
            this.transactionsApi.createAccountingReport(
                format = transactionsById,
                businessId = orderId!!,
                startDate = content,
                endDate = byProduct,
                isCustomTime = state.selectedTimeFrame == DateRange.Custom,
                email = destinationEmail.takeIf { sendEmail },
            )
        }
    }

    // The e-mail is read again from the current state after the request
    appSettingsStore.dataStore.updateData(SetSendReportsEmailTransform(state.email))

    // An empty response keeps the user on this screen and fires a fresh one-shot
    // selectedReportEmpty event.
    if (response.isEmpty){
        _stateFlow.update {
            (it as CreateReportViewState).copy(
                showProgress = false,
                selectedReportEmpty = SingleShotAction()
            )
        }
    } else {
        _stateFlow.update {
            (it as CreateReportViewState).copy(
                showProgress = false,
            )
        }
        this.alertPresenter.showReportSentToEmail(destinationEmail)
        // The success path clears progress before the alert and navigation.
        val navItem = this.rootKeyResolver.resolveStartDestination(null)
        this.sydaniaNavigator.navigate(navItem)
    }
}
