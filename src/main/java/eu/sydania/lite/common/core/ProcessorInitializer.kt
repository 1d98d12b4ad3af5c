/*
 * Runs processor startup on a PelneLinManager. It marks init as Starting, logs start events,
 * initializes the POS, hands the resulting user details together with the supplied ones to
 * handleInitState, then clears initStarted.
 */
package eu.sydania.lite.common.core

import eu.sydania.lite.common.data.domain.UserDetails
import analytics.logEvent
import kotlinx.coroutines.flow.update

class ProcessorInitializer(
    private val viewModel: PelneLinManager,
    private val userDetails: UserDetails,
) {

    suspend fun initialize() {
        viewModel.initState.update { InitState.Starting }
        val processorAnalytics = viewModel.transactionAnalytics
        logEvent(processorAnalytics.analytics, "yazara_init_started")
        logEvent(processorAnalytics.analytics, "processor_init_started", "processor" to "yazara")
        with(viewModel) {
            val currentUserDetails = initializePos()
            handleInitState(currentUserDetails, userDetails)
            // Reached only if both steps return normally; an exception leaves initStarted as it
            // was.
            initStarted = false
        }
    }
}
