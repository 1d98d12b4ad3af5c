/*
 * Action sent when the user picks a processor from the dropdown, carrying that choice.
 */
package app.payment.select

import eu.sydania.lite.common.data.domain.LocalPaymentProcessor

data class SelectProcessor(val paymentProcessor: LocalPaymentProcessor) : SelectProcessorAction()
