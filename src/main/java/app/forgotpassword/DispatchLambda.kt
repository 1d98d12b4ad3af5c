/*
 * Runs one of many small UI callbacks picked by an integer code, each working on one captured
 * object cast to the type that branch needs. Most branches clear a loading or progress flag in a
 * view model's state flow, close a dialog or fragment, or log an analytics event. A few return a
 * value instead: an iterator, a state's current value, an alignment, a reference string or a
 * timeout. The heavier branches start a tipped sale, handle the back press on a transaction
 * result, and decide what pressing pay on the home screen does. Nothing is kept between calls
 * beyond the two constructor values, so each invoke acts only on what capture holds at that
 * moment.
 */
package app.forgotpassword

import analytics.TrxFlow
import analytics.logEvent
import androidx.compose.runtime.State
import androidx.compose.ui.BiasAlignment
import androidx.lifecycle.viewModelScope
import app.checkdevice.RetryConfig as CheckDeviceRetry
import app.checkdevice.CheckDeviceViewModel
import app.flow.actions.navigate
import app.flow.actions.SendTrackerEvent
import app.datastore.UserRepository
import app.support.showTextDialogWithDefaults
import app.dialoghost.DialogHostViewModel
import app.dispatch.CustomTipViewModel
import app.zennemex.ZenneMexViewModel
import app.filter.ReportViewModel
import app.bootstrap.HomeViewModel
import logging.Logger2 as PaymentLog
import app.login.LoginViewModel
import app.login2.LoginFragment
import app.model.InternalReferenceId
import app.model.PaymentAuthData
import app.onlinepayment.OnlineQrKey
import extensions.toOnlinePaymentRequest
import app.split.DismissableDialogD as NoticeSheetDialog
import app.refund.admin.ActionDialog
import app.registration.NameEmailViewModel
import app.registration.password.SetPasswordViewModel
import app.registration2.PosRegistrationFragment
import app.config.RemoteConfigManager
import app.sheet.DismissableDialogC as InfoSheetDialog
import shiftinfo.ShiftInfoViewModel
import app.obravel.ObraVelViewModel
import app.state.BaseViewModel
import app.state.ViewStateEvent
import app.state.SingleShotAction
import app.task.TaskHolder
import app.compose.lambdas.TransactionViewModel
import app.transactiondetails.TransactionDetailsViewState
import app.transactionresult.TransactionResultViewModel
import eu.sydania.lite.common.core.TransactionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Merged callback that runs one of several UI actions, selected by [opCode], on [capture].
 */
