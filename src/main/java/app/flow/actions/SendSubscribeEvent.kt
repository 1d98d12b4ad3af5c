/*
 * Suspends until a non-null state exists, then calls goTo with a CreateReportKey built from the
 * given ReportType.
 */
package app.flow.actions

import app.filter.CreateReportKey
import app.remoteconfig.RemoteConfigManager
import app.report.ReportType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun SendSubscribeEvent(
    viewModel: RemoteConfigManager,
    item: ReportType,
) {
    val state = viewModel.stateFlow.filterNotNull().first()
    state.settings.goTo(CreateReportKey(item))
}
