/*
 * Builds the calculator screen in Jetpack Compose: a root that collects the view model's state and
 * hosts hardware-key handling and a payment chooser, plus phone and tablet layouts that show the
 * amount, an optional description, tips, split and main buttons, and an optional on-screen keypad.
 * Every tap in the layouts becomes a CalculatorAction passed up through onAltFocusChange; none of
 * them change state themselves. Many actions then hide the soft keyboard, clear focus and send
 * focus back to the amount view. The keypad grid lays out Key2 values and turns each one into a
 * ButtonItem.
 */
@file:JvmName("CalculatorScreenComposables")

package app.calculator.ui

import eu.sydania.lite.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calculator.CalculatorViewModel
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import app.refund.admin.ScreenContent
import app.ui.compose.PaymentMethodChooserBottomSheet
import app.ui.compose.ctaButton
import app.ui.compose.dpToSp
import app.ui.totalsum.AmountView
import eu.sydania.lite.common.core.CurrencyFormatter
import java.text.DecimalFormatSymbols
import java.util.Currency

/**
 * Draws one keypad key that takes an equal share of its row's width through weight(1f) and fills
 * the row's height. It reports a tap or a long press by passing its own Key2 to the matching
 * callback. The background is painted in the shape and then clipped to it, so the blue ripple
 * stays inside the rounded corners. A new interaction source is remembered for each key.
 */
@Composable
fun RowScope.ButtonItem(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textSize: TextUnit,
    buttonItem: Key2,
    shape: Shape,
    decimalFirstAmountEntry: Boolean,
    decimalSeparator: String,
    onClick: (Key2) -> Unit,
    onLongClick: (Key2) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .weight(1f)
            .background(color = backgroundColor, shape = shape)
            .clip(shape)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = colorResource(R.color.blue)
                ),
                onClick = {
                    onClick(buttonItem)
                },
                onLongClick = {
                    onLongClick(buttonItem)
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The backspace key shows its icon with its word over it, dark to read on the icon and the ground.
        if (buttonItem == KeyBackspace.instance) {
            Image(
                painter = painterResource(id = R.drawable.ic_tips_cancel_amount),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.ui_delete),
                color = colorResource(R.color.text_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTheme.fontFamily,
            )
        } else {
            // The label here follows the flag, not the key. Either of these two keys shows "00"
            // when decimal-first entry is on and the locale's separator when it is off. Example:
            // KeyDot with the flag on is labelled "00".
            val keyLabel = if (buttonItem == KeyDoubleZero.instance || buttonItem == KeyDot.instance) {
                if (decimalFirstAmountEntry) "00" else decimalSeparator
            } else {
                // Digit keys show their own value string unchanged.
                buttonItem.value
            }
            Text(
                text = keyLabel,
                color = colorResource(R.color.black_8C),
                fontSize = textSize,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTheme.fontFamily,
            )
        }
    }
}

/**
 * Lays the twelve keys out as a phone keypad. The keys are cut into rows of `columns`, and every
 * row gets weight(1f), so all rows share the height equally. With the default of 3 this gives four
 * rows, and the last one is bottom-left key, 0, backspace. If `columns` does not divide 12, the
 * last row is shorter and its keys grow wider. For example, with 5 columns the rows hold 5, 5 and
 * 2 keys, and each of the last two takes half the width.
 */
