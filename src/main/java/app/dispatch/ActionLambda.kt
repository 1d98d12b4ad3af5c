/*
 * Bundles many small UI callbacks into one zero-argument function object, where an integer kind
 * selects which branch invoke runs. Each instance stores a kind, a subject and an argument. The
 * chosen branch casts both to the types it expects, so a mismatched pair fails with
 * ClassCastException only when invoked, not when constructed. Most branches forward a value to a
 * callback, update view model state or log analytics, and then return Unit. Kinds 7 and 9 instead
 * build and return a log message string. Any kind outside 0 to 17 falls through to the
 * tip-selection branch.
 */
package app.dispatch

import android.net.Uri
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import analytics.AnalyticsTracker
import app.event3.AuthUsingPassword
import app.calculator.CalculatorViewModel
import app.calculator.ui.CalculatorViewState
import app.calculator.ui.ClickCta
import app.calendar.CalendarDay
import checkout.CheckoutViewModel
import checkout2.DismissCheckout
import app.norvaNix.ClickOption
import app.norvaNix.NorvaNixViewModel
import app.commerce.LineItem as CartEntry
import app.commerce.Labeled
import kotlinx.coroutines.flow.MutableStateFlow
import app.commerce.CustomItem
import app.commerce.ManualUpdateState
import app.compose2.DownloadClicked
import app.compose2.ForceUpdateViewState
import app.deeplink.DeeplinkHandler2
import app.cylazo.CylaZoViewModel
import app.support.orNA
import http.support.HttpUtils
import app.model.CalculatorData
import app.model.PaymentAuthData
import app.onlinepayment.logCylaZoResult
import payment.PaymentModeOption as PaymentOptionItem
import app.state.ViewStateEvent
import app.sale.routes.toReviewRoute
import app.sale.rules.requiresReview
import app.split.customamount.ui.CustomAmountBack as BackspaceKey
import app.split.customamount.ui.DoubleZeroKey
import app.split.customamount.ui.CustomAmountKey as SequenceGenerator
import eu.sydania.lite.MainActivity
import eu.sydania.lite.common.core.OrderScreenDependencies
import app.flow.actions.navigate
import app.split.sheets.OrderOverviewKey
import eu.sydania.lite.common.core.SplitMode
import eu.sydania.lite.common.core.SplitSessionSnapshot
import eu.sydania.lite.common.core.SyncTransactionResultWorker
import eu.sydania.lite.common.core.TransactionManager
import eu.sydania.lite.common.data.domain.LastSuccessfulSaleTransaction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.random.Random

/** Runs one of several UI callbacks, selected by [kind], on [subject] and [argument]. */
class ActionLambda : () -> Any {
    /**
     * Selects the branch in invoke. Values 0 to 17 each have their own case, and every other value
     * runs the tip-option branch.
     */
    @JvmField
    val kind: Int
    @JvmField
    val subject: Any?
    @JvmField
    val argument: Any?

    constructor(kind: Int, subject: Any?, argument: Any?) {
        this.kind = kind
        this.subject = subject
        this.argument = argument
    }

