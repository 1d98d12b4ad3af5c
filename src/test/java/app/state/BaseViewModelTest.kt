package app.state

import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /** Reads initialState while constructing, as the app's view models do. */
    private class Counter : BaseViewModel<Int>(5) {
        /**
         * initialState is read while Counter's own fields initialize, so the base class must
         * already hold 5 at that point.
         */
        private val source = MutableStateFlow(initialState)
        override fun buildFlow() = source
        fun add() = source.update { it + 1 }
    }

    @Test
    fun stateStartsAtTheInitialStateAndFollowsTheBuiltFlow() {
        val model = Counter()
        // state is already 5 before the main looper has run anything.
        assertEquals(5, model.state)

        model.add()
        // State follows the built flow only once main-looper work runs, so the looper is idled
        // before 6 is expected.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(6, model.currentState())
        assertEquals(6, model.stateFlow.value)
    }
}