@Composable
fun CalculatorButtonsGrid(
    modifier: Modifier = Modifier,
    decimalSeparator: String,
    decimalFirstAmountEntry: Boolean,
    columns: Int = 3,
    spacing: Dp = 8.dp,
    shape: Shape = RoundedCornerShape(8.dp),
    backgroundColor: Color = Color.Transparent,
    textSize: TextUnit,
    onClick: (Key2) -> Unit,
    onLongClick: (Key2) -> Unit
) {
    // Decimal-first entry swaps the separator key for a double-zero key. ButtonItem labels this
    // slot from the same flag.
    val bottomLeftKey = if (decimalFirstAmountEntry) {
        KeyDoubleZero.instance
    } else {
        KeyDot.instance
    }
    val items = listOf(
        KeyOne.instance,
        KeyTwo.instance,
        KeyThree.instance,
        KeyFour.instance,
        KeyFive.instance,
        KeySix.instance,
        KeySeven.instance,
        KeyEight.instance,
        KeyNine.instance,
        bottomLeftKey,
        KeyZero.instance,
        KeyBackspace.instance
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Each chunk becomes one Row. The row's weight comes from the enclosing Column's scope, so
        // rows split the height that `modifier` gives the grid.
        items.chunked(columns).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Arguments after `modifier` are passed by position, so their order must match
                // ButtonItem's parameter list.
                rowItems.forEach { buttonItem ->
                    ButtonItem(
                        modifier = Modifier,
                        backgroundColor,
                        textSize,
                        buttonItem,
                        shape,
                        decimalFirstAmountEntry,
                        decimalSeparator,
                        onClick,
                        onLongClick
                    )
                }
            }
        }
    }
}

/**
 * Root of the screen. It collects the view model's state with lifecycle awareness and takes focus
 * so hardware key events reach the handler. It also shows the payment method sheet when the state
 * asks for it. isAltKeyPressed is one remembered flag shared by the key handler and the screen
 * content.
 */
@Composable
fun CalculatorScreen(
    modifier: Modifier = Modifier,
    viewModel: CalculatorViewModel,
    decimalFormatSymbols: DecimalFormatSymbols,
    currencyFormatter: CurrencyFormatter
) {
    val context = LocalContext.current

    // collectAsStateWithLifecycle gives back a remembered State holder. Passing the holder on,
    // rather than its value, lets readers see later emissions.
    val screenState = viewModel.stateFlow.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }
    // Shared mutable flag. It is created once per composition and handed to both the key handler
    // and the content below.
    val isAltKeyPressed = remember { mutableStateOf(false) }

    val owner = LocalLifecycleOwner.current

    // The surface can only take focus while the on-screen keypad is hidden. In that mode typed
    // input comes from a physical keyboard through onPreviewKeyEvent.
    val mainModifier = modifier.fillMaxSize()
        .imePadding()
        .focusRequester(focusRequester)
        .focusable(!screenState.value.showKeyboardOnScreen)

    Surface(
        modifier = mainModifier.onPreviewKeyEvent(
            remember(screenState, viewModel) {
                // The remember keys are the State holder and the view model. Both keep their
                // identity across recompositions, so the handler is not rebuilt each time the
                // state changes.
                KeyEventHandler(
                    viewModel,
                    screenState,
                    isAltKeyPressed
                )
            }
        ),
        content = ScreenContent(context, modifier, decimalFormatSymbols, currencyFormatter, viewModel, screenState,  isAltKeyPressed) as @Composable () -> Unit,
        color = Color.White
    )

    // The sheet is shown only while the state flag is set. Card, online and dismiss each send a
    // different action: SaleAction, OnlinePaymentSelected carrying the current description, or
    // ResetAction.
    if (screenState.value.showPaymentMethodChooser) {
        PaymentMethodChooserBottomSheet(
            onCardSelected = {
                viewModel.onAction(SaleAction)
            },
            onOnlineSelected = {
                viewModel.onAction(OnlinePaymentSelected(screenState.value.description))
            },
            onDismiss = {
                viewModel.onAction(ResetAction)
            }
        )
    }

    // Runs once the composition is applied, when the requester is already attached to the surface.
    // It runs again only if the lifecycle owner changes, which makes the screen take focus as soon
    // as it appears.
    LaunchedEffect(owner) {
        focusRequester.requestFocus()
    }

}

/**
 * Phone layout in one column. It reads only the given state and reports every user action through
 * the two callbacks. Each button's focus handling ends on this composable's own requester, which
 * is bound to the amount view.
 */
