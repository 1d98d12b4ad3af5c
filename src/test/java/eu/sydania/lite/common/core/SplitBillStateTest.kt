package eu.sydania.lite.common.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A split bill with money owing outlives the app: it is kept on submit and taken up again on load. */
@RunWith(RobolectricTestRunner::class)
class SplitBillStateTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun anUnfinishedSplitIsKeptAndTakenUpAgain() {
        val split = SplitBillState(SharedPrefsSplitSessionStore(context))
        split.totalCents = 10_000
        split.paidCents = 4_000
        split.note = "order-7"
        split.items = listOf(SplitPayment(3_500, 500))
        split.submit()

        val resumed = SplitBillState(SharedPrefsSplitSessionStore(context))
        resumed.load()
        assertEquals(6_000, resumed.remaining())
        assertEquals("order-7", resumed.note)
        assertEquals(500, resumed.totalTip())

        resumed.paidCents = 10_000
        resumed.submit() // nothing owing: the kept split is dropped
        assertNull(SharedPrefsSplitSessionStore(context).load())
    }

    @Test
    fun equalSharesGiveTheOddCentsToTheFirstShares() {
        assertEquals(listOf(34L, 33L, 33L), SplitBillState.splitEvenly(3, 100))
        assertEquals(emptyList<Long>(), SplitBillState.splitEvenly(0, 100))
    }
}
