package app.filter

import app.report.ui.CreateReportViewState
import kotlinx.coroutines.flow.update

class PrefillEmailAction constructor(
    private val viewModel: ReportViewModel
) {
    operator fun invoke() {
        // A blank stored email falls back to the user's account email. The !! throws if that is
        // null.
        val email = viewModel.emailStore.current().value.ifBlank {
            viewModel.userDetailsStore.current().email
        }
        viewModel.stateFlow.update { state ->
            (state as CreateReportViewState).copy(
                email = email!!
            )
        }
    }
}
