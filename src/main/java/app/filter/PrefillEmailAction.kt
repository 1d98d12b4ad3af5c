/*
 * Fills in the report email: it uses the saved report address from app settings, or the user's
 * account email if that is blank, and writes the result into the view model's state.
 */
package app.filter

import app.report.ui.CreateReportViewState
import kotlinx.coroutines.flow.update

class PrefillEmailAction constructor(
    private val viewModel: ReportViewModel
) {
    operator fun invoke() {
        val email = viewModel.appSettingsStore.currentSettings().sendReportsEmail.ifBlank {
            viewModel.userDetailsStore.getUserDetails().email
        }
        // update re-runs the lambda if another writer changes the state in the meantime.
        viewModel._stateFlow.update { state ->
            (state as CreateReportViewState).copy(
                email = email!!
            )
        }
    }
}
