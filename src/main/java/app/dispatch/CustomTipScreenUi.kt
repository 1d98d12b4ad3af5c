/*
 * Renders the custom tip entry screen in Jetpack Compose. CustomTipScreen collects TipState from
 * the view model and hands it, with the view model's onAction, to a stateless content layer.
 * CustomTipScreenContent builds a Locale from the state's language, derives a currency formatter,
 * a decimal-format provider and a localized Context from it, and supplies that context through
 * AppTheme.provideContext. CustomTipScreenMobile holds the raw text the user types, reports each
 * edit as AmountChanged, and shows the tip and total amounts that arrive in TipState. The tablet
 * layout places a large total beside the same mobile form, and the two banner composables share
 * BannerRow for their label-and-amount strips.
 */
@file:JvmName("CustomTipScreenUi")

package app.dispatch

import eu.sydania.lite.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.VerticalSpacer
import app.commerce.TipMode
import android.support.v4.media.CommonUtils.Companion.languageCode
import app.ui.transformation.PercentageTransformation as PercentTransformation
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import app.text.PrefixTransformation
import app.ui.compose.SydaniaOutlinedTextField as AppOutlinedTextField
import app.ui.compose.GradientText
import app.ui.compose.TextButton
import app.ui.modifier.thenIf
import app.util2.toAnnotatedString
import app.util2.withLocale
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.LocaleConfig
import java.util.Currency
import java.util.Locale

/**
 * Binds the view model to the stateless content: each new TipState recomposes the screen, and
 * collection pauses while the lifecycle is below STARTED, as collectAsStateWithLifecycle does by
 * default.
 */
@Composable
fun CustomTipScreen(viewModel: CustomTipViewModel) {
    val screenState by viewModel.stateFlow.collectAsStateWithLifecycle()
    CustomTipScreenContent(screenState = screenState, onAction = viewModel::onAction)
}

@Composable
fun CustomTipScreenContent(
    modifier: Modifier = Modifier,
    screenState: TipState,
    onAction: (TipAction) -> Unit
) {
    val context = LocalContext.current
    // Keyed on the language, so the Locale is rebuilt only when the language changes and not on
    // every state emission, such as each typed digit. The formatters and the localized context
    // below are keyed on this Locale and follow the same rule.
    val locale = remember(screenState.language) { Locale(screenState.language.languageCode()) }
    val currencyFormatter = remember(locale) { CurrencyFormatter(locale) }
    val decimalFormatProvider = remember(locale) { LocaleConfig(locale) }

    // The subtree receives the context built for this locale through AppTheme.provideContext. It
    // is recreated only when the locale changes.
    val languageContextByLocale = remember(locale) {
        context.withLocale(locale)
    }

    AppTheme.provideContext(languageContextByLocale) {
        // Only the mobile layout is chosen here. The provided context wraps it, so its
        // stringResource lookups run inside that context.
        CustomTipScreenMobile(
            modifier = modifier,
            screenState = screenState,
            currencyFormatter = currencyFormatter,
            decimalFormatProvider = decimalFormatProvider,
            onAction = onAction
        )
    }
}

/**
 * Shared by the phone screen and the tablet layout. showKeyboardOnStart only decides whether the
 * summary row gets status-bar padding, and background paints the whole outer column. Amounts shown
 * on screen come from screenState, and the composable only forwards the user's raw text and button
 * presses as TipAction values.
 */