    /**
     * Alternative constructor with subject first and a function-typed argument. It fills the same
     * three fields, so invoke behaves the same whichever constructor was used.
     */
    constructor(subject: Any?, kind: Int, argument: Function1<*, *>) {
        this.kind = kind
        this.argument = argument
        this.subject = subject
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            // Clears focus without forcing it, then reports ConfirmTip to the callback.
            0 -> {
                (subject as FocusManager).clearFocus(false)
                (argument as Function1<Any?, Unit>).invoke(ConfirmTip)
                return Unit
            }
            1 -> {
                // Logs a failed result with the given parameter map, then turns off the loading
                // flag so the screen leaves its busy state.
                val viewModel = subject as CylaZoViewModel
                viewModel.authAnalytics.logCylaZoResult(false, params = argument as Map<String, String>)
                viewModel.viewState.update { it.copy(loading = false) }
                return Unit
            }
            2 -> {
                // Only valid when the update state is a ManualUpdateState; any other subtype makes
                // the cast throw.
                val c = DownloadClicked(((subject as ForceUpdateViewState).updateState as ManualUpdateState).url)
                (argument as Function1<Any?, Unit>).invoke(c)
                return Unit
            }
            3 -> {
                // Leading and trailing whitespace is removed before the text reaches the callback,
                // so "  abc " arrives as "abc".
                val trimmed = ((subject as MutableState<TextFieldValue>).value).text.trim()
                (argument as Function1<Any?, Unit>).invoke(trimmed)
                return Unit
            }
            4 -> {
                (argument as Function1<Any?, Unit>).invoke(subject as CalendarDay)
                return Unit
            }
            // Detaches the given global layout listener from this observer.
            5 -> {
                (subject as ViewTreeObserver).removeOnGlobalLayoutListener(
                    argument as ViewTreeObserver.OnGlobalLayoutListener
                )
                return Unit
            }
            6 -> {
                // The string state is optional: when it is null, only the boolean flag is reset to
                // false.
                val state = subject as MutableState<String>?
                if (state != null) {
                    state.value = ""
                }
                (argument as MutableState<Boolean>).value = false
                return Unit
            }
            7 -> {
                val t1 = subject as LastSuccessfulSaleTransaction
                // Both timestamps are rendered in UTC, so the two times compare directly whatever
                // the device time zone.
                val t1DateTime =
                    Instant.fromEpochMilliseconds(t1.timestamp)
                        .toLocalDateTime(TimeZone.UTC)
                val t1Amount = t1.amountCents
                // Only the last four card digits are kept, so 4111111111111111 gives 1111. The
                // second card number is nullable and prints as null when absent.
                val t1CardNumber = t1.cardNumber.takeLast(4)
                val t2 = argument as LastSuccessfulSaleTransaction
                val t2DateTime = Instant.fromEpochMilliseconds(t2.timestamp)
                    .toLocalDateTime(TimeZone.UTC)
                val t2Amount = t2.amountCents
                val t2CardNumber = t2.cardNumber?.takeLast(4)
                val message = """
                🔍 Comparing transactions data to check possible duplication:
                ├─ Last: time=$t1DateTime, amount=$t1Amount,
                │        card=$t1CardNumber
                └─ This: time=$t2DateTime, amount=$t2Amount,
                         card=$t2CardNumber
                """
                // trimIndent strips the shared leading indentation so the tree lines start at
                // column zero. This branch returns the message instead of Unit.
                return message.trimIndent()
            }
            8 -> {
                val dep = subject as OrderScreenDependencies
                val s = argument as SplitSessionSnapshot
                // Copies the snapshot's total, paid amount, id and payments into the order, and
                // resets every split setting and the tip, so the order reads as an unsplit session
                // again.
                dep.order.run {
                    totalCents = s.orderTotalCents
                    paidCents = s.paidCents
                    note = s.orderId
                    items = s.payments
                    splitMode = SplitMode.None
                    splitAmounts = emptyList<Long>()
                    splitCount = 0
                    selectedIndex = 0
                    tipCents = 0
                }
                // These reads happen after the overwrite, so the analytics event reports the
                // restored session values. The order id passes through orNA before logging.
                val tips = dep.order.totalTip()
                val count = dep.order.items.size
                val totalCents = dep.order.totalCents
                val id = dep.order.note
                AnalyticsTracker.track(
                    dep.analytics.tracker,
                    "split_session_resumed",
                    "order_total_cents" to totalCents.toString(),
                    "total_tips" to tips.toString(),
                    "payments_count" to count.toString(),
                    "order_id" to id.orNA()
                )
                // Navigation comes last, after the order state and analytics are updated.
                dep.navigator.navigate(OrderOverviewKey)
                return Unit
            }
            9 -> {
                val obj = subject as SyncTransactionResultWorker
                val sb = StringBuilder()
                // runAttemptCount is offset by one, so a first failed run with count 0 logs retry
                // #1.
                sb.append("sync transaction failed. retry #").append(obj.runAttemptCount + 1)
                sb.append(". referenceId: ")
                sb.append(obj.referenceId.value as String?)
                sb.append(". e: ")
                sb.append((argument as Throwable).message)
                sb.append(". Worker id: ")
                sb.append(obj.id)
                // Returns the composed failure text rather than Unit.
                return sb.toString()
            }
            10 -> {
                // Keypad labels map to events: "00" and "⌫" have dedicated keys, and any other
                // label is parsed as an integer, so "7" yields a key with value 7. A non-numeric
                // label throws NumberFormatException.
                val key = subject as String
                if (key == "00") {
                    (argument as Function1<Any?, Unit>).invoke(DoubleZeroKey)
                } else if (key == "⌫") {
                    (argument as Function1<Any?, Unit>).invoke(BackspaceKey)
                } else {
                    (argument as Function1<Any?, Unit>).invoke(
                        SequenceGenerator(Integer.parseInt(key))
                    )
                }
                return Unit
            }
            11 -> {
                // A null URI makes the non-null assertion throw.
                val uri = (argument as Uri?)!!
                val handler = subject as DeeplinkHandler2
                val parameters = android.support.v4.media.a_2.b(uri)
                val list = parameters.map { (key, value) ->
                    androidx.browser.trusted.c.o("dl_", key) to value
                }
                // The link string is cut to its first 100 characters before it is logged.
                val withLink = com.pelnelin.pin.sdk.a_2.i(
                    "dl_link", uri.toString().take(100), list
                )
                // A missing host is logged as an empty string.
                val host = uri.host
                val params = com.pelnelin.pin.sdk.a_2.i("dl_host", host ?: "", withLink).toTypedArray()
                // All collected pairs are spread as parameters of the deep_link_abort_response
                // event.
                AnalyticsTracker.track(handler.analytics, "deep_link_abort_response", *params)
                return Unit
            }
            12 -> {
                val viewModel = subject as CalculatorViewModel
                // Nothing happens unless HttpUtils.hasBody reports true for the calculator state.
                if (HttpUtils.hasBody(viewModel.state)) {
                    val analytics = viewModel.homeAnalytics
                    val uiState = viewModel.uiState
                    // With a catalog, the amount becomes a cart line instead of a payment. The
                    // signed total of range start plus entered cents is appended with a random id
                    // and the CTA description, then the display resets to zero.
                    if (viewModel.state.hasCatalog) {
                        val title = (argument as ClickCta).description
                        val sign = if (viewModel.state.negativeAmount) -1 else 1
                        val state = viewModel.state
                        // The sign applies to the whole sum: with range start 0, amountCents 250
                        // and negativeAmount set, cents is -250.
                        val cents = sign * (HttpUtils.getRangeStart(state) + state.amountCents)
                        analytics.logCalculatorClick(cents, null)
                        (viewModel.cart.itemsState as MutableStateFlow<List<Labeled>>).update {
                            it + CustomItem(1, cents, Random.nextLong().toString(), title)
                        }
                        uiState.update {
                            it.copy(
                                amountDisplay = CalculatorViewModel.zeroAmountText(viewModel.state.decimalFirstAmountEntry),
                                amountCents = 0L,
                            )
                        }
                    } else {
                        val state = viewModel.state
                        val sum = HttpUtils.getRangeStart(state) + state.amountCents
                        val limit = viewModel.remoteConfigHelper.getConfigBlocking().minimumSaleAmount
                        // Positive amounts below the configured minimum are rejected with a message
                        if (!viewModel.state.negativeAmount && sum < limit && sum != 1L) {
                            // Reached for positive sums under the limit other than exactly 1. With
                            // a limit of 100, a sum of 50 lands here, while sums of 1 and 150 go
                            // on to the payment path.
                            val description = viewModel.currencyFormatter.formatAmount(limit)
                            analytics.logCalculatorClick(sum, null)
                            viewModel.alertPresenter.showMinTransactionAmountDialog(description.toString())
                        } else {
                            // Unlike the catalog branch, the sign applies only to the entered
                            // cents, and the range start is passed to CalculatorData separately.
                            val amount = if (viewModel.state.negativeAmount) {
                                -viewModel.state.amountCents
                            } else {
                                viewModel.state.amountCents
                            }
                            val rangeStart = HttpUtils.getRangeStart(viewModel.state)
                            val cd = CalculatorData(amount, rangeStart, null, 0L, false)
                            // The click is logged with the new data's session id before either
                            // path below runs.
                            analytics.logCalculatorClick(amount, cd.internalSessionId)
                            // Negative amounts open an admin code dialog carrying the user's
                            // details; positive ones go straight to payment processing.
                            if (viewModel.state.negativeAmount) {
                                val user = viewModel.userDetailsStore.getUserDetails()
                                uiState.update { it.copy(showAdminCodeDialog = ViewStateEvent(user)) }
                            } else {
                                viewModel.processPayment(cd)
                            }
                        }
                    }
                }
                return Unit
            }
            13 -> {
                (subject as CalculatorViewModel).uiState.update {
                    it.copy(
                        amountDisplay = CalculatorViewModel.zeroAmountText(
                            (argument as CalculatorViewState).decimalFirstAmountEntry
                        ),
                        amountCents = 0L,
                        showPaymentMethodChooser = false
                    )
                }
                return Unit
            }
            // Forwards the cart line item unchanged to the callback.
            14 -> {
                (argument as Function1<Any?, Unit>).invoke(subject as CartEntry)
                return Unit
            }
            15 -> {
                // Only the option's mode, not the whole option, is passed to the callback.
                val option = (subject as PaymentOptionItem).mode
                (argument as Function1<Any?, Unit>).invoke(option)
                return Unit
            }
            // Dispatches a password-based authentication event carrying the given payment auth
            // data to the activity's view model.
            16 -> {
                (subject as MainActivity).viewModel.dispatch(
                    AuthUsingPassword(argument as PaymentAuthData)
                )
                return Unit
            }
            17 -> {
                // Checkout is dismissed before the visibility flag is cleared.
                val event = DismissCheckout
                (subject as CheckoutViewModel).handleAction(event)
                (argument as MutableState<Boolean>).value = false
                return Unit
            }
            else -> {
                // Default branch for every other kind, which handles a tip option click.
                val viewModel = subject as NorvaNixViewModel
                val analytics = viewModel.homeAnalytics
                val action = argument as ClickOption
                val tipOption = action.tipOption
                val sale = viewModel.originalSaleData
                val id = sale.internalSessionId
                // The click is logged before the tip is applied, with the percentage, amount,
                // index and the original sale's session id.
                AnalyticsTracker.track(
                    analytics.tracker, "choose_tip_click_option",
                    "percentage" to tipOption.percentage.toString(),
                    "amountCents" to tipOption.amountCents.toString(),
                    "index" to action.index.toString(),
                    "internal_session_id" to id
                )
                // The tip amount is applied to the original sale data. If the result needs review,
                // the user is routed to the review screen; otherwise the transaction starts
                // directly.
                val paymentData = sale.withTipCents(action.tipOption.amountCents)
                if (paymentData.requiresReview()) {
                    val route = paymentData.toReviewRoute()
                    viewModel.sydaniaNavigator.navigate(route)
                    return Unit
                } else {
                    viewModel.paymentsManager.startTransaction(paymentData)
                    return Unit
                }
            }
        }
    }
}
