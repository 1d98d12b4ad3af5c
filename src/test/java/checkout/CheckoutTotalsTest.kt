package checkout

import app.commerce.Amount
import app.commerce.CartItemCustom
import app.commerce.CartItemFromCatalog
import app.commerce.CatalogItem
import app.commerce.DiscountCalculation
import app.commerce.FixedAmount
import app.commerce.PercentAmount
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutTotalsTest {
    // 3 x 200 with a 50 deposit on 2 of them, plus a custom 300: a subtotal of 1000 cents.
    private val lines = listOf(
        CartItemFromCatalog(CatalogItem("i1", "Tea", 200, 24.0, null, 50), 3, 2),
        CartItemCustom(300, 1, "c1", null, 24.0),
    )

    // The total after discount, combined as the cart store combines its lines and discount.
    private fun total(discount: Amount?) = runBlocking {
        combine(flowOf(lines), flowOf(discount), DiscountCalculation(3, 1, null) as suspend (Any?, Any?) -> Any?).first()
    }

    @Test
    fun theTotalCountsDepositsTakesTheDiscountOffAndNeverGoesBelowZero() {
        assertEquals(1000L, total(null))
        assertEquals(850L, total(PercentAmount(15)))
        assertEquals(0L, total(FixedAmount(1500)))
    }
}