@Composable
fun CustomTipScreenMobile(
    modifier: Modifier,
    screenState: TipState,
    currencyFormatter: CurrencyFormatter,
    decimalFormatProvider: LocaleConfig,
    showKeyboardOnStart: Boolean = true,
    background: Color = Color(ColorPalette.tertiaryColor.toULong()),
    onAction: (TipAction) -> Unit
) {
    // Keyboard
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // Local field contents, including the cursor and selection. The view model receives only the
    // text through AmountChanged, so cursor and selection state lives only here.
    var tipValue by remember { mutableStateOf(TextFieldValue()) }
    val tipMode = screenState.tipMode
    // Picks the title by mode; for example, TipMode.Amount shows fixed_tip_additional. The when is
    // used as a value with no else branch, so the compiler requires every TipMode to be mapped
    // here.
    val titleResId =
        remember(screenState.tipMode) {
            when (tipMode) {
                TipMode.Percentage -> R.string.percentage_tip_additional
                TipMode.Amount -> R.string.fixed_tip_additional
                TipMode.RoundUp -> R.string.custom_tip_additional
            }
        }

    // Created once with no keys. The same gradient colors both the card border and the typed tip
    // text.
    val brush = remember {
        Brush.horizontalGradient(
            listOf(
                Color(ColorPalette.primaryColor.toULong()),
                Color(ColorPalette.secondaryColor.toULong())
            )
        )
    }

    // Cached per amount and formatter, so a new amount or a locale change (which creates a new
    // formatter) triggers a reformat. Each result is converted with toAnnotatedString where it is
    // shown.
    val tipAmount = remember(screenState.tipAmount, currencyFormatter) {
        currencyFormatter.format(screenState.tipAmount)
    }
    val totalAmount = remember(screenState.totalAmount, currencyFormatter) {
        currencyFormatter.format(screenState.totalAmount)
    }

    val scrollState = rememberScrollState()

    // Runs once, after the first composition has been applied. By then the tip field has attached
    // focusRequester, so requestFocus has a target. keyboardController may be null, and in that
    // case only focus is requested.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Clears the typed text whenever the language changes; on first composition it is already
    // empty. No AmountChanged is sent for this reset, so TipState keeps its current tip amount
    // until the next edit.
    LaunchedEffect(screenState.language) {
        tipValue =
            TextFieldValue()
    }

    Column(
        modifier = modifier.background(background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        FlowRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .thenIf(showKeyboardOnStart) { statusBarsPadding() }
                    .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            TotalAmountWithTipBanner(
                modifier = Modifier,
                amountText = totalAmount.toAnnotatedString()
            )
            ReceivedTipBanner(
                modifier = Modifier,
                amountText = tipAmount.toAnnotatedString()
            )
        }

        // Only this part scrolls. The summary row above stays fixed while the form below scrolls.
        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(28.dp))

            Text(
                text = stringResource(R.string.label_payment),
                modifier =
                    Modifier
                        .align(Alignment.Start)
                        .padding(horizontal = 30.dp),
                color = colorResource(R.color.dailyBonusCounterTxt),
                fontSize = 18.sp,
                fontWeight = FontWeight.Light
            )
            VerticalSpacer(8.dp)
            // Copied from LocalTextStyle, so the theme's other text settings are kept and only the
            // color and size change.
            val priceTextStyle =
                LocalTextStyle.current.copy(
                    color = colorResource(R.color.dailyBonusCounterTxt),
                    fontSize = 22.sp
                )
            // Read-only display of the payment amount
            AppOutlinedTextField(
                value = TextFieldValue(text = currencyFormatter.format(screenState.paymentAmount).toString()),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                enabled = false,
                textStyle = priceTextStyle,
                singleLine = true,
                colors =
                    OutlinedTextFieldDefaults.colors(
                        disabledTextColor = colorResource(R.color.dailyBonusCounterTxt)
                    )
            )
            VerticalSpacer(22.dp)

            // Modifier order sets the card's geometry. The outer 20 dp padding comes first. The
            // rounded background and gradient border are then drawn on the same bounds. The 12/20
            // dp inner padding comes last and applies only to the content. Moving the inner
            // padding before background would shrink the drawn card.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .background(colorResource(R.color.surfaceColor), RoundedCornerShape(8.dp))
                        .border(1.dp, brush, RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp, vertical = 20.dp)
            ) {
                Text(
                    text = stringResource(titleResId),
                    fontWeight = FontWeight.Normal,
                    style = TextStyle(color = Color(ColorPalette.disabledColor.toULong()), fontSize = 18.sp)
                )
                VerticalSpacer(12.dp)

                // Purely visual decoration: a euro-symbol prefix for Amount and RoundUp, and
                // PercentTransformation for Percentage. tipValue.text, and so the AmountChanged
                // payload, stays undecorated.
                val transformation: VisualTransformation =
                    if (tipMode != TipMode.Percentage) {
                        val symbol = Currency.getInstance("EUR").symbol
                        PrefixTransformation(symbol)
                    } else {
                        PercentTransformation()
                    }

                // Each edit updates the local text first, then sends AmountChanged with the raw
                // text and the locale's decimal-format provider. The Done key hides the keyboard
                // and sends ConfirmTip only when the current tipAmount is above zero, the same
                // rule that enables the save button.
                AppOutlinedTextField(
                    value = tipValue,
                    onValueChange = {
                        tipValue = it
                        onAction(AmountChanged(decimalFormatProvider, it.text))
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                    textStyle =
                        LocalTextStyle.current.copy(
                            brush = brush,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Medium
                        ),
                    visualTransformation = transformation,
                    keyboardOptions =
                        KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                    keyboardActions =
                        KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                if (screenState.tipAmount > 0L) onAction(ConfirmTip)
                            }
                        ),
                    singleLine = true,
                    colors =
                        OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White
                        )
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Mode-specific feedback under the field: Percentage shows the tip and then the
                // total, Amount shows only the total, and RoundUp shows only the tip. The values
                // match those in the summary row because both use the same formatted strings.
                when (tipMode) {
                    TipMode.Percentage -> {
                        ReceivedTipBanner(amountText = tipAmount.toAnnotatedString())
                        VerticalSpacer(12.dp)
                        TotalAmountWithTipBanner(amountText = totalAmount.toAnnotatedString())
                    }
                    TipMode.Amount -> TotalAmountWithTipBanner(amountText = totalAmount.toAnnotatedString())
                    TipMode.RoundUp -> ReceivedTipBanner(amountText = tipAmount.toAnnotatedString())
                }
            }
            VerticalSpacer(24.dp)
            Spacer(modifier = Modifier.weight(1f))
            // Enabled only for a positive tipAmount, so 0 keeps it disabled. Focus is cleared from
            // the tip field before ConfirmTip is sent.
            TextButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                text = stringResource(R.string.SaveSettingsCTA),
                color = colorResource(R.color.primary),
                enabled = screenState.tipAmount > 0L,
                onClick = {
                    focusManager.clearFocus()
                    onAction(ConfirmTip)
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Cancel is enabled in every state. It sends CancelTip without changing focus or the
            // typed text.
            TextButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.cancel),
                color = colorResource(R.color.linkColor),
                onClick = { onAction(CancelTip) }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Two equal-width halves. The left half shows a heading and the total in 80 sp gradient text. The
 * right half embeds the mobile form with a white background, 65 dp side padding and no status-bar
 * padding. The total here comes from formatAnnotated directly, while the mobile form formats with
 * format and converts with toAnnotatedString.
 */
