/*
 * Handles a click on one report card. It maps the card's index to a ReportType, logs the click
 * with that type's name, and launches a subscribe event on the navigator's scope.
 */
package ui.home

import android.view.View
import app.flow.actions.SendSubscribeEvent
import app.report.ReportType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportTypeClickListener(
    private val reportsFragment: ReportsIntroFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        reportsFragment.viewModel.value.let { vModel: HomeViewModel ->
            // The index selects which report card was clicked.
            val reportType = when (index) {
                // Any index above 2 falls through to Bookkeeping, which is the case for index 3
                // from ReportsIntroFragment.
                0 -> ReportType.EOD
                1 -> ReportType.Custom
                2 -> ReportType.Payout
                else -> ReportType.Bookkeeping
            }
            // Tracking runs synchronously before the launch, so the event is logged even if the
            // coroutine never runs.
            vModel.homeAnalytics.tracker.track(
                "report_list_click_add",
                Pair("type", reportType.name)
            )
            (vModel.sydaniaNavigator.scope as CoroutineScope).launch { SendSubscribeEvent(vModel.sydaniaNavigator, reportType) }
        }
    }
}
