/*
 * Draws one control slot for a cart item inside an animated scope, with the behaviour chosen by
 * kind. For kinds 0 and 1 the untyped constructor arguments are cast to a LineItem, a
 * MutableIntState and a (LineItem) -> Unit callback. A filled square button is then shown only
 * while visible is true. Any other kind passes the three arguments on to cartItemBottomBar under
 * different casts.
 */
package checkout3

import app.catalog.ui.cartItemBottomBar
import app.commerce.CartItemFromCatalog
import app.commerce.LineItem
import app.location.parcel.ComposeScreenLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

// kind 0: minus button, kind 1: plus button, any other kind: catalog cart item bottom bar.
class CartItemContent(
    private val callback: Function<*>,
    private val item: Any,
    private val quantity: Any,
    private val kind: Int = 0
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, visible: Boolean) {
        if (kind != 0 && kind != 1) {
            // Arguments keep their constructor order here, but item is cast to a second callback
            // and quantity to the catalog item, so callers of other kinds must supply them in that
            // shape.
            cartItemBottomBar(visible, callback as (CartItemFromCatalog, Int, Int) -> Unit, item as (CartItemFromCatalog, Int, Int) -> Unit, quantity as CartItemFromCatalog, colorResource(2131100504))
            return
        }
        val state = quantity as MutableIntState
        val cartItem = item as LineItem
        // When not visible nothing is emitted, so the enclosing animation fades between the button
        // and an empty slot.
        if (visible) {
            FilledIconButton(
                onClick = remember(callback, cartItem) {
                    // Keyed on callback and cartItem only, so the click object is rebuilt just
                    // when either changes. The trailing flag is inverted from kind: minus (0)
                    // passes 1 and plus (1) passes 0.
                    WarningTip(callback as (LineItem) -> Unit, cartItem, state, if (kind == 0) 1 else 0)
                },
                modifier = Modifier.height(48.dp).width(56.dp),
                shape = RectangleShape,
                colors = IconButtonDefaults.filledIconButtonColors(containerColor = colorResource(2131100504))
            ) {
                if (kind == 0) {
                    // The minus slot draws ComposeScreenLambda content built from the quantity
                    // state and 10 instead of an icon, invoked directly with the current composer.
                    ComposeScreenLambda(state, 10).invoke(currentComposer, 0)
                } else {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
            }
        }
    }
}