@Composable
fun CalculatorScreenMobileContent(
    modifier: Modifier = Modifier,
    screenState: CalculatorViewState,
    decimalFormatSymbols: DecimalFormatSymbols,
    currencyFormatter: CurrencyFormatter,
    onFocusChange: (Boolean) -> Unit = {},
    onAltFocusChange: (CalculatorAction) -> Unit = {},
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Recomputed only when the symbols object changes. It is used for the keypad labels.
    val decimalSeparator = remember(decimalFormatSymbols) {
        decimalFormatSymbols.decimalSeparator.toString()
    }

    // Remembered with no key, so the currency is fixed for as long as this composable stays in the
    // composition, whatever the state holds.
    val currency: Currency = remember {
        Currency.getInstance("EUR") // Domyślnie EUR
    }

    // With a catalog the main button reads as starting an invoice, otherwise as starting a
    // receipt.
    val ctaButtonLabel = remember(screenState.hasCatalog) {
        if (screenState.hasCatalog) R.string.start_creating_invoice else R.string.start_creating_receipt
    }

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // When the keypad is hidden, this spacer and the matching one below split the free height,
        // which centres the amount block vertically. When the keypad is shown, both are skipped
        // and the grid's weight takes that height instead.
        if (!screenState.showKeyboardOnScreen) {
            Spacer(modifier = Modifier.weight(1f))
        }

        // This view holds the local focus requester, so every path that clears focus lands here.
        AmountView(
            amountStr = screenState.amountDisplay,
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusable()
            ,
            negative = screenState.negativeAmount,
            currency = currency.symbol,
            decimalSeparator = decimalFormatSymbols.decimalSeparator.toString(),
            groupingSeparator = decimalFormatSymbols.groupingSeparator.toString(),
        )

        // The description field only exists with a catalog. Its focus changes go up through
        // onFocusChange, and each edit goes up as UpdateDescription.
        if (screenState.hasCatalog) {
            DescriptionTextField(
                modifier = Modifier
                    .onFocusChanged { a ->
                        onFocusChange(a.isFocused)
                    }
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                description = screenState.description,
                onDescriptionChanged = { onAltFocusChange(UpdateDescription(it)) },
                onDone = { clearFocusAndHideKeyboard(keyboard, focusManager, focusRequester) }
            )
        }

        // Tip
        CalculatorTipView(
            tipState = screenState.tipState,
            amountCents = screenState.amountCents,
            formatter = currencyFormatter,
            onTipClick = { onAltFocusChange(TipAction) },
            onOtherClick = { onAltFocusChange(TipAction) }
        )

        if (!screenState.showKeyboardOnScreen) {
            Spacer(modifier = Modifier.weight(1f))
        }

        // The split button is disabled until the state has a body, the same rule as the main
        // button.
        if (screenState.splitPaymentButtonVisible) {
            SplitPaymentButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                onClick = {
                    onAltFocusChange(SplitAction)
                    clearFocusAndHideKeyboard(keyboard, focusManager, focusRequester)
                },
                enabled = screenState.hasBody()
            )
        }

        // A long-press handler is given only when online payment is available and there is no
        // catalog; otherwise null is passed. The click sends ClickCta with the current
        // description, then does the same hide-clear-refocus steps as clearFocusAndHideKeyboard.
        ctaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onLongClick = if (screenState.onlinePaymentAvailable && !screenState.hasCatalog) {
                {
                    onAltFocusChange(LongPressAction)
                    clearFocusAndHideKeyboard(keyboard, focusManager, focusRequester)
                }
            } else null,
            text = stringResource(ctaButtonLabel),
            enabled = screenState.hasBody(),
            onClick = {
                onAltFocusChange(ClickCta(screenState.description))
                keyboard?.hide()
                focusManager.clearFocus(true) // odfokusuj i ukryj klawiaturę
                focusRequester.requestFocus()
            }
        )

        // The keypad is added below the main button only when the state asks for it. Its
        // weight(1f) fills the height the skipped spacers would have used.
        if (screenState.showKeyboardOnScreen) {
            CalculatorButtonsGrid(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(8.dp),
                decimalSeparator = decimalSeparator,
                decimalFirstAmountEntry = screenState.decimalFirstAmountEntry,
                textSize = dpToSp(dimensionResource(id = R.dimen.keypad_text_size)),
                onClick = { action ->
                    onAltFocusChange(ClickCalculatorButton(action))
                    keyboard?.hide()
                    focusManager.clearFocus(true) // odfokusuj i ukryj klawiaturę
                    focusRequester.requestFocus()
                },
                onLongClick = { action ->
                    if (action == KeyBackspace.instance) onAltFocusChange(ClearAction) else if (action == KeyZero.instance) onAltFocusChange(ZeroLongClickAction)
                    keyboard?.hide()
                    focusManager.clearFocus(true) // odfokusuj i ukryj klawiaturę
                    focusRequester.requestFocus()
                }
            )
        }
    }
}

