/*
 * Renders the tip selection screen: the total amount, one button per tip option, an optional
 * custom or round-up button and a custom-amount link. NorvaNixScreen collects the view model's
 * state flow and hands it, with the view model's handleAction, to NorvaNixScreenContent. That
 * function builds a locale and currency formatter from the screen language and picks the tablet or
 * mobile layout. The tablet layout shows the amount in a left half and embeds the whole mobile
 * layout in the right half. Clicks leave these composables only as NorvaNixAction values passed to
 * onAction, and none of them holds selection state.
 */
package app.norvaNix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.util.Locale
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import app.ui.compose.GradientText as GradientLabel
import app.ui.compose.GradientText
import app.ui.compose.SecondaryButton
import app.ui.compose.SecondaryButtonWrapper
import app.receipt2.AppTheme.fontFamily as AppFontFamily
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import app.auth2.CustomTipButtonType as CustomTipType
import android.support.v4.media.CommonUtils.Companion.languageCode
import device.isTablet
import app.util2.withLocale

@Composable
fun NorvaNixScreen(viewModel: NorvaNixViewModel) {
    // Collection runs only while the lifecycle is at least started, and reading value here makes
    // each new state recompose the content.
    val screenState = viewModel.stateFlow.collectAsStateWithLifecycle().value
    NorvaNixScreenContent(screenState, onAction = viewModel::handleAction)
}

@Composable
fun NorvaNixScreenContent(
    screenState: NorvaNixViewState,
    modifier: Modifier = Modifier,
    onAction: (NorvaNixAction) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the screen language, so a language change rebuilds the locale and, through their
    // keys, the formatter and localized context below; otherwise all three survive recomposition.
    val locale = remember(screenState.screenLanguage) { Locale(screenState.screenLanguage.languageCode()) }
    val currencyFormatter = remember(locale) { CurrencyFormatter(locale) }
    val context1 = remember(locale) { context.withLocale(locale) }

    val value = remember {
        FocusRequester()
    }

    // Content is composed under the localized context so that theme resources can follow the
    // screen language, while the tablet check below still reads the original context.
    AppTheme.provideContext(context1) {
        // The layout is chosen from the device's tablet configuration, not from the measured
        // window size.
        if (isTablet(context)) {
            NorvaNixScreenTablet(modifier, screenState, currencyFormatter, onAction)
        } else {
            NorvaNixScreenMobile(modifier, screenState, currencyFormatter = currencyFormatter, onAction = onAction)
        }
    }
}

/**
 * horizontalAlignment is applied only to the select-tip heading; the column itself always centres
 * its children.
 */
