/*
 * Runs one of many unrelated callbacks from a single function object, chosen by the integer kind
 * fixed at construction. The callbacks include state updates, ViewModel factories that pull
 * dependencies from the application's service locator, UI click and dialog handlers, toString
 * helpers for collections and maps, realtime payment event handling and SQL parameter binders.
 * Each branch casts the stored receiver and the single argument p1 to the types it needs. If the
 * kind, receiver and argument types do not match, the cast fails with ClassCastException.
 * Factories and formatters return a value, and handlers return Unit.
 */
package app.forgotpassword

import app.refund.admin.ActionDialog
import analytics.TrxFlow
import analytics.logEvent
import android.media.MediaPlayer
import android.widget.TextView
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.cash.sqldelight.db.SqlPreparedStatement
import app.split.customamount.ui.CustomAmountKey as SequenceSeed
import app.bootstrap.CatalogQuery
import app.bootstrap.SqlQuery
import app.support.AppUtils
import app.enteremail.EnterEmailOrPrintFragment as DropdownField
import app.zennemex.ZenneMexFragment
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.R
import eu.sydania.lite.common.core.NavigationResolver
import eu.sydania.lite.common.core.TransactionManager
import eu.sydania.lite.common.data.domain.UserDetails
import eu.sydania.lite.home.screens.online_payment.remote.OnlinePaymentUpdateDto
import eu.sydania.lite.home.screens.wta_payment.remote.model.AbortTransaction
import eu.sydania.lite.home.screens.wta_payment.remote.model.InitTransaction
import eu.sydania.lite.home.screens.wta_payment.remote.model.PongMessage
import eu.sydania.lite.home.screens.wta_payment.remote.model.DorvaTiaInitiatePaymentData
import eu.sydania.lite.home.screens.wta_payment.remote.model.WtaSocketOutgoingMessage
import eu.sydania.lite.MainActivity as HomeFragment
import app.bootstrap.HomeViewModel
import app.event3.ClickRefresh
import io.ktor.websocket.CloseReason
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import logging.Logger2 as Logger
import app.login.LoginViewModel
import app.login.events.LoginAction
import app.flow.actions.ForgotPasswordNavigationEffect
import app.flow.actions.navigate
import app.flow.actions.showBusinessIdMismatch
import app.flow.actions.showNoLoggedInUser
import app.onlinepayment.OnlinePaymentViewModel
import app.onlinepayment.SoundEffectPlayer
import app.payment.model.OnlinePaymentRequest
import app.model.AuthState
import app.model.BeepType2 as BeepType
import app.model.PaymentAuthData
import paymentauth.PaymentAuthViewModel
import app.realtime.ConnectionFailedException
import app.realtime.InitPaymentActionReceived
import app.realtime.PaymentSessionUpdate
import app.realtime.ConnectionEvent2 as RealtimeEvent
import eu.sydania.lite.home.common.remote.TransactionTypeDto as RequestType
import app.filter.ReportViewModel
import app.report.ReportType
import app.event.ClickedHistoryShift
import app.event.ShiftInfo
import app.tapcard.TapCardFragment
import app.compose.lambdas.TransactionViewModel
import home.transactions.list.TransactionsListFragment
import home.transactions.list.TransactionsListViewModel
import transactions.ClickedTransaction
import app.transactionresult.DuplicateTransactionWarningData
import app.transactionresult.TransactionResultFragment
import app.transactionresult.TransactionResultLambda
import app.transactionresult.TransactionResultViewModel
import app.transactionresult.DuplicateWarningShown
import app.commerce.Transaction
import transactions.TransactionSummary
import transactionsummary.TransactionSummaryViewModel
import app.datastore.isNotDefault
import payment2.PaymentNetworkRequest
import app.dorvatia.DorvaTiaManager
import app.dorvatia.Strings
import app.commerce.TransactionType2
import app.state.ViewStateEvent
import app.dorvatia.DorvaTiaViewState

/**
 * Whoever creates an instance must pair each kind with a receiver of the type that kind's branch
 * casts to. Kinds with no branch of their own, including negative ones and any above 28, fall to
 * the last branch, which binds a business id.
 */