@Composable
fun CustomTipScreenTablet(
    modifier: Modifier,
    screenState: TipState,
    currencyFormatter: CurrencyFormatter,
    decimalFormatProvider: LocaleConfig,
    onAction: (TipAction) -> Unit
) {
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier =
                Modifier
                    .weight(1.0f)
                    .fillMaxHeight()
                    .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(66.dp)
            Text(
                text = stringResource(R.string.tip_somebody),
                color = Color(ColorPalette.disabledColor.toULong()),
                fontWeight = FontWeight.Normal,
                fontSize = 24.sp,
                modifier = Modifier.padding(top = 16.dp)
            )

            VerticalSpacer(20.dp)
            GradientText(
                text = currencyFormatter.formatAnnotated(screenState.totalAmount),
                fontWeight = FontWeight.Normal,
                fontSize = 80.sp
            )
        }

        Column(
            modifier =
                Modifier
                    .weight(1.0f)
                    .fillMaxHeight()
                    .background(colorResource(R.color.surfaceColor)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomTipScreenMobile(
                modifier = Modifier.padding(horizontal = 65.dp),
                screenState = screenState,
                currencyFormatter = currencyFormatter,
                decimalFormatProvider = decimalFormatProvider,
                showKeyboardOnStart = false,
                background = Color.White,
                onAction = onAction
            )
        }
    }
}

/**
 * A strip with a fixed 40 dp height that spans the full width, with a 5 dp rounded hover-color
 * background and 12 dp inner horizontal padding. Children are laid out left to right and centered
 * vertically. Because the height is fixed, taller content gets no extra room.
 */
@Composable
fun BannerRow(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(5.dp)
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(Color(ColorPalette.hoverColor.toULong()), shape)
                .padding(horizontal = 12.dp),
        content = { content() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    )
}

/**
 * Same layout as TotalAmountWithTipBanner: a label in light 16 sp, an 8 dp gap, then the amount in
 * semibold 18 sp; the two differ only in the label.
 */
@Composable
fun ReceivedTipBanner(
    modifier: Modifier = Modifier,
    amountText: AnnotatedString
) {
    BannerRow(modifier = modifier) {
        Text(text = stringResource(R.string.received_tip_label), color = Color(ColorPalette.errorColor.toULong()), fontSize = 16.sp, fontWeight = FontWeight.Light, fontFamily = AppTheme.fontFamily)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = amountText, color = Color(ColorPalette.primaryColor.toULong()), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppTheme.fontFamily)
    }
}

@Composable
fun TotalAmountWithTipBanner(
    modifier: Modifier = Modifier,
    amountText: AnnotatedString
) {
    BannerRow(modifier = modifier) {
        // The colon is appended in code after the resource text; the received-tip label gets no
        // colon.
        Text(text = stringResource(R.string.total_with_tip) + ":", color = Color(ColorPalette.errorColor.toULong()), fontSize = 16.sp, fontWeight = FontWeight.Light, fontFamily = AppTheme.fontFamily)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = amountText, color = Color(ColorPalette.primaryColor.toULong()), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppTheme.fontFamily)
    }
}
