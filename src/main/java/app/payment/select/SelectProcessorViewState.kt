/*
 * Immutable view state for choosing a payment processor: the options, the current remote and
 * selected processors, and whether the call-to-action is enabled.
 */
package app.payment.select

import app.state.ViewState
import eu.sydania.lite.common.data.domain.LocalPaymentProcessor
import eu.sydania.lite.common.data.domain.PaymentProcessor

data class SelectProcessorViewState(
    val processorOptions: List<LocalPaymentProcessor>, val paymentProcessor: PaymentProcessor, val currentRemoteProcessor: LocalPaymentProcessor, val selectedProcessor: LocalPaymentProcessor, val ctaEnabled: Boolean
) : ViewState
