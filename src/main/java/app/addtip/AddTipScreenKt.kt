/*
 * Renders the screen for adding a tip to a payment and routes user input back to a view model as
 * events. AddTipScreen collects the view state and hands it to AddTipScreenContent. That function
 * derives a locale from the screen language, builds locale-bound formatters and a localized
 * context, and then picks the two-pane layout for landscape or the single-column layout otherwise.
 * The single-column layout keeps the typed tip text in local Compose state. It pushes each edit
 * into a shared flow that a keyed coroutine drains toward onAction. Its button and the keyboard
 * Done action each send ClickCta carrying the current LocaleConfig.
 */
@file:JvmName("AddTipScreenKt")
package app.addtip

import android.content.res.Configuration
import app.R
import app.commerce.TipMode
import app.dispatch.ReceivedTipBanner
import app.dispatch.TotalAmountWithTipBanner
import android.support.v4.media.a_2
import app.text.PrefixTransformation
import app.ui.compose.SydaniaOutlinedTextField as AppOutlinedTextField
import app.ui.compose.ctaButton as CtaButton
import app.ui.compose.GradientText
import app.ui.compose.TextButton
import app.ui.modifier.thenIf
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import app.ui.transformation.PercentageTransformation
import app.util2.toAnnotatedString
import app.util2.withLocale
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Currency
import java.util.Locale

/**
 * Collects stateFlow only while the lifecycle is at least STARTED, so every emitted
 * AddTipViewState recomposes the content below with the newest value.
 */
@Composable
fun AddTipScreen(viewModel: AddTipViewModel, modifier: Modifier = Modifier) {
    val screenState by viewModel.stateFlow.collectAsStateWithLifecycle()
    AddTipScreenContent(
        screenState = screenState,
        modifier = modifier,
        onAction = viewModel::onAction
    )
}

/**
 * The remember keys form a chain. A new screenLanguage yields a new Locale, which in turn rebuilds
 * the formatter, the LocaleConfig and the localized context. The new LocaleConfig instance is what
 * restarts the input coroutine in AddTipScreenMobile.
 */
@Composable
fun AddTipScreenContent(
    screenState: AddTipViewState, modifier: Modifier, onAction: (AddTipEvent) -> Unit
) {
    val appContext = LocalContext.current
    //Observable trigger for language change to update locale
    val appLocale = remember(screenState.screenLanguage) {
        Locale(a_2.o(screenState.screenLanguage))
    }
    val providePluralsProvider = remember(appLocale) {
        CurrencyFormatter(appLocale)
    }
    val provideDecimalFormatProvider = remember(appLocale) {
        LocaleConfig(appLocale)
    }
    // The layout below reads orientation from this localized context's configuration rather than
    // from the composition's own configuration.
    val contextConfiguration = remember(appLocale) { appContext.withLocale(appLocale) }
    AppTheme.provideContext(contextConfiguration) {
        // Only ORIENTATION_LANDSCAPE selects the two-pane layout. Portrait, square and undefined
        // orientations all fall through to the mobile layout.
        if (contextConfiguration.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AddTipScreenTablet(
                modifier = modifier,
                screenState = screenState,
                currencyFormatter = providePluralsProvider,
                decimalFormatProvider = provideDecimalFormatProvider,
                onAction = onAction
            )
        } else {
            AddTipScreenMobile(
                screenState = screenState,
                modifier = modifier,
                currencyFormatter = providePluralsProvider,
                decimalFormatProvider = provideDecimalFormatProvider,
                onAction = onAction
            )
        }
    }
}

