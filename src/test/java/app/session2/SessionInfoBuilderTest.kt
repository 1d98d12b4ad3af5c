/*
 * Wires a SessionInfoBuilder to a TipHandler and two state flows. It then drives the builder with
 * updateItem, setQuantity, setCurrent and clear, reading the results from the flows it writes.
 * sdkVersion holds the cart note here.
 */
package app.session2

import app.commerce.CartItem
import app.commerce.FixedAmount
import app.commerce.Labeled
import app.tip.TipHandler
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart store as the service container fills it: cart lines, discount, the tip and the cart note. */
@RunWith(RobolectricTestRunner::class)
class SessionInfoBuilderTest {
    private val tips = TipHandler()
    private val items = MutableStateFlow(emptyList<Labeled>())
    /**
     * Fields are set right after construction; updateItem and clear write into the flows given
     * here.
     */
    private val cart = SessionInfoBuilder().apply {
        gmpAppId = tips
        itemsState = items
        currentState = MutableStateFlow<Any?>(null)
        sdkVersion = "table 4"
    }

    @Test
    fun cartLinesAddChangeAndEmpty() {
        cart.updateItem("coffee", 2, null)
        cart.updateItem("tea", 1, null)
        // The second coffee call edits its line in place, so coffee stays ahead of tea.
        cart.updateItem("coffee", 3, 1)
        assertEquals(listOf(CartItem("coffee", 3, 1), CartItem("tea", 1, 1)), items.value)
        // the deposit stays within 0..quantity
        cart.setQuantity(5, "coffee")
        // Quantity 5 leaves the deposit at 1, which is inside 0..5.
        assertEquals(1, (items.value[0] as CartItem).depositQuantity)
        // Quantity 0 removes the coffee line, and the note stays while tea remains.
        cart.updateItem("coffee", 0, null)
        assertEquals("table 4", cart.sdkVersion)
        // removing the last line drops the cart note too
        cart.updateItem("tea", 0, null)
        assertEquals(emptyList<Labeled>(), items.value)
        assertEquals("", cart.sdkVersion)
    }

    @Test
    fun clearEmptiesCartDiscountAndTip() {
        cart.updateItem("coffee", 1, null)
        // A discount of 100 and a tip of 50 are set, so clear has all three to empty.
        cart.setCurrent(FixedAmount(100))
        tips.applyTip(FixedAmount(50))
        cart.clear()
        assertEquals(emptyList<Labeled>(), items.value)
        // The discount is read back through the flow assigned as currentState.
        assertNull((cart.currentState as MutableStateFlow<*>).value)
        assertNull(tips.state.value)
    }
}