// ============ TABLET CONTENT COMPOSABLE ============

@Composable
fun CalculatorScreenTabletContent(
    modifier: Modifier = Modifier,
    screenState: CalculatorViewState,
    decimalFormatSymbols: DecimalFormatSymbols,
    currencyFormatter: CurrencyFormatter,
    onFocusChange: (Boolean) -> Unit = {},
    onAltFocusChange: (CalculatorAction) -> Unit = {},
) {
    // Tablet layout. Same state, callbacks and focus steps as the phone layout. The amount block
    // sits in a left panel and the keypad in a right panel; each has weight(1f), so they split the
    // width evenly when both are shown.
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    val currency: Currency = remember {
        Currency.getInstance("EUR") // Domyślnie EUR
    }
    val ctaButtonLabel = remember(screenState.hasCatalog) {
        if (screenState.hasCatalog) R.string.start_creating_invoice else R.string.start_creating_receipt
    }
    val decimalSeparator = remember(decimalFormatSymbols) {
        decimalFormatSymbols.decimalSeparator.toString()
    }

    // If the keypad panel is left out, the left panel is the only weighted child and takes the
    // full width.
    Row(
        modifier = modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left panel - Amount Display + description + CTA
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Fixed 40dp padding instead of spacers, so the amount block stays at the top of its
            // panel whatever the keypad mode.
            Column(
                modifier = Modifier
                    .padding(40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AmountView(
                    amountStr = screenState.amountDisplay,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .focusable(),
                    negative = screenState.negativeAmount,
                    currency = currency.symbol,
                    decimalSeparator = decimalFormatSymbols.decimalSeparator.toString(),
                    groupingSeparator = decimalFormatSymbols.groupingSeparator.toString(),
                )


                if (screenState.hasCatalog) {
                    DescriptionTextField(
                        modifier = Modifier
                            .onFocusChanged { a ->
                                onFocusChange(a.isFocused)
                            }
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        description = screenState.description,
                        onDescriptionChanged = { onAltFocusChange(UpdateDescription(it)) },
                        onDone = { clearFocusAndHideKeyboard(keyboard, focusManager, focusRequester) }
                    )
                }

                // Tip
                CalculatorTipView(
                    tipState = screenState.tipState,
                    amountCents = screenState.amountCents,
                    formatter = currencyFormatter,
                    onTipClick = { onAltFocusChange(TipAction) },
                    onOtherClick = { onAltFocusChange(TipAction) }
                )

                // Fixed gap above the buttons. The 12dp spacer after the split button only appears
                // with that button, so the main button's gap stays the same either way.
                Spacer(modifier = Modifier.height(20.dp))

                if (screenState.splitPaymentButtonVisible) {
                    SplitPaymentButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        onClick = {
                            onAltFocusChange(SplitAction)
                            clearFocusAndHideKeyboard(keyboard, focusManager, focusRequester)
                        },
                        enabled = screenState.hasBody()
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }

                ctaButton(
                    onLongClick = if (screenState.onlinePaymentAvailable && !screenState.hasCatalog) {
                        {
                            onAltFocusChange(LongPressAction)
                            clearFocusAndHideKeyboard(keyboard, focusManager, focusRequester)
                        }
                    } else null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(ctaButtonLabel),
                    enabled = screenState.hasBody(),
                    onClick = {
                        onAltFocusChange(ClickCta(screenState.description))
                        keyboard?.hide()
                        focusManager.clearFocus(true) // odfokusuj i ukryj klawiaturę
                        focusRequester.requestFocus()
                    }
                )
            }
        }

        // Right panel - Keyboard
        if (screenState.showKeyboardOnScreen) {
            // Right panel tinted with the palette's divider colour, built from its raw packed
            // value.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(ColorPalette.dividerColor.toULong())),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Same keypad as on phones, but bigger: 160dp padding, 12dp gaps, 24dp corners, a
                // grey fill behind each key, and 40sp labels.
                CalculatorButtonsGrid(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(160.dp),
                    decimalSeparator = decimalSeparator,
                    decimalFirstAmountEntry = screenState.decimalFirstAmountEntry,
                    spacing = 12.dp,
                    shape = RoundedCornerShape(24.dp),
                    backgroundColor = colorResource(id = R.color.filler_gray),
                    textSize = 40.sp,
                    onClick = { action ->
                        onAltFocusChange(ClickCalculatorButton(action))
                        keyboard?.hide()
                        focusManager.clearFocus(true) // odfokusuj i ukryj klawiaturę
                        focusRequester.requestFocus()
                    },
                    onLongClick = { action ->
                        if (action == KeyBackspace.instance) onAltFocusChange(ClearAction) else if (action == KeyZero.instance) onAltFocusChange(ZeroLongClickAction)
                        keyboard?.hide()
                        focusManager.clearFocus(true) // odfokusuj i ukryj klawiaturę
                        focusRequester.requestFocus()
                    }
                )
            }
        }
    }
}

