/*
 * Renders one of two bodies, chosen by kind: kind 0 shows a week-day header from a DayOfWeek list,
 * and any other kind shows the review QR code while the Boolean second argument is true.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.transactionresult.TransactionResultViewState
import app.transactionresult.ReviewQr
import java.time.DayOfWeek

class ComposeSwitchContent(
    private val payload: Any?,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                MonthHeader(payload as List<DayOfWeek>)
            }
            else -> {
                val targetState = p2 as Boolean
                val transactionResultViewState = payload as TransactionResultViewState?
                if (targetState) {
                    ReviewQr(
                        qrContent = transactionResultViewState!!.reviewQrCodeUrl ?: "",
                    )
                }
            }
        }
    }
}
