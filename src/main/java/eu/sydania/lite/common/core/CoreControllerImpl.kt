package eu.sydania.lite.common.core

import eu.sydania.lite.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The payment SDK's hold on the main activity: the activity cards are read in (handed on to the
 * SDK's owner) and, in [state], whether an activity is attached yet.
 */
class CoreControllerImpl(val homeService: PelneLinManager) {
    var activity: MainActivity?
        get() = homeService.mainActivity as MainActivity?
        set(value) {
            homeService.mainActivity = value
        }

    val state = State()

    class State {
        var activity: MainActivity? = null
        val activityAttached = MutableStateFlow(false)
    }
}