// Hides the keyboard, clears focus and moves it back to the amount field
fun clearFocusAndHideKeyboard(keyboard : SoftwareKeyboardController?, focusManager: FocusManager, focusRequester: FocusRequester) {
    // The soft keyboard is hidden first, so it does not stay open after focus moves off the text
    // field.
    keyboard?.hide()
    // force = true clears focus even if the focused field would otherwise keep it.
    focusManager.clearFocus(force = true)
    // Focus is moved on to the amount view, so it ends on a known target instead of on nothing.
    focusRequester.requestFocus()
}

/**
 * Single-line controlled text field. It shows `description` and only forwards edits, so the text
 * changes only after the caller feeds back a new value. The IME Done key calls onDone.
 */
@Composable
fun DescriptionTextField(
    modifier: Modifier,
    description: String,
    onDescriptionChanged: (String) -> Unit,
    onDone: () -> Unit
) {
    BasicTextField(
        value = description,
        onValueChange = onDescriptionChanged,
        modifier = modifier,
        textStyle = TextStyle(
            color = LocalContentColor.current,
            fontSize = 18.sp,
            fontFamily = AppTheme.fontFamily,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { onDone() }
        ),
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(
                contentAlignment = Alignment.Center
            ) {
                // The hint is drawn only while the text is empty. It is placed before the inner
                // field in the same centred Box, so the cursor draws on top of it.
                if (description.isEmpty()) {
                    Text(
                        text = stringResource(R.string.description),
                        color = Color(0xFF999999),
                        fontSize = 18.sp,
                        fontFamily = AppTheme.fontFamily,
                        textAlign = TextAlign.Center
                    )
                }
                innerTextField()
            }
        }
    )
}

/**
 * Pill-shaped outlined button with an icon and a label. When disabled it is drawn at 40% opacity
 * and clickable(enabled) ignores taps.
 */
@Composable
fun SplitPaymentButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // 50 percent corners make fully rounded ends at any width.
    val shape = RoundedCornerShape(50)
    // Clip comes before clickable so the ripple stays inside the pill. The border modifier draws
    // its outline after the white fill further down the chain, so the outline shows on top.
    Row(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.4f)
            .clip(shape)
            .border(1.5.dp, colorResource(R.color.designer_color_primary_purple), shape)
            .background(Color.White, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .height(50.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.split_payment_ic),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(9.dp))
        Text(
            text = stringResource(R.string.split_payment),
            color = colorResource(R.color.blue),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme.fontFamily,
        )
    }
}
