/*
 * Adapts a PaymentMode2 to TextProvider, mapping each mode to its string resource and returning it
 * as a plain AnnotatedString.
 */
package payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.model.PaymentMode2
import app.ui.compose.TextProvider
import app.util2.toAnnotatedStringPlain
import eu.sydania.lite.R

data class PaymentModeOption(val mode: PaymentMode2) : TextProvider {
    /**
     * Composable: it can be read only during composition, because stringResource needs it.
     */
    @Composable
    override fun text(): AnnotatedString {
      // With no else branch, this when must cover every PaymentMode2 value, so adding a new one
      // breaks compilation here.
      val stringRes: Int = when (this.mode) {
        PaymentMode2.Regular -> R.string.payment_mode_cash
        PaymentMode2.DorvaTia -> R.string.payment_mode_upi
      }
      return stringResource(stringRes).toAnnotatedStringPlain()
    }
}
