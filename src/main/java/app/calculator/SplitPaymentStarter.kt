package app.calculator

import analytics.AnalyticsEvent
import analytics.AnalyticsLogging
import eu.sydania.lite.common.core.QrCodeFactory
import eu.sydania.lite.common.core.SplitStatus
import kotlinx.coroutines.launch
import model.CalculatorState
import model.SplitPaymentAction
import rules.PaymentRules
import shared.SplitStartJob
import app.support.orNA
import java.util.UUID

/**
 * Kind 0 starts a payment. Any other kind forwards SplitPaymentAction.
 */
class SplitPaymentStarter(private val owner: CalculatorViewModel, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        val viewModel = owner
        when (kind) {
            0 -> {
                // Nothing happens when the rules reject the current state.
                if (PaymentRules.canStartPayment(viewModel.currentState() as CalculatorState)) {
                    val totalCents = (viewModel.currentState() as CalculatorState).totalCents
                    val maxCents = viewModel.configSource.config().splitThresholdCents
                    // Below the threshold a QR code is posted and no split starts. With a
                    // threshold of 1000, a total of 900 gives a QR code and 1000 starts a split.
                    if (totalCents < maxCents) {
                        val qrCode = QrCodeFactory.create(viewModel.qrSettings, maxCents, false, 14).toString()
                        viewModel.qrCodeEvents.post(qrCode)
                    } else {
                        val splitPayment = viewModel.splitPayment
                        // Every split gets a fresh random order id.
                        val orderId = UUID.randomUUID().toString()
                        // Reset the split session for a new order
                        val session = splitPayment.session
                        // Every field is reset so no payments, counts or tip carry over. paidCents
                        // 0 leaves the whole total outstanding.
                        session.totalCents = totalCents
                        session.paidCents = 0L
                        session.status = SplitStatus.None
                        session.payments = emptyList()
                        session.completedCount = 0
                        session.failedCount = 0
                        session.tipCents = 0L
                        session.pendingPayments = emptyList()
                        session.orderId = orderId
                        // The session is saved before its order id is read back and logged, and
                        // before the start job launches.
                        session.save()
                        val savedOrderId = session.orderId
                        val tracker = splitPayment.analytics
                        val refundEvent = AnalyticsEvent.DuplicateTransactionWarningRefundClicked
                        AnalyticsLogging.logEvent(
                            tracker.logger,
                            "split_payment_started",
                            Pair("order_total_cents", totalCents.toString()),
                            Pair("order_id", savedOrderId.orNA())
                        )
                        val paymentService = splitPayment.paymentService
                        // The job runs on the payment service's scope, not on the view model's
                        // scope.
                        paymentService.scope.launch(block = SplitStartJob(paymentService, null))
                    }
                }
            }

            else -> {
                viewModel.onAction(SplitPaymentAction)
            }
        }

        return Unit
    }

}