/**
 * addTopPadding and panelColor exist so that AddTipScreenTablet can embed this layout without
 * status-bar padding and on a white panel. The typed tip text never comes from screenState. It
 * lives only in textFieldState and reaches the view model through resetFlow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddTipScreenMobile(
    screenState: AddTipViewState,
    modifier: Modifier,
    currencyFormatter: CurrencyFormatter,
    decimalFormatProvider: LocaleConfig,
    addTopPadding: Boolean = true,
    panelColor: Color = Color(ColorPalette.tertiaryColor.toULong()),
    onAction: (AddTipEvent) -> Unit,
) {
    val localFocusManager = LocalFocusManager.current
    val keyboardFocusRequester = remember { FocusRequester() }
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    // Held with remember, not rememberSaveable, so the typed text is lost whenever this composable
    // leaves the composition.
    val textFieldState = remember { mutableStateOf(TextFieldValue()) }

    // Recomputed only when customTipType changes. For example, Amount gives the fixed_amount
    // label, a currency-prefixed input and only the total banner further down.
    val pluralsName = remember(screenState.customTipType) {
        when (screenState.customTipType) {
            TipMode.Percentage -> R.string.tip_percentage
            TipMode.Amount -> R.string.fixed_amount
            TipMode.RoundUp -> R.string.no_tip
        }
    }
    // Has no remember key, so the gradient is built once and shared by the tip box border and the
    // input text style.
    val tipBoxBrush = remember {
        Brush.horizontalGradient(
            listOf(Color(ColorPalette.onSurfaceColor.toULong()), Color(ColorPalette.onSecondaryColor.toULong()))
        )
    }
    // Both formatted strings are recomputed when either the amount changes or the formatter is
    // rebuilt for a new locale.
    val receivedTipText = remember(screenState.tipAmountCents, currencyFormatter) {
        currencyFormatter.format(screenState.tipAmountCents)
    }
    val totalAmountWithTipText = remember(screenState.totalAmountCentsWithTip, currencyFormatter) {
        currencyFormatter.format(screenState.totalAmountCentsWithTip)
    }

    // The 64-slot buffer lets tryEmit in onValueChange succeed without suspending while the
    // collector is busy. With 64 edits already pending, tryEmit returns false and that edit is
    // dropped. With no subscriber, an emission is simply discarded.
    val resetFlow = remember { MutableSharedFlow<String>(extraBufferCapacity = 64) }

    // Clear the input whenever the screen language changes
    LaunchedEffect(screenState.screenLanguage) {
        // Replacing the value directly does not invoke onValueChange, so this reset is not emitted
        // to resetFlow and the view model is not told the input became empty.
        textFieldState.value = TextFieldValue()
    }
    // The constant key makes this run once on entering composition. The effect runs after
    // composition, by which point the focusRequester modifier on the tip field is attached. The
    // keyboard is shown after focus is requested.
    LaunchedEffect(true) {
        keyboardFocusRequester.requestFocus()
        localSoftwareKeyboardController?.show()
    }
    // Keyed on the LocaleConfig, so a language change that replaces decimalFormatProvider
    // restarts this coroutine with the new one.
    LaunchedEffect(decimalFormatProvider) {
        // This is the only consumer of resetFlow. Typed text reaches onAction, together with the
        // current LocaleConfig, only while this coroutine is active.
        debouncedInputCoroutine(
            resetFlow, onAction, decimalFormatProvider
        )
    }
    Column(
        modifier = modifier.fillMaxSize().background(panelColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .thenIf(addTopPadding) {
                    // Skipped when embedded in the tablet layout, whose own Row already sits below
                    // any top inset handling of its host.
                    statusBarsPadding()
                }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Receives the same MutableState as the tip field below, so anything it writes into
            // inputState appears in that field. Such writes are not emitted to resetFlow either.
            AddTipContent(
                uiState = screenState,
                amountCents = screenState.totalAmountCentsBeforeTip,
                focusManager = localFocusManager,
                onInputChanged = onAction,
                inputState = textFieldState
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = 30.dp),
                text = stringResource(id = R.string.total_amount_with_tip_label),
                color = colorResource(id = R.color.onSurfaceColor),
                fontSize = 18.sp,
                fontWeight = FontWeight.Light,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A display-only field showing the pre-tip total. A fresh TextFieldValue is built on
            // every recomposition, and edits are ignored because the field is disabled and its
            // callback is empty.
            AppOutlinedTextField(
                value = TextFieldValue(currencyFormatter.format(screenState.totalAmountCentsBeforeTip).toString()),
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                enabled = false,
                textStyle = LocalTextStyle.current.copy(
                    color = colorResource(id = R.color.onSurfaceColor),
                    fontSize = 22.sp
                ),
                fontWeight = FontWeight.Normal,
            )
            Spacer(modifier = Modifier.height(22.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .background(colorResource(id = R.color.surfaceColor), RoundedCornerShape(8.dp))
                    .border(1.dp, tipBoxBrush, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 20.dp)
            ) {
                Text(
                    text = stringResource(pluralsName),
                    fontWeight = FontWeight.Normal,
                    style = TextStyle(
                        color = colorResource(id = R.color.onSurfaceVariantColor),
                        fontSize = 18.sp
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                // A VisualTransformation changes only what is drawn. The text stored and emitted
                // stays the raw typed characters, with no currency symbol or percent sign. Every
                // mode except Percentage uses the euro-symbol prefix.
                val visualTransformation: VisualTransformation =
                    if (screenState.customTipType != TipMode.Percentage) {
                        PrefixTransformation(Currency.getInstance("EUR").symbol)
                    } else {
                        PercentageTransformation()
                    }
                // The edit is stored first so the field echoes it immediately. Only afterwards is
                // the raw text queued for the coroutine, which means the view model never blocks
                // typing.
                AppOutlinedTextField(
                    value = textFieldState.value,
                    onValueChange = { newValue ->
                        textFieldState.value = newValue
                        resetFlow.tryEmit(newValue.text)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(keyboardFocusRequester),
                    textStyle = LocalTextStyle.current.copy(brush = tipBoxBrush, fontSize = 28.sp),
                    fontWeight = FontWeight.Medium,
                    visualTransformation = visualTransformation,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            localSoftwareKeyboardController?.hide()
                            onAction(ClickCta(decimalFormatProvider))
                        }
                    ),
                    singleLine = true,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Percentage shows both the received tip and the new total, Amount shows only the
                // total, and RoundUp shows only the received tip.
                when (screenState.customTipType) {
                    TipMode.Percentage -> {
                        ReceivedTipBanner(Modifier, receivedTipText.toAnnotatedString())
                        Spacer(modifier = Modifier.height(12.dp))
                        TotalAmountWithTipBanner(Modifier, totalAmountWithTipText.toAnnotatedString())
                    }

                    TipMode.Amount -> {
                        TotalAmountWithTipBanner(Modifier, totalAmountWithTipText.toAnnotatedString())
                    }

                    TipMode.RoundUp -> {
                        ReceivedTipBanner(Modifier, receivedTipText.toAnnotatedString())
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            Spacer(modifier = Modifier.weight(1f))
            // Enabled only when tipAmountCents is above zero, so a zero or negative tip keeps the
            // user on this screen unless they skip. Focus is cleared before ClickCta is sent.
            CtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = stringResource(id = R.string.save_and_continue),
                enabled = screenState.tipAmountCents > 0L,
                onClick = {
                    localFocusManager.clearFocus()
                    onAction(ClickCta(decimalFormatProvider))
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Sends WarningTip whatever the typed text or computed amounts are.
            TextButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.skip),
                color = colorResource(id = R.color.linkColor),
                onClick = {
                    onAction(WarningTip)
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Splits the screen into two equal-weight panes. The left pane shows the total with tip in large
 * gradient text. The right pane reuses AddTipScreenMobile unchanged, so input handling, effects
 * and events are identical in both layouts.
 */
@Composable
fun AddTipScreenTablet(
    modifier: Modifier,
    screenState: AddTipViewState,
    currencyFormatter: CurrencyFormatter,
    decimalFormatProvider: LocaleConfig,
    onAction: (AddTipEvent) -> Unit
) {
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(66.dp))
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.how_much_did_you_pay_out_of_the_total_amount),
                color = colorResource(id = R.color.onSurfaceColor),
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Bound to totalAmountCentsWithTip, so this figure updates whenever the view model
            // recomputes the tip from the typed input.
            GradientText(
                text = currencyFormatter.formatCompose(screenState.totalAmountCentsWithTip),
                fontWeight = FontWeight.Normal,
                fontSize = 80.sp
            )
        }
        Column(modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .background(Color(ColorPalette.disabledColor.toULong())),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // addTopPadding is false because this pane is not at the top edge of a single-column
            // screen. The white panelColor overrides the default tertiary background inside this
            // pane.
            AddTipScreenMobile(
                screenState = screenState,
                modifier = Modifier.padding(horizontal = 65.dp),
                currencyFormatter = currencyFormatter,
                decimalFormatProvider = decimalFormatProvider,
                addTopPadding = false,
                panelColor = Color.White,
                onAction = onAction
            )
        }
    }
}
