/*
 * Drives the calculator screen. Keypad presses become an amount string and a cents value held in
 * uiState. Other actions open sheets or dialogs, launch navigator effects, or hand a
 * CalculatorData to processPayment. The state the screen observes combines uiState with the user
 * details, a pending error and the tip manager's state, built by TipSettingsCollector. The initial
 * state is seeded from the user's sale settings, the device time check and the feature flags;
 * collectors started in init keep those flags current and clear the amount on each emission of the
 * post-result helper's output. Reads go through currentState(), while writes go to uiState.
 */
package app.calculator

import app.resources.AuthConfig
import app.tip.TipHandler as AppBuildTypeProvider
import app.platform.ContextProvider
import app.logging.ErrorLogger
import logging.Logger2
import analytics.AnalyticsTracker
import app.remoteconfig.RemoteConfigManager
import app.state.BaseViewModel
import app.state.SingleShotAction
import app.dispatch.ActionLambda
import app.datastore.UserRepository
import app.datastore.hasSelectionTags
import app.datastore.shouldShowTipScreen
import app.flow.actions.DelayedEffect
import app.flow.actions.RefreshRequester
import app.flow.actions.ResetBackstackEffect
import app.session2.SessionInfoBuilder as Cart
import app.onlinepayment.OnlinePaymentAnalytics
import app.receipt2.AnalyticsLogger
import app.login.events.LoginAction
import app.receipt.util.AppUtils
import app.support2.FilterUtils
import app.sale.isReadyToRun
import extensions.toOnlinePaymentRequest
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import eu.sydania.lite.common.core.AlertPresenter
import eu.sydania.lite.common.core.ClickEnabler
import eu.sydania.lite.common.core.CoreStateHolder
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.core.OrderScreenDependencies
import eu.sydania.lite.common.core.TransactionManager
import app.model.CalculatorData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.calculator.ui.ClickCalculatorButton
import app.calculator.ui.CalculatorViewState
import app.calculator.ui.ClearAction
import app.calculator.ui.DirectPaymentAction
import app.calculator.ui.LongPressAction
import app.calculator.ui.NoneSaleMode
import app.calculator.ui.NotSetState
import app.calculator.ui.OnlinePaymentSelected
import app.calculator.ui.ClickCta
import app.calculator.ui.ResetAction
import app.calculator.ui.RefundAction
import app.calculator.ui.SaleAction
import app.calculator.ui.SetState
import app.calculator.ui.SplitAction
import app.calculator.ui.TipAction
import app.calculator.ui.UpdateDescription
import app.calculator.ui.GoToDeviceModeScreenClicked
import app.calculator.ui.ZeroLongClickAction
import app.calculator.ui.CalculatorAction
import app.calculator.ui.KeyBackspace
import app.calculator.ui.KeyDot
import app.calculator.ui.KeyDoubleZero
import app.calculator.ui.KeyEight
import app.calculator.ui.KeyFive
import app.calculator.ui.KeyFour
import app.calculator.ui.KeyNine
import app.calculator.ui.KeySeven
import app.calculator.ui.KeySix
import app.calculator.ui.KeyThree
import app.calculator.ui.KeyTwo
import app.calculator.ui.KeyOne
import app.calculator.ui.KeyZero

/**
 * Manages the state and logic for the main calculator screen.
 *
 * This ViewModel is responsible for:
 * - Handling user input from the number pad (via [onAction]).
 * - Managing the displayed amount (cents and formatted string).
 * - Handling calculator actions like sale, online payment and split payment.
 */