class DispatchLambda(
    val capture: Any?,
    val opCode: Int,
) : () -> Any? {

    /**
     * The chosen branch's last expression is the result, and branches that only update a flow or
     * dismiss give Unit. A capture of any other type makes that branch's cast throw. Codes that
     * are not listed, negatives included, fall through to the home pay branch at the end.
     */
    override fun invoke(): Any? = when (opCode) {
        0 -> {
            val vm = capture as ForgotPasswordViewModel
            logEvent(vm.authenticationAnalytics.analytics, "forgot_password_error_sending")
            // The error event is logged before update swaps in the copy, and update retries until
            // its change lands on the current value.
            vm.mutableState.update { currentState ->
                currentState.copy(
                    loading = false,
                )
            }
        }

        1 -> {
            val vm = capture as NameEmailViewModel
            logEvent(vm.authenticationAnalytics.analytics, "name_and_email_error_sending")
            vm.mutableState.update { currentState ->
                currentState.copy(
                    loading = false,
                )
            }
        }

        // Unlike codes 0, 1 and 4, this branch logs no analytics event and only clears the loading
        // flag.
        2 -> {
            val vm = capture as LoginViewModel
            vm.uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                )
            }
        }

        3 -> {
            val vm = capture as CustomTipViewModel
            val tracker = vm.homeAnalytics.tracker
            val sale = vm.originalSaleData
            val internalSessionId = sale.internalSessionId
            val tipType = vm.currentState().tipMode
            val totalAmount = sale.totalCents
            val tipCents = vm.currentState().tipAmount
            val tipPercent = vm.currentState().tipPercent

            // All values are sent as text, and totalAmount is the sale total before any tip. A
            // tipPercent of 15 is sent as "15%".
            logEvent(
                tracker,
                "custom_tip_click_cta",
                Pair("internal_session_id", internalSessionId),
                Pair("custom_tip_type", tipType.name),
                Pair("total_amount_before_tip", totalAmount.toString()),
                Pair("tip_amount_cents", tipCents.toString()),
                Pair("tip_percentage", "$tipPercent%"),
            )

            // From here on the sale with the current tip applied is used, while the event above
            // reported the pre-tip total.
            val copy = sale.withTipCents(vm.currentState().tipAmount)

            // A merged sale goes to the online QR screen built from its payment request. Any other
            // sale starts a transaction through the payments manager, cast to TransactionManager.
            if (copy.isMerged) {
                val screen = OnlineQrKey(copy.toOnlinePaymentRequest())
                vm.sydaniaNavigator.navigate(screen)
            } else {
                (vm.paymentsManager as TransactionManager).startTransaction(copy)
            }
            // Returning Unit keeps the result independent of what navigate or startTransaction
            // return.
            Unit
        }

        4 -> {
            val vm = capture as SetPasswordViewModel
            logEvent(vm.registrationAnalytics.analytics, "set_password_error_sending")
            vm.mutableState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                )
            }
        }

        // Returns a fresh iterator over the captured array instead of performing an action.
        5 -> (capture as Array<*>).iterator()
        6 -> {
            val vm = capture as ShiftInfoViewModel
            vm.viewState.update { currentState ->
                currentState.copy(
                    showProgress = false,
                )
            }
        }

        // Builds a star-separated reference: the prefix 4, then the processor id, user short id,
        // device short id, temporary unique id and tip, each followed by a star.
        7 -> buildString {
            append("4*")
            val refId = capture as InternalReferenceId
            append(refId.processorId)
            append("*")
            append(refId.userShortId)
            append("*")
            append(refId.deviceShortId)
            append("*")
            append(refId.tempUniqueId)
            append("*")
            append(refId.tip)
            append("*")
            // Reading value forces the lazy digest. A null value becomes the text "null", which is
            // not blank and so is appended.
            val lazyDigest = refId.lazyDigest.value.toString()
            // With a digest of "ab" the string ends with the tip, two stars and "ab". With a blank
            // digest it ends with the single star after the tip.
            if (!lazyDigest.isBlank()) {
                append("*")
                append(lazyDigest)
            }
        }

        8 -> {
            val vm = capture as ZenneMexViewModel
            // tryEmit does not suspend, which suits this non-suspending invoke. Its Boolean result
            // is dropped and the branch gives Unit.
            vm.loadingState.tryEmit(false)
            Unit
        }

        9 -> {
            val vm = capture as BaseViewModel<*>
            // The result is a StateFlow in viewModelScope that holds initialState until the first
            // value arrives. It collects upstream only while it has subscribers and stops as soon
            // as the last one leaves.
            vm.buildFlow()
                .onEach { }
                .stateIn(
                    scope = vm.viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = vm.initialState,
                )
        }

        10 -> {
            val vm = capture as ObraVelViewModel
            vm.mutableState.update { currentState ->
                currentState.copy(
                    showProgress = false,
                )
            }
        }

        // Returns the current value of the captured Compose state.
        11 -> (capture as State<*>).value
        12 -> {
            val frag = capture as LoginFragment
            frag.dismiss()
        }

        13 -> {
            val vm = capture as DialogHostViewModel
            // Setting dialog to null removes whatever dialog the host was showing.
            vm.state.update { currentState ->
                currentState.copy(
                    dialog = null,
                )
            }
        }

        14 -> {
            val vm = capture as ReportViewModel
            vm._stateFlow.update { currentState ->
                currentState.copy(
                    showProgress = false,
                )
            }
        }

        15 -> {
            val frag = capture as PosRegistrationFragment
            frag.dismiss()
        }

        16 -> {
            val dialog = capture as ActionDialog
            // onUserPreferPassword runs before dismiss, so the password path starts while the
            // dialog is still shown.
            dialog.onUserPreferPassword.invoke()
            dialog.dismiss()
        }

        // Returns the captured object unchanged.
        17 -> capture
        18 -> {
            // A horizontal bias of -1 aligns to the start, 0 to the centre and 1 to the end, and a
            // vertical bias of 0 keeps the content centred vertically. A state value of 0.5 puts
            // it halfway between centre and end.
            BiasAlignment(
                horizontalBias = (capture as State<Float>).value,
                verticalBias = 0f,
            )
        }

        19 -> {
            val d = capture as InfoSheetDialog
            d.dismiss()
        }

        20 -> {
            val d = capture as NoticeSheetDialog
            d.dismiss()
        }

        // The holder's delegate must be a UserRepository, and the branch returns the
        // ataRawTransactionId from its user details.
        21 -> {
            ((capture as TaskHolder).delegate as UserRepository).getUserDetails().ataRawTransactionId
        }

        22 -> {
            val viewState = capture as TransactionDetailsViewState
            // Returns the transaction held by the view state.
            viewState.transaction
        }

        23 -> {
            val vm = capture as TransactionViewModel
            // Clears the refunding flag whatever its previous value was.
            vm.refundingFlag.update { false }
        }

        24 -> {
            val tx = capture as TransactionResultViewModel

            logEvent(tx.homeAnalytics.tracker, "transaction_result_click_back")

            val splitOrder = tx.splitOrder
            // The split path is taken only when the order has a total and more than zero cents are
            // paid. With paidCents 500 the split path runs, and with paidCents 0 the screen is
            // dismissed.
            if (splitOrder.hasTotal() && splitOrder.paidCents > 0L) {
                // Any active job is cancelled, with a cause naming the split back navigation,
                // before the navigator event is launched.
                tx.activeJob?.cancel(
                    cause = CancellationException("Back to order overview during split"),
                )
                // SendTrackerEvent runs in a coroutine on the navigator's scope, cast to
                // CoroutineScope, so the back handler returns without waiting for it.
                val coordinator = tx.splitFlow
                (coordinator.navigator.scope as CoroutineScope).launch {
                    SendTrackerEvent(coordinator.navigator)
                }
            } else {
                tx.dismissScreen()
            }
            Unit
        }

        // Gives true for a non-null string and false for null. A capture that is not a String
        // makes the cast throw.
        25 -> (capture as String?) != null
        26 -> {
            val vm = capture as CheckDeviceViewModel
            // Sends the retry action to the device check view model.
            vm.onAction(CheckDeviceRetry)
            Unit
        }

        27 -> {
            val configManager = capture as RemoteConfigManager
            // getConfigBlocking holds the calling thread until a config is there; the WTA timeout
            // is read as seconds, so 5 becomes 5 seconds.
            configManager.getConfigBlocking()
                .wtaTimeoutSeconds
                .toDuration(DurationUnit.SECONDS)
        }

        else -> {
            // Handles the home pay click. After logging it, the branch does exactly one of these:
            // shows the mode dialog, shows a text dialog, shows the minimum amount alert, asks for
            // an admin code for a negative total, or starts the payment.
            val host = capture as HomeViewModel
            logEvent(host.homeAnalytics.tracker, "home_click_pay")

            val paymentFeatures = host.userFeaturesHelper
            val isDorvaTia = paymentFeatures.isDorvaTiaMode()

            // In WTA mode no sale is made; a fresh SingleShotAction shows the WTA dialog instead.
            if (isDorvaTia) {
                host.screenState.update { currentState ->
                    currentState.copy(
                        showDorvaTiaDialog = SingleShotAction(),
                    )
                }

                // After the dialog event is set, only this log line runs and the whole sale path
                // below is skipped.
                PaymentLog.log(null, 2, "WTA payment mode, not making sale", null)
            } else {
                val total = host.currentState().payableAmountCents
                // A negative total is a deposit/payout rather than a sale.
                val isNegative = total < 0L
                val userRepository = host.userDetailsStore
                val alertPresenter = host.alertPresenter

                // A negative total with deposits disabled shows a text dialog, but only when the
                // alert presenter has an activity. Without an activity nothing is shown and
                // nothing is started.
                if (isNegative && !userRepository.getUserDetails().depositEnabled) {
                    val activity = alertPresenter.activity
                    if (activity != null) {
                        PaymentLog.debug("showBusinessTotalAmountExceedsLimit")
                        activity.showTextDialogWithDefaults(activity.getString(2131952203), null, 2131952103)
                    }
                } else {
                    // This blocking config read is reached only after the deposit check has
                    // passed.
                    val minimumSaleAmount = host.remoteConfigHelper.getConfigBlocking().minimumSaleAmount
                    val convert = host.currencyFormatter

                    // A total whose absolute value is 1 is exempt from the minimum. With a minimum
                    // of 100, a total of -50 or 50 shows the alert, while -1 or 1 skips it. A
                    // total of 0 is below any positive minimum and shows the alert.
                    if (isNegative && abs(total) < minimumSaleAmount && abs(total) != 1L) {
                        // A negative total below the minimum shows the below-minimum alert.
                        alertPresenter.showMinTransactionAmountDialog(convert.format(minimumSaleAmount).toString())
                    } else if (abs(total) < minimumSaleAmount && abs(total) != 1L) {
                        alertPresenter.showMinTransactionAmountDialog(convert.format(minimumSaleAmount).toString())
                    } else if (isNegative) {
                        // A negative total that passes the minimum check opens the admin code
                        // dialog, built with the user's id and the direct flow, instead of
                        // starting a payment.
                        val sessionId = userRepository.getUserDetails().userId
                        host.screenState.update { currentState ->
                            currentState.copy(
                                showAdminCodeDialog = ViewStateEvent(
                                    PaymentAuthData(sessionId, TrxFlow.Direct),
                                ),
                            )
                        }
                    } else {
                        // startPayment runs in viewModelScope, so it is cancelled when the view model
                        // is cleared.
                        host.viewModelScope.launch {
                            host.startPayment()
                        }
                    }
                }
            }
            // Returning Unit gives every path through the pay branch the same result.
            Unit
        }
    }
}