@Composable
fun NorvaNixScreenMobile(
    modifier: Modifier,
    screenState: NorvaNixViewState,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    currencyFormatter: CurrencyFormatter,
    onAction: (NorvaNixAction) -> Unit
) {
    // isA35 picks the larger size of each pair below, e.g. tip buttons 80.dp tall with 40.sp text
    // instead of 60.dp and 28.sp.
    val is35SDK = screenState.isA35
    // Despite its name, this value is used as the height of each tip and custom button, not as
    // padding.
    val padding = remember { if (is35SDK) 80.dp else 60.dp }
    val buttonFontSize = remember { if (is35SDK) 40.sp else 28.sp }
    val cancelFontSize = remember { if (is35SDK) 34.sp else 20.sp }

    val keyboardButtons = screenState.options
    // Less horizontal padding when any option has a fractional percentage
    val keyboardWidth = remember(keyboardButtons) {
        // Example: options 10, 12.5 and 15 give 12.5 % 1 = 0.5, so 30.dp; options 10, 15 and 20
        // all give 0.0, so 50.dp.
        if (keyboardButtons.any { it.percentage % 1 != 0.0 }) 30.dp else 50.dp
    }
    val titleFontSize = remember { if (is35SDK) 38.sp else 24.sp }
    val totalAmountFontSize = remember { if (is35SDK) 30.sp else 22.sp }
    val percentageFontSize = remember { if (is35SDK) 22.sp else 18.sp }
    val totalAmountBigFontSize = remember { if (is35SDK) 80.sp else 68.sp }

    val scrollState = rememberScrollState()
    
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.amount),
            color = colorResource(
                id = R.color.gray_text
            ),
            fontSize = percentageFontSize,
            fontWeight = FontWeight.Normal
        )
        // The negative offset pulls the large amount 4.dp up toward its heading.
        GradientText(
            modifier = Modifier.offset(y = (-4).dp),
            text = currencyFormatter.formatCurrency(screenState.totalAmountCents),
            fontWeight = FontWeight.SemiBold,
            fontSize = totalAmountBigFontSize
        )
        Spacer(modifier = Modifier.height(16.dp))

        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.select_tip),
            modifier = Modifier
                .align(horizontalAlignment)
                .padding(bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(ColorPalette.primaryColor.toULong()),
                fontSize = totalAmountFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily
            )
        )
        // Each option gets its own button, and its click handler is a TipSelectAction built from
        // onAction, the option and its index in options.
        keyboardButtons.forEachIndexed { i, tipOption ->
            SecondaryButtonWrapper(
                modifier = Modifier
                    .height(padding)
                    .widthIn(min = 220.dp)
                    .padding(horizontal = keyboardWidth),
                fillWidth = false,
                onClick = TipSelectAction(onAction, tipOption, i) as () -> Unit,
            ) {
                Text(
                    text = "${tipOption.percentage}%",
                    color = colorResource(id = R.color.custom_tip_text),
                    fontSize = buttonFontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily
                )
            }
            // The 20.dp gap follows every tip button, including the last one, so it also separates
            // the list from the custom button.
            Spacer(modifier = Modifier.height(20.dp))
        }

        val buttonDisabled = screenState.customTipButtonDisabled
        // A disabled custom button maps to null, which renders nothing; otherwise the label comes
        // from the button type, and the when must cover both types to compile as an expression.
        val textButton = if (buttonDisabled) null else {
            when (screenState.customTipButtonType) {
                CustomTipType.Custom ->
                    stringResource(R.string.value)

                CustomTipType.RoundUp ->
                    stringResource(R.string.round_up)
            }
        }
        textButton?.let {
            SecondaryButton(
                text = it,
                onClick = { onAction(CustomTipAction) },
                modifier = Modifier
                    .height(padding)
                    .widthIn(min = 220.dp)
                    .padding(horizontal = keyboardWidth),
                fillWidth = false,
                textStyle = TextStyle(
                    color = colorResource(id = R.color.custom_tip_text),
                    fontSize = buttonFontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily
                ),
            )
        }

        // This link is shown whether or not the custom button is disabled and sends the same
        // CustomTipAction. Clipping before clickable keeps the press indication inside the pill
        // shape, which is 50 percent corner rounding. The inner padding after clickable widens the
        // touch area.
        GradientLabel(
            modifier = Modifier
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(50))
                .clickable { onAction(CustomTipAction) }
                .padding(16.dp),
            text = stringResource(R.string.enter_custom_amount),
            fontWeight = FontWeight.Bold,
            fontSize = titleFontSize
        )
    }
}

/**
 * Splits the screen into two equal halves: a white amount panel on the left and, on a
 * palette-coloured background, the mobile layout on the right.
 */
@Composable
fun NorvaNixScreenTablet(
    modifier: Modifier,
    screenState: NorvaNixViewState,
    currencyFormatter: CurrencyFormatter,
    onAction: (NorvaNixAction) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(66.dp))
            // Unlike the mobile heading, which uses a gray resource colour, this heading uses the
            // palette's primary colour, passed as the packed value that Compose's Color
            // constructor takes.
            Text(
                text = stringResource(R.string.amount),
                modifier = Modifier.padding(top = 16.dp),
                color = Color(ColorPalette.primaryColor.toULong()),
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
            )
            Spacer(modifier = Modifier.height(20.dp))
            GradientText(
                modifier = Modifier,
                text = currencyFormatter.formatCurrency(screenState.totalAmountCents),
                fontWeight = FontWeight.Normal,
                fontSize = 80.sp
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(Color(ColorPalette.backgroundColor.toULong())),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The embedded mobile layout keeps its own amount heading, so the total appears in
            // both halves. Its content gets 65.dp of horizontal padding here plus the 16.dp the
            // mobile column adds.
            NorvaNixScreenMobile(
                modifier = Modifier.padding(horizontal = 65.dp),
                screenState = screenState,
                horizontalAlignment = Alignment.CenterHorizontally,
                currencyFormatter = currencyFormatter,
                onAction = onAction
            )
        }
    }
}
