/*
 * Collects the view model's state flow into a HomeStateCollector created with code 9 for this
 * activity.
 */
package app.bootstrap

import app.session.HomeStateCollector
import eu.sydania.lite.MainActivity
import kotlinx.coroutines.CoroutineScope

class EventCollector(val activity: MainActivity) {
    suspend fun run(scope: CoroutineScope) {
        val self = activity
        self.viewModel.stateFlow.collect(HomeStateCollector(self, 9))
    }
}