class MultiCallback(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Dispatches on kind, so the result type depends on the branch. Kinds 1, 5, 10, 11, 12 and 18
     * return a new ViewModel, kinds 2, 3 and 14 return a value looked up or formatted from p1, and
     * most other kinds return Unit after a side effect.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val s = p1 as ForgotPasswordNavigationEffect
                val vm = receiver as ForgotPasswordViewModel
                val expect = vm.mutableState
                while (true) {
                    val current = expect.value
                    // The compare-and-set loop rereads the state and retries whenever another
                    // writer changed it between the read and the write. The copy clears loading
                    // and sets success, and every other field of the current state is kept.
                    if (expect.compareAndSet(current, current.copy(loading = false, success = true))) break
                }
                // This branch returns true on its only exit path.
                true
            }

            1 -> {
                val factory = p1 as CreationExtras
                // The receiver may be null here and is passed on unchanged as the first
                // constructor argument.
                val receiver = receiver as LoginAction?
                // The cast requires the running Application to be SydaniaApplication. Otherwise it
                // throws ClassCastException.
                val app = factory[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
                // Each dependency is read from the locator when the factory runs. They are passed
                // to LoginViewModel by position, so the argument order must follow its
                // constructor.
                val locator = app.serviceLocator
                val paymentOrchestrator = locator.homeDependencies
                val cartPersistence = locator.cartPersistence
                val authenticationApi = locator.profileRepository
                val navigator = locator.appState
                val authStore = locator.notificationSyncService
                val eventLogger = locator.syncQueue
                val userRepository = locator.userDetailsStore
                LoginViewModel(
                    receiver, authenticationApi, navigator, authStore,
                    eventLogger, userRepository, paymentOrchestrator, cartPersistence
                )
            }

            2 -> {
                // This is an identity check, not equals. A collection that contains itself prints
                // a placeholder instead of recursing without end in its own toString.
                if (p1 === receiver as AbstractCollection<*>) {
                    "(this Collection)"
                } else {
                    // Kotlin's toString on a nullable value gives "null" for a null element
                    // instead of throwing.
                    p1.toString()
                }
            }

            3 -> {
                val it = p1 as MutableMap.MutableEntry<*, *>
                val thisMap = receiver as AbstractMap<*, *>
                // Formats one entry as key=value. For example, the entry "a" to 1 gives "a=1", and
                // an entry whose value is the map itself gives "a=(this Map)", which avoids
                // endless recursion.
                StringBuilder().append(
                    if (it.key === thisMap) "(this Map)" else it.key.toString()
                ).append('=')
                    .append(
                        if (it.value !== thisMap) it.value.toString() else "(this Map)"
                    ).toString()
            }

            4 -> {
                val shift = p1 as ShiftInfo
                val fragment = receiver as ZenneMexFragment
                // Forwards the tapped shift to the fragment's ViewModel as a ClickedHistoryShift
                // action.
                fragment.viewModel.onAction(ClickedHistoryShift(shift))
                Unit
            }

            5 -> {
                val factory = p1 as CreationExtras
                // Like kind 1, this needs the Application to be SydaniaApplication. The
                // TransactionSummary receiver becomes the first constructor argument.
                val app = factory[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
                val locator = app.serviceLocator
                val loginStore = locator.userDetailsStore
                val receiver = receiver as TransactionSummary
                val analyticsLogger = locator.eventEmitter
                val navigator = locator.appState
                val resourceProvider = locator.preferencesStore
                TransactionSummaryViewModel(
                    receiver, analyticsLogger, navigator, loginStore, resourceProvider
                )
            }

            6 -> {
                val s = p1 as String
                ((receiver as HomeFragment).viewModel as HomeViewModel).onAction(ClickRefresh)
                Unit
            }

            7 -> {
                val s = p1 as String
                val receiver = receiver as DropdownField
                // The chosen string reaches queryHandler before dismiss, so the handler runs while
                // the field's dialog is still open.
                receiver.queryHandler(s)
                receiver.dismiss()
                Unit
            }

            8 -> {
                val s = p1 as DisposableEffectScope
                // Returns a SoundEffectPlayer built around the receiver's MediaPlayer as the
                // result for the disposable-effect scope passed in.
                SoundEffectPlayer(receiver as MediaPlayer)
            }

            9 -> {
                val s = p1 as RealtimeEvent
                // Only PaymentSessionUpdate is acted on. InitPaymentActionReceived falls through
                // to Unit, and any other event type throws NoWhenBranchMatchedException.
                if (s is PaymentSessionUpdate) {
                    val dto: OnlinePaymentUpdateDto = s.update
                    val receiver = receiver as OnlinePaymentViewModel
                    // An update for a different session returns Unit from invoke at once, so it
                    // changes nothing on this ViewModel.
                    if (dto.sessionId != receiver.sessionState.sessionId) {
                        return Unit
                    }
                    // The checkout link is opened on each update that carries firstOpenedAt, not
                    // only the first one.
                    if (dto.firstOpenedAt != null) {
                        receiver.openCheckoutLink()
                    }
                    val new_status = dto.status
                    // The transaction id is stored only when the status is exactly "authorised"
                    // and the id is non-null. In other cases the earlier value stays.
                    if (new_status == "authorised") {
                        val tx = dto.transactionId
                        if (tx != null) {
                            receiver.sessionState.transactionId = tx
                        }
                    }
                    // Every matching update reports its status, whatever it is, with "push" as the
                    // source.
                    receiver.onSessionStatusChanged(new_status, "push")
                } else if (s !is InitPaymentActionReceived) {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }

            10 -> {
                val factory = p1 as CreationExtras
                val app = factory[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
                val locator = app.serviceLocator
                val sessionManager = locator.appSettingsStore
                val cloudConfigManager = locator.paymentReaderState
                // The OnlinePaymentRequest receiver becomes the first constructor argument, and
                // the locator values follow it by position.
                val receiver = receiver as OnlinePaymentRequest
                val onlinePaymentRepository = locator.orderHistoryRepository
                val realtimeApi = locator.merchantApiClient
                val userRepository = locator.userRepository
                val navigator = locator.appState
                val onlinePaymentEventLogger = locator.pendingRequestQueue
                val clock = locator.paymentReaderState
                val onlinePaymentStore = locator.orderSyncCoordinator
                val stringsProvider = locator.preferencesStore
                val deeplinkManager = locator.catalogRepository
                val wtaSocket = locator.outgoingMessageDispatcher
                val deviceInfoProvider = locator.splitOrder
                val errorManager = locator.remoteConfigManager
                // The argument order here sets which locator value fills which constructor
                // parameter. Reordering these lines alone changes nothing, but reordering the
                // arguments does.
                OnlinePaymentViewModel(
                    receiver,
                    onlinePaymentRepository,
                    realtimeApi,
                    userRepository,
                    navigator,
                    onlinePaymentEventLogger,
                    clock,
                    onlinePaymentStore,
                    stringsProvider,
                    deeplinkManager,
                    wtaSocket,
                    deviceInfoProvider,
                    errorManager,
                    sessionManager,
                    cloudConfigManager
                )
            }

            11 -> {
                val factory = p1 as CreationExtras
                val app = factory[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
                val locator = app.serviceLocator
                // PaymentAuthData from the receiver is the first argument. appConfig comes before
                // authStore in the call even though it is read after it.
                val receiver = receiver as PaymentAuthData
                val authStore = locator.notificationSyncService
                val appConfig = locator.appSettingsStore
                val analyticsLogger = locator.eventEmitter
                val navigator = locator.appState
                PaymentAuthViewModel(
                    receiver, appConfig, authStore, analyticsLogger, navigator
                )
            }

            12 -> {
                val factory = p1 as CreationExtras
                val app = factory[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
                val locator = app.serviceLocator
                val sessionManager = locator.appSettingsStore
                val navigationResolver = locator.receiptManager
                // The ReportType receiver selects which report the new ReportViewModel serves.
                val receiver = receiver as ReportType
                val transactionApi = locator.customerRepository
                val analyticsLogger = locator.eventEmitter
                val navigator = locator.appState
                val authStore = locator.notificationSyncService
                val userRepository = locator.userDetailsStore
                val alertPresenter = locator.taskScheduler
                // The nine arguments are positional and must follow ReportViewModel's constructor
                // order.
                ReportViewModel(
                    receiver, transactionApi, analyticsLogger, navigator,
                    authStore, userRepository, alertPresenter, sessionManager,
                    navigationResolver
                )
            }

            13 -> {
                val s = p1 as Boolean
                val receiver = receiver as ActionDialog
                // The Boolean picks the correct- or wrong-code callback before the dialog is dismissed.
                if (s) receiver.onEnterCorrectCode(receiver) else receiver.onEnterWrongCode(receiver)
                receiver.dismiss()
                Unit
            }

            14 -> {
                // Indexing a MatchGroupCollection gives the whole match at 0 and the numbered
                // groups after it. A group that took no part in the match comes back as null.
                val s = p1 as Int
                // The match groups' iterator lambda of kotlin.text ({ this[it] }).
                (receiver as MatchGroupCollection)[s]
            }

            15 -> {
                val s = p1 as Long
                val receiver = receiver as SequenceSeed
                // Appends one decimal digit to the running value. For example, 12 with digit 3
                // gives 123. Long arithmetic wraps on overflow without any error.
                s * 10L + receiver.digit
            }

            16 -> {
                val s = p1 as BeepType
                // Ordinal 0 picks the first sound and ordinals 1 and 2 share the second. Any other
                // ordinal throws NoWhenBranchMatchedException.
                val tryGoColor = when (s.ordinal) {
                    0 ->
                        R.raw.swipe_buddy_to_go

                    1,
                    2
                        -> R.raw.swipe_buddy_to_not_go

                    else -> throw NoWhenBranchMatchedException()
                }
                // Each beep creates a new player in the fragment's context. The completion
                // listener releases that player once playback ends, so finished players do not
                // hold their resources.
                MediaPlayer.create(
                    (receiver as TapCardFragment).requireContext(),
                    tryGoColor
                ).apply { setOnCompletionListener { it.release() } }.start()
                Unit
            }

            17 -> {
                // A null reason, or any code other than 1001, ends the producer with a plain
                // close.
                val closed = p1 as CloseReason?
                val receiver = receiver as ProducerScope<*>
                // 1001 is the "going away" close code
                if (closed != null && closed.code == 1001.toShort()) {
                    // Closing with a cause makes collectors of the producer's flow receive
                    // ConnectionFailedException with the close message, while a plain close ends
                    // collection normally.
                    receiver.close(ConnectionFailedException(closed.message))
                } else {
                    receiver.close()
                }
                Unit
            }

            18 -> {
                val factory = p1 as CreationExtras
                val app = factory[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SydaniaApplication
                val locator = app.serviceLocator
                val authStore = locator.notificationSyncService
                val receiptManager = locator.notificationSyncService
                // The Transaction receiver is the first constructor argument of the
                // TransactionViewModel built below.
                val receiver = receiver as Transaction
                val rootNavigator = locator.receiptService
                val analyticsLogger = locator.eventEmitter
                val transactionManager = locator.checkoutSession
                val activityEventTracker = locator.checkoutRepository
                val navigator = locator.appState
                val nfcStore = locator.appBuildTypeProvider
                val alertPresenter = locator.taskScheduler
                val firebaseAuthManager = locator.deviceInfoProvider
                val userRepository = locator.userDetailsStore
                val cartPersistence = locator.cartPersistence
                // The thirteen arguments are positional and must follow the TransactionViewModel
                // constructor order.
                TransactionViewModel(
                    receiver, rootNavigator, analyticsLogger,
                    transactionManager, activityEventTracker, navigator,
                    nfcStore, alertPresenter, firebaseAuthManager, userRepository,
                    cartPersistence, authStore, receiptManager
                )
            }

            19 -> {
                val s = p1 as DuplicateTransactionWarningData
                val tx = receiver as TransactionResultFragment
                (tx.viewModelLazy.value as TransactionResultViewModel).onAction(DuplicateWarningShown)
                val title = tx.getString(R.string.duplicate_transaction_title)
                val body = tx.getString(R.string.duplicate_transaction_body)
                // String.format fills the body's placeholder with the formatted amount, using the
                // default locale.
                val bodyFormatted = String.format(body, s.formattedAmount)
                // The confirm and cancel handlers are TransactionResultLambda objects over the
                // same fragment, told apart by their second argument.
                val action1 = TransactionResultLambda(tx, 3)
                val action2 = TransactionResultLambda(tx, 4)
                // showRefundButton from the warning data is passed through as the dialog's flag.
                AppUtils.showTextDialogWithDefaults(
                    fragment = tx,
                    title = title,
                    bodyText = bodyFormatted,
                    confirmLabel = R.string.duplicate_transaction_collect_again,
                    onConfirm = action1,
                    cancelLabel = R.string.duplicate_transaction_cancel,
                    onCancel = action2,
                    flag = s.showRefundButton
                )
                Unit
            }

            20 -> {
                // Builds a log text from the completion cause. A null cause gives no text. A
                // CancellationException gives "Cancelled. " followed by its message. Any other
                // throwable gives, for example, "Cause: java.lang.IllegalStateException: x. x" for
                // IllegalStateException("x").
                val e = p1 as Throwable?
                val message = when (e) {
                    null -> {
                        null
                    }

                    is CancellationException -> {
                        "Cancelled. ${e.message}"
                    }

                    else -> {
                        "Cause: $e. ${e.message ?: ""}"
                    }
                }
                // A normal completion, which has no cause, logs nothing. Any non-null text is
                // non-empty because of its prefix, so it is always sent to the tracker.
                if (!message.isNullOrEmpty()) {
                    val vm = receiver as TransactionResultViewModel
                    val logger = vm.homeAnalytics

                    logEvent(
                        logger.tracker,
                        "transaction_result_auto_close_completed",
                        "message" to message
                    )
                }
                Unit
            }

            21 -> {
                // A tapped transaction goes to the list ViewModel as a ClickedTransaction action.
                val s = p1 as Transaction
                (receiver as TransactionsListFragment).viewModel
                    .handleAction(ClickedTransaction(s))
                Unit
            }

            22 -> {
                val s = p1 as RealtimeEvent
                // Every incoming event is logged at level 3 under the DorvaTiaManager tag before
                // it is handled.
                Logger.log("DorvaTiaManager", 3, "onEach: event: $s", null)
                // This mirrors kind 9 the other way round: PaymentSessionUpdate is ignored,
                // InitPaymentActionReceived is handled, and any other event type throws.
                if (s !is PaymentSessionUpdate) {
                    if (s !is InitPaymentActionReceived) {
                        throw NoWhenBranchMatchedException()
                    }
                    val wtaStatusResponseType = s.payment
                    // A payload that is not a PaymentNetworkRequest is dropped without any action.
                    if (wtaStatusResponseType is PaymentNetworkRequest) {
                        val processor = (receiver as DorvaTiaManager).paymentState
                        when (wtaStatusResponseType) {
                            is InitTransaction -> {
                                val userRepository = processor.userDetailsStore
                                val details: UserDetails = userRepository.getUserDetails()
                                // The stored user details decide whether anyone is logged in.
                                // isNotDefault tells them apart from the default, empty details.
                                val loggedIn = details.isNotDefault()
                                val eventLogger = processor.deepLinkAnalytics
                                val navigator = processor.navigator
                                // With no logged-in user, the request is logged and the user is
                                // shown a message. The payment data is not read.
                                if (!loggedIn) {
                                    logEvent(eventLogger.analytics, "deep_link_no_logged_in_user_detected")
                                    navigator.showNoLoggedInUser()
                                } else {
                                    val data: DorvaTiaInitiatePaymentData = wtaStatusResponseType.data
                                    // A request for a different business is logged and shown to
                                    // the user, and navigation goes back to the start destination
                                    // resolved with a null argument.
                                    if (data.businessId != details.businessId) {
                                        logEvent(eventLogger.analytics, "deep_link_business_id_mismatch")
                                        navigator.showBusinessIdMismatch()
                                        navigator.navigate(processor.rootKeyResolver.resolveStartDestination(null))
                                    } else {
                                        val requestType = data.transactionType
                                        val socket = processor.outgoingMessageDispatcher
                                        // The request goes ahead unless it is a Void or Refund
                                        // with no originalSaleId. For example, a Charge with a
                                        // null id goes ahead, a Void with id "s1" goes ahead, and
                                        // a Refund with a null id is rejected below.
                                        if (requestType != RequestType.Void && requestType != RequestType.Refund ||
                                            data.originalSaleId != null
                                        ) {
                                            val paymentId = data.paymentId
                                            val amount = data.amount
                                            val extraAuthentication = data.extraAuthentication
                                            // The analytics event records several values under
                                            // both a camelCase and a snake_case key. The amount is
                                            // logged twice, under "amount" and "trx_amount_cents".
                                            logEvent(
                                                processor.analytics,
                                                "cloud_to_app_request_received",
                                                "payment_id" to paymentId,
                                                "amount" to amount.toString(),
                                                "trx_amount_cents" to amount.toString(),
                                                "deviceId" to data.deviceId,
                                                "device_id" to data.deviceId,
                                                "connectionId" to data.connectionId,
                                                "connection_id" to data.connectionId,
                                                "transaction_type" to TransactionType2.Charge.code(),
                                                "trx_type" to TransactionType2.Charge.code(),
                                                "trx_flow" to "web-to-app",
                                                "trx_extra_authentication" to extraAuthentication.toString(),
                                                "internal_session_id" to paymentId
                                            )
                                            // The payment data is stored on the dispatcher before
                                            // authentication or start, so later steps can read it
                                            // from there.
                                            socket.currentPayment = data
                                            // With extra authentication, the auth state becomes
                                            // Authenticating and the view state gets a
                                            // ViewStateEvent with PaymentAuthData for the user and
                                            // the web-to-app flow. The payment is not started
                                            // here. Without it, the payment starts at once.
                                            if (extraAuthentication) {
                                                (processor.loadingController.authState as MutableStateFlow<AuthState>)
                                                    .update { AuthState.Authenticating }
                                                val authRequest = PaymentAuthData(details.userId, TrxFlow.WebToApp)
                                                (processor.transactionRepository as TransactionManager).viewState
                                                    .update { ViewStateEvent(authRequest) }
                                            } else {
                                                processor.startPayment()
                                            }
                                        } else {
                                            // The rejection is logged at level 5 before the
                                            // failure is sent back.
                                            Logger.log(null, 5, "Original sale id is null", null)
                                            val errorMessage = processor.stringsProvider.getString(Strings.MISSING_ORIGINAL_SALE)
                                            // The sender receives a failed-payment message with
                                            // the localized missing-sale text and the payment id,
                                            // so the web side learns why the request stopped.
                                            socket.send(
                                                WtaSocketOutgoingMessage.createFailedPayment(
                                                    data.paymentId,
                                                    errorMessage,
                                                    TransactionType2.Refund,
                                                    null,
                                                    null,
                                                    acquirerTransactionId = null
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            is AbortTransaction -> {
                                // The abort runs in a coroutine on the processor's scope, so
                                // invoke returns before the abort finishes.
                                processor.scope.launch {
                                    processor.abortTransaction(wtaStatusResponseType)
                                }
                            }

                            is PongMessage -> Unit

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }

            23 -> {
                val s = p1 as TextView
                // The title is a string resource, resolved in the view's context.
                s.text = s.context.getString((receiver as DorvaTiaViewState).title.resId)
                Unit
            }

            24 -> {
                val s = p1 as SqlPreparedStatement
                // SQLDelight binder indexes start at 0. This statement has one parameter, filled
                // with the receiver's business id.
                s.bindString(0, (receiver as SqlQuery).businessId)
                Unit
            }

            25 -> {
                val s = p1 as SqlPreparedStatement
                val receiver = receiver as CatalogQuery
                // The id goes to index 0 and the business id to index 1. This order must match the
                // placeholders in the statement's SQL.
                s.bindString(0, receiver.id)
                s.bindString(1, receiver.businessId)
                Unit
            }

            26 -> {
                val s = p1 as SqlPreparedStatement
                // This is the same single-parameter binding as kind 24, for another statement with
                // a SqlQuery receiver.
                s.bindString(0, (receiver as SqlQuery).businessId)
                Unit
            }

            27 -> {
                val s = p1 as SqlPreparedStatement
                val receiver = receiver as CatalogQuery
                // This binds the same two parameters in the same order as kind 25.
                s.bindString(0, receiver.id)
                s.bindString(1, receiver.businessId)
                Unit
            }

            28 -> {
                val s = p1 as SqlPreparedStatement
                // This binds id then business id again, the same as kinds 25 and 27.
                val receiver = receiver as CatalogQuery
                s.bindString(0, receiver.id)
                s.bindString(1, receiver.businessId)
                Unit
            }

            else -> {
                val s = p1 as SqlPreparedStatement
                // Every kind not matched above ends here. It needs a SqlPreparedStatement argument
                // and a SqlQuery receiver, or the casts throw.
                s.bindString(0, (receiver as SqlQuery).businessId)
                Unit
            }
        }
    }
}
