/*
 * Wraps one local payment processor as a dropdown entry whose label is a string resource resolved
 * during composition.
 */
package app.payment.select

import eu.sydania.lite.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.compose.TextProvider
import app.util2.toAnnotatedStringPlain
import eu.sydania.lite.common.data.domain.LocalPaymentProcessor

class ProcessorOption(val processor: LocalPaymentProcessor) : TextProvider {

    @Composable
    override fun text(): AnnotatedString {

        // Auto and UNRECOGNIZED share the play_store label; since this when has no else branch,
        // any new enum entry needs its own branch here.
        val string = when (processor) {
            LocalPaymentProcessor.Auto -> R.string.play_store
            LocalPaymentProcessor.LocalYazara -> R.string.app_store
            LocalPaymentProcessor.LocalSoftpay -> R.string.processor_astra
            LocalPaymentProcessor.UNRECOGNIZED -> R.string.play_store
        }

        return stringResource(string).toAnnotatedStringPlain()
    }
}
