/*
 * Chooses the payment processor to use from the remote setting and the local override.
 */
package eu.sydania.lite.common.core

import eu.sydania.lite.common.data.domain.LocalPaymentProcessor
import eu.sydania.lite.common.data.domain.PaymentProcessor

class PaymentProcessorResolver {
    companion object {

        fun resolvePaymentProcessor(
            paymentProcessor: PaymentProcessor,
            localPaymentProcessor: LocalPaymentProcessor
        ): PaymentProcessor {
            // Only Auto follows the remote value; explicit local choices win, and an UNRECOGNIZED
            // remote or local value falls back to Yazara. For example, Softpay with LocalYazara
            // gives Yazara, and UNRECOGNIZED with Auto gives Yazara.
            return when(localPaymentProcessor) {
                LocalPaymentProcessor.Auto -> {
                    if (paymentProcessor == PaymentProcessor.UNRECOGNIZED) {
                        PaymentProcessor.Yazara
                    } else {
                        paymentProcessor
                    }
                }
                LocalPaymentProcessor.LocalSoftpay -> PaymentProcessor.Softpay
                LocalPaymentProcessor.LocalYazara -> PaymentProcessor.Yazara
                LocalPaymentProcessor.UNRECOGNIZED -> PaymentProcessor.Yazara
            }
        }
    }
}
