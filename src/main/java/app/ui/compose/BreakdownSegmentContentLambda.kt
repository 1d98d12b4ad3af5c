/*
 * Composable body for an animated content block: when transitionState is true it stacks one
 * BreakdownSegment per nested item of the segment, in list order, sharing the formatter; when
 * false it draws nothing.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.event.ShiftInfoBreakdownItem
import eu.sydania.lite.common.core.CurrencyFormatter

internal class BreakdownSegmentContentLambda(
    private val segment: ShiftInfoBreakdownItem,
    private val listener: CurrencyFormatter
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, transitionState: Boolean) {
        if (transitionState) {
            Column {
                // A null item list counts as empty, so the column is still composed but has no
                // children.
                val items = segment.items.orEmpty()
                for (item in items) {
                    BreakdownSegment(item, listener, null, false)
                }
            }
        }
    }
}