class CalculatorViewModel(
    sydaniaNavigator: RemoteConfigManager,
    internal val alertPresenter: AlertPresenter,
    internal val userDetailsStore: UserRepository,
    internal val homeAnalytics: AnalyticsLogger,
    private val onlinePaymentAnalytics: OnlinePaymentAnalytics,
    private val paymentsManager: TransactionManager,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val userFeaturesHelper: ErrorLogger,
    private val tipManager: AppBuildTypeProvider,
    transactionPostResultHelper: AuthConfig,
    private val transactionAbortHelper: ContextProvider,
    deviceTimeSyncChecker: CoreStateHolder,
    internal val remoteConfigHelper: app.config.RemoteConfigManager,
    internal val currencyFormatter: CurrencyFormatter,
    internal val cart: Cart,
    catalogRepository: ErrorLogger,
    internal val splitFlowCoordinator: OrderScreenDependencies
) : BaseViewModel<CalculatorViewState>(
    initialState = CalculatorViewState(
        amountDisplay = zeroAmountText(userDetailsStore.userDetails.saleSettings.decimalFirstAmountEntry),
        amountCents = 0L,
        decimalFirstAmountEntry = userDetailsStore.userDetails.saleSettings.decimalFirstAmountEntry,
        depositEnabled = userDetailsStore.userDetails.depositEnabled,
        tipState = NoneSaleMode,
        showDeviceTimeMismatch = !deviceTimeSyncChecker.enabledState.value,
        hasCatalog = catalogRepository.isCatalogEnabled(),
        description = "",
        showKeyboardOnScreen = true,
        showCatalogSwitchEnabled = userFeaturesHelper.currentFeatures().catalogSwitchEnabled,
        onlinePaymentAvailable = userFeaturesHelper.currentFeatures().onlinePaymentEnabled,
        splitPaymentButtonVisible = userFeaturesHelper.currentFeatures().splitPaymentEnabled
    )
) {
    // Plain alias of the constructor parameter; every navigator effect launch and sale hand-off to
    // the navigator in this class goes through it.
    private val navigator: RemoteConfigManager = sydaniaNavigator
    // Click gate shared by the CTA and split buttons; each passes a named key and the work to run
    // to handleClick instead of running it inline.
    private val eventChannel = ClickEnabler()
    // Third input of combinedState, so any change here re-emits the screen state; it starts with
    // no error.
    private val pendingError = MutableStateFlow<String?>(null)
    // Mutable source of the keyed amount, description and sheet flags, seeded with the same
    // initialState passed to the base class. It is declared above the init block, so it already
    // exists when the collectors launched there update it.
    internal val uiState = MutableStateFlow(initialState)

    init {
        // Launched in viewModelScope like the collectors below, so it is cancelled together with
        // them when the ViewModel is cleared.
        viewModelScope.launch(block = ResumeSplitSessionJob(this@CalculatorViewModel))

        // A handled sale result clears the keyed amount; the device time check and the features
        // update their flags.
        (transactionPostResultHelper.output as Flow<*>).onEach { onAction(ClearAction) }.launchIn(viewModelScope)
        // Mirrors the initial-state rule: the mismatch flag is the negation of the sync flag, so
        // true from the checker gives false here.
        deviceTimeSyncChecker.enabledState.asStateFlow().onEach { synced -> uiState.update { it.copy(showDeviceTimeMismatch = !synced) } }.launchIn(viewModelScope)
        // Copies the same three feature flags the initial state read from currentFeatures(), so a
        // later feature change reaches the screen without recreating the ViewModel.
        userFeaturesHelper.featuresFlow.onEach { f -> uiState.update { it.copy(showCatalogSwitchEnabled = f.catalogSwitchEnabled, onlinePaymentAvailable = f.onlinePaymentEnabled, splitPaymentButtonVisible = f.splitPaymentEnabled) } }.launchIn(viewModelScope)
    }

    // combine emits only after all four sources have produced a value, then again on each change
    // of any of them. TipSettingsCollector, built with this ViewModel, turns the four latest
    // values into the state the screen sees.
    private val combinedState: Flow<CalculatorViewState> = combine(
        flow = uiState,
        flow2 = userDetailsStore.userDetailsState,
        flow3 = pendingError,
        flow4 = tipManager.state.asStateFlow(),
        transform = TipSettingsCollector(this)
    )

    /**
     * The calculator state combined with user details, the pending error and the tip selection.
     */
    override fun buildFlow(): Flow<CalculatorViewState> = combinedState

    /**
     * Central handler for all user actions from the calculator screen.
     *
     * @param action The action to perform, delegated to the appropriate handler.
     */
    fun onAction(action: CalculatorAction) {
        // Actions that only change uiState run synchronously here; navigation effects are launched
        // in the navigator's scope, and sales go through processPayment.
        when (action) {
            is ClickCalculatorButton -> {
                val button = action.button
                // buttonValue is both the analytics value and the text appended to the amount, so
                // its length counts toward the eight-digit limit below.
                val buttonValue = button.value
                AnalyticsTracker.track(
                    homeAnalytics.tracker,
                    "calculator_click_button",
                    Pair("calculator_button", buttonValue)
                )

                // Input is applied to the displayed text, not to amountCents; the cents are
                // recomputed from the new text at the end.
                val amountDisplay = currentState().amountDisplay
                val decimalFirstEntry = currentState().decimalFirstAmountEntry

                // Handling digit input based on the decimalFirstAmountEntry setting
                var newAmountString = if (decimalFirstEntry) {
                    // Handle input where the decimal point is fixed (e.g., cents are entered directly).
                    when (button) {
                        is KeyZero, is KeyOne, is KeyTwo, is KeyThree, is KeyFour,
                        is KeyFive, is KeySix, is KeySeven, is KeyEight, is KeyNine,
                        is KeyDoubleZero -> {
                            // Fixed-decimal mode keeps a point before the last two digits, so
                            // keeping only digits gives the full digit run, e.g. 12.34 becomes
                            // 1234.
                            val digits = buildString {
                                for (char in amountDisplay) {
                                    if (char.isDigit()) append(char)
                                }
                            }
                            val totalDigits = digits.length + buttonValue.length
                            // The limit counts every digit on screen, padding zeros included. For
                            // example, 123456.78 has eight digits, so it refuses more input and
                            // the display comes back unchanged.
                            if (totalDigits > 8) {
                                amountDisplay
                            } else {
                                // Leading zeros are stripped, so the padded 0.05 (digits 005)
                                // becomes 5 before the new digit is appended; an all-zero display
                                // yields an empty string.
                                var leadingZerosRemoved = buildString {
                                    var started = false
                                    for (char in digits) {
                                        if (started) {
                                            append(char)
                                        } else if (char != '0') {
                                            started = true
                                            append(char)
                                        }
                                    }
                                }
                                leadingZerosRemoved += buttonValue
                                // Worked example: from 0.05, pressing 3 gives 53, padded to 053
                                // and shown as 0.53. From 1.23, pressing 4 gives 1234, shown as
                                // 12.34. Padding to three keeps at least one integer digit.
                                val padded = leadingZerosRemoved.padStart(3, '0')
                                padded.dropLast(2) + "." + padded.takeLast(2)
                            }
                        }

                        is KeyDot -> amountDisplay // Disabled
                        is KeyBackspace -> {
                            val digits = buildString {
                                for (char in amountDisplay) {
                                    if (char.isDigit()) append(char)
                                }
                            }
                            // Backspace shifts every digit right: 12.34 becomes 123, shown as
                            // 1.23. From 0.05, the digits 00 pad to 000 and the display returns to
                            // 0.00.
                            val trimmedDigits = digits.dropLast(1)
                            val padded = trimmedDigits.padStart(3, '0')
                            padded.dropLast(2) + "." + padded.takeLast(2)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // Handle free-form input with an optional decimal point
                    val parts = amountDisplay.split(".")
                    // A trailing point still counts. For example, 12. splits into 12 and an empty
                    // fraction, so a second point is refused and new digits go into the fraction.
                    val hasDecimal = parts.size == 2
                    when (button) {
                        is KeyZero, is KeyOne, is KeyTwo, is KeyThree, is KeyFour,
                        is KeyFive, is KeySix, is KeySeven, is KeyEight, is KeyNine -> {
                            val fractionLength = if (hasDecimal) parts[1].length else 0
                            // Checks run in order. First, a full two-digit fraction blocks any
                            // digit. Next, the zero text 0 is replaced rather than extended, so
                            // pressing 7 on 0 gives 7. Last, a six-character integer part with no
                            // point blocks further digits.
                            if (fractionLength == 2) {
                                amountDisplay // Max decimal places reached
                            } else if (amountDisplay == zeroAmountText(currentState().decimalFirstAmountEntry)) {
                                buttonValue // Replace the zero amount
                            } else if (!hasDecimal && amountDisplay.length == 6) {
                                amountDisplay // Max amount reached
                            } else {
                                amountDisplay + buttonValue // Append digits
                            }
                        }

                        is KeyDoubleZero -> amountDisplay // Disabled

                        is KeyDot -> {
                            when {
                                // Pressing the point on 0 gives 0., which the cents conversion
                                // below reads as zero cents.
                                hasDecimal -> amountDisplay // Cannot add another decimal point
                                else -> "$amountDisplay." // Add a decimal point
                            }
                        }

                        is KeyBackspace -> {
                            when {
                                // Deleting from 12.3 gives 12.; from a single character such as 5,
                                // the display falls back to the zero text 0.
                                amountDisplay.length > 1 -> amountDisplay.dropLast(1) // Delete last character
                                else -> zeroAmountText(currentState().decimalFirstAmountEntry) // Reset to zero
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // Convert the string representation into cents for the ViewModel state
                val (integerPart, decimalPart) = newAmountString.split(".").let { split ->
                    val integer = split[0].toLong()
                    // A one-digit fraction is tenths, so 12.3 yields 12 and 30; an empty fraction
                    // after a trailing point contributes 0.
                    val fractionLength = if (split.size == 2) split[1].length else 0
                    val decimal = when (fractionLength) {
                        2 -> split[1].toInt()
                        1 -> split[1].toInt() * 10
                        else -> 0
                    }
                    Pair(integer, decimal)
                }
                // Worked example: 12.3 gives 12 * 100 + 30 = 1230 cents, and 0.05 gives 5.
                val newAmountCents = integerPart * 100 + decimalPart

                // Update the state with the newly formatted string and cents value
                uiState.update { state ->
                    state.copy(
                        amountDisplay = newAmountString,
                        amountCents = newAmountCents
                    )
                }
            }

            // Resets the text and the cents together, using the zero text of the current entry
            // mode so the free-form rules later compare against the right value.
            ClearAction -> uiState.update { state ->
                state.copy(
                    amountDisplay = zeroAmountText(currentState().decimalFirstAmountEntry),
                    amountCents = 0
                )
            }
            // Only reports the deposit and negative-amount flags to analytics; the state itself is
            // left unchanged.
            ZeroLongClickAction -> {
                val currentState = currentState()
                val isDepositEnabled = currentState.depositEnabled
                val isNegativeAmountState = currentState().negativeAmount

                AnalyticsTracker.track(
                    homeAnalytics.tracker,
                    "calculator_long_click_zero",
                    Pair("deposit_enabled", isDepositEnabled.toString()),
                    Pair("current_negative_amount_state", isNegativeAmountState.toString())
                )
            }

            is GoToDeviceModeScreenClicked -> {
                // The device mode refresh is launched in the navigator's scope, not in
                // viewModelScope.
                AnalyticsTracker.track(homeAnalytics.tracker, "calculator_go_to_device_mode_screen")
                (navigator.scope as CoroutineScope).launch { RefreshRequester(navigator)() }
            }

            RefundAction -> {
                // The cents are read into a local before the launch, so the effect gets the amount
                // shown at the time of the action.
                val valueCents = currentState().amountCents
                (navigator.scope as CoroutineScope).launch { DelayedEffect(navigator, valueCents)() }
            }

            LongPressAction -> {
                // The payment chooser opens only when all of these hold: online payment is
                // available, the state has a body, the amount is not negative, isDorvaTiaMode() is
                // false and there is no catalog. Otherwise the long press does nothing.
                if (currentState().onlinePaymentAvailable && currentState().hasBody()) {
                    if (!currentState().negativeAmount && !userFeaturesHelper.isDorvaTiaMode()) {
                        if (!currentState().hasCatalog) {
                            val state = currentState()
                            val totalAmount = state.getRangeStart() + state.amountCents
                            val minimumAmount = remoteConfigHelper.getConfigBlocking().minimumSaleAmount
                            // The total adds getRangeStart() to the keyed cents. Worked example
                            // with a minimum of 100: a total of 50 shows the dialog, while totals
                            // of 1 and 150 both open the chooser.
                            if (totalAmount < minimumAmount && totalAmount != 1L) {
                                alertPresenter.showMinTransactionAmountDialog(currencyFormatter.format(minimumAmount).toString())
                            } else {
                                // The entry is logged as shown before the sheet flag is set;
                                // ResetAction and OnlinePaymentSelected clear that flag again.
                                onlinePaymentAnalytics.logEntryShown("calculator_long_press")
                                uiState.update { it.copy(showPaymentMethodChooser = true) }
                            }
                        }
                    }
                }
            }

            ResetAction -> {
                // Hides the online payment sheet.
                uiState.update {
                    it.copy(showPaymentMethodChooser = false)
                }
            }

            is OnlinePaymentSelected -> {
                // Hide the online payment sheet before processing.
                uiState.update { it.copy(showPaymentMethodChooser = false) }
                // Proceed only if the entered amount is valid and not negative.
                if (currentState().hasBody() && !currentState().negativeAmount) {
                    // The sheet was already closed above, even when this check fails, so an
                    // invalid amount just dismisses it.
                    onlinePaymentAnalytics.logEntrySelected("calculator_long_press")

                    val saleAmount = currentState().amountCents
                    // getRangeStart() is sent as the order total next to the keyed cents, the same
                    // two values the long-press minimum check added.
                    val orderTotal = currentState().getRangeStart()

                    // Create a `CalculatorData` object specifically for an online payment and start the transaction.
                    val saleData = CalculatorData(
                        amountCents = saleAmount,
                        orderTotalCents = orderTotal,
                        isOnlinePayment = true
                    )

                    // With isOnlinePayment set, processPayment skips the pending-transaction
                    // abort. Unless the selection-tag or tip-screen branch matches first, the data
                    // goes to handleResult.
                    processPayment(saleData)
                }
            }

            // A set tip is taken off; otherwise the add-tip screen opens for the typed amount.
            TipAction -> {
                // A non-null tip state means a tip is set. The add-tip effect is the same
                // DelayedEffect the refund action launches, here with the current cents.
                if (tipManager.state.value != null) tipManager.reset() else (navigator.scope as CoroutineScope).launch { DelayedEffect(navigator, currentState().amountCents)() }
            }

            is ClickCta -> {
                if (userFeaturesHelper.isDorvaTiaMode()) {
                    // If WTA is active, show a special dialog instead of proceeding with a payment.
                    uiState.update {
                        // A fresh SingleShotAction in the state signals the dialog; no sale is
                        // started and nothing goes through the click gate.
                        it.copy(showDorvaTiaDialog = SingleShotAction())
                    }
                    Logger2.log(null, 2, "WTA payment mode, not making sale", null)
                } else {
                    // Outside that mode, the CTA is routed through the click gate under the key
                    // calculator_click_cta, with an ActionLambda built from this ViewModel and the
                    // action.
                    eventChannel.handleClick(
                        "calculator_click_cta",
                        ActionLambda(12, this, action)
                    )
                }
            }

            is DirectPaymentAction -> {
                navigator.handleNotification(LoginAction.DirectPayment)
            }

            SaleAction -> {
                // Calculate the final amount in cents to be sent.
                // It can be a charge or a refund based on `negativeAmount` state.
                // Calculate tip amount in cents.
                val tipAmount = when (val tipState = currentState().tipState) {
                    // Both the no-tip mode and an unset tip add nothing; only SetState carries a
                    // tip amount.
                    NoneSaleMode, is NotSetState -> 0L
                    is SetState -> tipState.amountCents
                    else -> throw NoWhenBranchMatchedException()
                }

                // Worked example: 1250 keyed cents with negativeAmount set gives -1250, so the
                // same path serves positive and negative amounts.
                val saleAmount = if (currentState().negativeAmount) {
                    -currentState().amountCents
                } else {
                    currentState().amountCents
                }

                // The tip amount goes into orderTotalCents, and isOnlinePayment is not passed
                // here, unlike the online path.
                val saleData = CalculatorData(
                    amountCents = saleAmount,
                    orderTotalCents = tipAmount
                )
                processPayment(saleData)
            }

            is UpdateDescription -> {
                uiState.update {
                    // Only the description changes; the amount and sheet flags are left as they
                    // are.
                    it.copy(description = action.description)
                }
            }

            SplitAction -> {
                // Split payment goes through the same click gate as the CTA, under its own key,
                // with SplitPaymentStarter doing the work.
                eventChannel.handleClick(
                    "calculator_click_split",
                    SplitPaymentStarter(this, 0)
                )
            }
        }
    }

    // Shared entry point for the keypad sale and the online payment. The branches are checked in
    // order, so the first match decides the route and later rules never see that data.
    fun processPayment(saleData: CalculatorData) {
        // Abort any pending transaction unless the sale data is merged.
        if (!saleData.isOnlinePayment) transactionAbortHelper.abortPendingTransaction()

        // The user details are read once here and used by both checks below.
        val userDetails = userDetailsStore.userDetails
        // Determine the next step based on user settings and data.
        when {
            // 1. Verify the sale first when the user details have selection tags.
            userDetails.hasSelectionTags() -> {
                // Selection tags take priority over every other route, online payments included:
                // such data goes to verifySale instead of handleResult.
                navigator.verifySale(saleData, false)
            }

            // 2. If the tip screen applies and the sale data is ready,
            //    proceed directly to processing the sale.
            userDetails.shouldShowTipScreen() && saleData.isReadyToRun -> {
                // Both conditions must hold. Otherwise an online payment falls through to the next
                // branch, and any other sale to the default.
                navigator.processSale(saleData, false)
            }

            // 3. Merged sale data is handed to the navigator as sale data.
            saleData.isOnlinePayment -> {
                // The data is converted with toOnlinePaymentRequest before it is handed to the
                // navigator.
                navigator.handleResult(saleData.toOnlinePaymentRequest())
            }

            // 4. Default case: reset the navigation backstack and start a simple sale.
            else -> {
                (navigator.scope as CoroutineScope).launch { ResetBackstackEffect(navigator)() }
                // The backstack reset is launched on the navigator's scope, while startSale is
                // called directly on the payments manager.
                paymentsManager.startSale(saleData)
            }
        }
    }

    // Single source of the zero text: the initial state, ClearAction and the free-form replace and
    // backspace rules all write or compare this value. Its 0.00 form matches the three-digit
    // padding of fixed-decimal mode.
    companion object {
        // Amount text shown when nothing has been entered yet.
        fun zeroAmountText(decimalFirstAmountEntry: Boolean): String =
            if (decimalFirstAmountEntry) "0.00" else "0"
    }
}
