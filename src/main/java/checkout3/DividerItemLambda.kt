/*
 * Draws one lazy-list item: a horizontal divider with 8 dp of top padding, colored from the stored
 * packed value, unless the composer lets the item be skipped.
 */
package checkout3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class DividerItemLambda(
    val dividerColor: Long
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val itemScope: LazyItemScope = p1 as LazyItemScope
        val composer4: Composer = p2 as Composer
        val paramInt: Int = p3 as Int
        // Skip when the inputs are unchanged
        if ((paramInt and 0x11) == 16 && composer4.skipping) {
            composer4.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-470529329, paramInt, -1, "eu.sydania.lite.home.screens.checkout.ui.CheckoutScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CheckoutScreen.kt:306)")
            }
            (@Composable { HorizontalDivider(Modifier.padding(top = 8.dp), color = Color(dividerColor.toULong())) } as (Composer, Int) -> Unit)(composer4, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
