package checkout3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.calculator.ui.SaleMode

/** Content of an animated slot that shows a sale's discount or tip state. */
interface ComposableSlot {
    @Composable
    fun invoke(scope: AnimatedContentScope, discountState: SaleMode)
}
