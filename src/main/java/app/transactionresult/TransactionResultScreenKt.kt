/*
 * Builds the Compose screen shown after a transaction finishes, with its receipt, review-QR and
 * default layouts. TransactionResultScreen collects the view model's state and picks a locale and
 * currency formatter from it. It also owns two sound players and the keep-screen-on flag, then
 * dispatches on the state's screenType to one layout. Every layout reads the same
 * TransactionResultViewState and reports taps only as TransactionResultAction values sent back
 * through viewModel.handleAction, so none of them changes the view model's state directly. Shared
 * pieces such as BottomCTAs, the split status, the arrow titles and ReviewQr are reused across the
 * layouts, and the default layout centres the mobile column at 40% width on landscape tablets.
 */
@file:JvmName("TransactionResultScreenKt")
package app.transactionresult

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaPlayer
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import components.AmountText
import app.ui.compose.AnimatedArrow
import app.ui.compose.ArrowDirection
import app.ui.compose.ctaButton as PrimaryButton
import components.ResultIconButton
import device.isTablet
import eu.sydania.lite.common.core.CurrencyFormatter
import app.util2.withLocale
import app.commerce.TransactionType2 as TransactionType
import android.support.v4.media.CommonUtils.Companion.messageResId
import app.receipt2.AppTheme
import app.receipt2.ColorPalette
import transactions.isApproved
import app.util2.createQrCodeBitmap as createQrBitmap
import transactions.transactionAmount
import transactions.transactionType
import java.util.Locale
import app.model.External
import app.model.FailedTransaction2
import app.auth2.PricingMode

/**
 * Height shared by the outlined buttons and the split "new bill" text link, so both line up as one
 * row height.
 */
val ctaHeight = 45.dp
/**
 * Horizontal inset for outlined buttons; BottomCTAs also passes it to SplitResultCtas in place of
 * that composable's 16dp default.
 */
@get:JvmName("getCtaPadding") val ctaPadding = 36.dp

/**
 * Bottom action stack for the receipt and tap-to-review layouts: an optional print button, then
 * either the split CTAs or a single close button. The print button exists only when
 * state.hasPrinter is true, and its trailing spacer goes with it, so the gap above the next
 * control stays 16dp either way.
 */
@Composable
fun BottomCTAs(
    state: TransactionResultViewState,
    onAction: (TransactionResultAction) -> Unit,
) {
    Column {
        Spacer(modifier = Modifier.height(16.dp))
        if (state.hasPrinter) {
            OutlinedResultButton(stringResource(2131952988)) {
                onAction(PrintClicked)
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        // An active split replaces the close button entirely, so CloseClicked cannot be sent from
        // this stack while splitting.
        if (state.splitActive) {
            SplitResultCtas(
                state = state,
                onAction = onAction,
                modifier = Modifier.padding(horizontal = ctaPadding),
            )
        } else {
            OutlinedResultButton(stringResource(2131952972)) {
                onAction(CloseClicked)
            }
        }
        Spacer(modifier = Modifier.height(2.dp))
    }
}

/**
 * Chooses between the tablet and mobile layouts. Only a tablet held in landscape gets the tablet
 * layout; a tablet in portrait and any phone get the mobile one. Both branches receive the same
 * fill-size and background modifier and forward actions to viewModel.handleAction.
 */
@Composable
fun DefaultTransactionResultScreen(
    context: Context,
    isLandscape: Boolean,
    modifier: Modifier,
    backgroundColorRes: Int,
    screenState: TransactionResultViewState,
    currencyFormatter: CurrencyFormatter,
    viewModel: TransactionResultViewModel,
) {
    if (isTablet(context) && isLandscape) {
        TransactionResultScreenTabletContent(
            screenState = screenState,
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(backgroundColorRes)),
            currencyFormatter = currencyFormatter,
            onAction = viewModel::handleAction,
        )
    } else {
        TransactionResultScreenMobileContent(
            screenState = screenState,
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(backgroundColorRes)),
            currencyFormatter = currencyFormatter,
            onAction = viewModel::handleAction,
        )
    }
}

/**
 * Pill-shaped full-width text button used for print and close in the stacked layouts. With a 45dp
 * height and 60dp corner radius, the corners clamp to half the height, giving fully rounded ends.
 */
@Composable
fun OutlinedResultButton(
    text: String,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ctaPadding)
            .height(ctaHeight)
            .border(1.dp, colorResource(2131100269), RoundedCornerShape(60.dp)),
    ) {
        Text(text = text, color = colorResource(2131100555))
    }
}

/**
 * Layout used when screenType is TapToReceipt: a title from resultTypeLabel, an optional arrow
 * prompt, a white elevated card holding ReceiptContent, the split status and the bottom actions.
 * The arrow prompt appears above the card when returnDirection is Left and below the buttons when
 * it is Down; any other direction shows no prompt.
 */
@Composable
fun ReceiptScreen(
    state: TransactionResultViewState,
    onAction: (TransactionResultAction) -> Unit,
) {
    val configuration = LocalConfiguration.current
    val isSmallScreen = remember { configuration.screenWidthDp.dp } < 370.dp
    val titleRes = resultTypeLabel(transactionType(state.transactionWrapper))

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(ColorPalette.background.toULong()))
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(2131100553),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTheme.fontFamily,
        )
        Spacer(modifier = Modifier.height(21.dp))
        val returnDirection = state.returnDirection
        if (returnDirection == ArrowDirection.Left) {
            TitleWithLeftArrow(stringResource(2131952846))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The weighted box takes whatever height is left after the title, prompt, split status and
        // buttons, and centres the receipt card vertically inside it.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Surface(
                modifier = Modifier.wrapContentHeight(),
                shape = RoundedCornerShape(20.dp),
                color = Color.White,
                tonalElevation = 4.dp,
                shadowElevation = 4.dp,
            ) {
                ReceiptContent(state)
            }
        }
        SplitResultStatusIfActive(state)
        BottomCTAs(state, onAction)
        if (returnDirection == ArrowDirection.Down) {
            TitleWithDownArrow(stringResource(2131952846))
        }
    }
}

/**
 * Shows a QR code for qrContent that fades in once generated. The bitmap starts as null, is built
 * in a LaunchedEffect keyed on qrContent, and the alpha animates from 0 to 1 over 1000ms when it
 * arrives; the optional label shares that alpha so both appear together. A new qrContent keeps the
 * old bitmap on screen until the new one is assigned.
 */
@Composable
fun ReviewQr(
    modifier: Modifier = Modifier,
    qrContent: String,
    showLabel: Boolean = true,
    compact: Boolean = false,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    var qrBitmap by remember { mutableStateOf<Bitmap?>(null) }
    val qrAlpha by animateFloatAsState(
        targetValue = if (qrBitmap != null) 1f else 0f,
        animationSpec = tween(durationMillis = 1000),
        label = "QR Code shown",
    )
    // The screen width is read once on first composition and cached; below 370dp the non-compact
    // QR takes 40% of the width, otherwise 60%. For example a 360dp screen gives a 144dp square.
    val isSmallScreen = remember { configuration.screenWidthDp.dp } < 370.dp
    LaunchedEffect(qrContent) {
        qrBitmap = createQrBitmap(context, qrContent)
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Built inside the Column lambda because weight needs ColumnScope. Compact mode lets the
        // QR shrink into the space left by its parent (fill = false) but never exceed 200dp, while
        // aspectRatio keeps it square.
        val qrModifier = if (compact) {
            Modifier
                .weight(1f, fill = false)
                .heightIn(max = 200.dp)
                .aspectRatio(1f)
        } else {
            Modifier
                .fillMaxWidth(if (isSmallScreen) 0.4f else 0.6f)
                .aspectRatio(1f)
        }
        Box(
            modifier = qrModifier,
            contentAlignment = Alignment.Center,
        ) {
            // The box keeps its square size while the bitmap is null, so the layout does not jump
            // when the code appears.
            if (qrBitmap != null) {
                Image(
                    painter = BitmapPainter(qrBitmap!!.asImageBitmap()),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .alpha(qrAlpha),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
        if (showLabel) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(2131952994),
                modifier = Modifier.alpha(qrAlpha),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTheme.fontFamily,
            )
        }
    }
}

/**
 * Split-payment controls: a primary button that sends SplitPrimaryClicked and, only when
 * showNewBill is true, a text link that sends SplitSecondaryClicked. The default 16dp padding
 * applies only to the primary button; BottomCTAs overrides it with ctaPadding.
 */
@Composable
fun SplitResultCtas(
    state: TransactionResultViewState,
    onAction: (TransactionResultAction) -> Unit,
    modifier: Modifier = Modifier.padding(horizontal = 16.dp),
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null splitActionText still renders the button, with empty text.
        PrimaryButton(
            modifier = modifier,
            text = state.splitActionText ?: "",
            onClick = {
                onAction(SplitPrimaryClicked)
            },
        )
        if (state.showNewBill) {
            Text(
                text = stringResource(2131952792),
                modifier = Modifier
                    .height(ctaHeight)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onAction(SplitSecondaryClicked) }
                    .padding(8.dp),
                color = colorResource(2131100504),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTheme.fontFamily,
            )
        }
    }
}

/**
 * Split progress footer: a completed order shows a rounded chip with a check icon, anything else a
 * centred plain line of text. The same text parameter is used in both forms.
 */
@Composable
fun SplitResultStatus(
    isComplete: Boolean,
    text: String,
) {
    if (isComplete) {
        Row(
            modifier = Modifier
                .padding(top = 14.dp)
                .clip(RoundedCornerShape(50))
                .background(colorResource(2131100498))
                .padding(horizontal = 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorResource(2131099825),
            )
            Spacer(modifier = Modifier.width(7.dp))
            Text(
                text = text,
                color = colorResource(2131099825),
                fontSize = 13.5.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTheme.fontFamily,
            )
        }
    } else {
        Text(
            text = text,
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
            color = colorResource(2131100548),
            fontSize = 14.sp,
            fontFamily = AppTheme.fontFamily,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows the split footer only while a split is active; a null footer text becomes an empty string
 * rather than hiding the footer.
 */
@Composable
fun SplitResultStatusIfActive(state: TransactionResultViewState) {
    if (state.splitActive) {
        SplitResultStatus(
            isComplete = state.splitOrderComplete,
            text = state.splitFooterText ?: "",
        )
    }
}

/**
 * Layout used when screenType is TapToReview: result icon, title, decline reason, amount, optional
 * review QR and bottom actions, all inside a vertical scroll. When a review URL arrives, the icon,
 * title and amount shrink over 1000ms to make room for the QR, which slides in through
 * AnimatedContent.
 */
@Composable
fun TapToReviewScreen(
    modifier: Modifier,
    screenState: TransactionResultViewState,
    currencyFormatter: CurrencyFormatter,
    onAction: (TransactionResultAction) -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Width is cached on first composition; below 370dp the review state uses the smaller icon and
    // amount sizes.
    val isSmallScreen = remember { configuration.screenWidthDp.dp } < 370.dp
    Column(
        modifier = modifier.background(Color(ColorPalette.background.toULong())),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 20.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val transactionWrapper = screenState.transactionWrapper
            // Remembered without keys, so the icon and title follow the approval result seen on
            // first composition even if transactionWrapper later changes.
            val imageRes = remember {
                if (isApproved(transactionWrapper)) 2131231077 else 2131231072
            }
            val titleRes = remember {
                if (isApproved(transactionWrapper)) {
                    resultTypeLabel(transactionType(transactionWrapper))
                } else {
                    // Failure title for each transaction type
                    when (transactionType(transactionWrapper).ordinal) {
                        0 -> 2131952985
                        1 -> 2131952991
                        2 -> 2131953001
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            val reviewUrl = screenState.reviewUrl
            val hasReview = !reviewUrl.isNullOrEmpty()
            val animationSpec = tween<Int>(durationMillis = 1000)
            // Target sizes, for example: with a review URL on a 360dp screen the icon is 80dp and
            // the amount 40sp; on a 400dp screen 100dp and 50sp; with no URL 150dp and 60sp
            // regardless of width.
            val iconSize by animateIntAsState(
                if (hasReview) (if (isSmallScreen) 80 else 100) else 150,
                animationSpec,
            )
            val titleSize by animateIntAsState(if (hasReview) 22 else 25, animationSpec)
            val amountSize by animateIntAsState(
                if (hasReview) (if (isSmallScreen) 40 else 50) else 60,
                animationSpec,
            )

            // A Left prompt sits above the icon with 60dp clearance; a Down prompt is drawn after
            // the buttons at the bottom.
            val returnDirection = screenState.returnDirection
            if (returnDirection == ArrowDirection.Left) {
                Spacer(modifier = Modifier.height(60.dp))
                TitleWithLeftArrow(stringResource(2131952847))
            }
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier.size(iconSize.dp),
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(titleRes),
                color = colorResource(2131100553),
                fontSize = titleSize.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTheme.fontFamily,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // A decline reason exists only when the wrapper is External and its transaction is a
            // FailedTransaction2; every other result skips this text.
            val declineReason = ((transactionWrapper as? External)?.transaction as? FailedTransaction2)?.toDeclineReason()
            if (declineReason != null) {
                Text(
                    text = stringResource(declineReason.messageResId()),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = colorResource(2131100555),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppTheme.fontFamily,
                    textAlign = TextAlign.Center,
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The amount goes to CurrencyFormatter.format as a Long; when there is no amount,
                // both the amount and the split status are left out of this layout.
                val amount = transactionAmount(transactionWrapper)
                if (amount != null) {
                    AmountText(
                        text = currencyFormatter.format(amount.toLong()),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = amountSize.sp,
                    )
                    SplitResultStatusIfActive(screenState)
                }
                // Equal weighted spacers above and below centre the QR in the remaining space, and
                // keep that space when no QR is shown.
                Spacer(modifier = Modifier.weight(1f))
                // AnimatedContent animates the switch between no QR and the QR when hasReview
                // flips; a null URL inside the shown branch falls back to an empty string.
                AnimatedContent(targetState = hasReview) { showReview ->
                    if (showReview) {
                        ReviewQr(qrContent = screenState.reviewUrl ?: "")
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
            }
            BottomCTAs(screenState, onAction)
            if (returnDirection == ArrowDirection.Down) {
                TitleWithDownArrow(stringResource(2131952847))
            }
        }
    }
}

/**
 * Prompt that points the customer downward: a divider, a bold centred title and two overlapping
 * animated down arrows. Inside the Box, the half-transparent arrow is drawn first, and the
 * full-colour one sits 15dp lower, which gives a trailing double-chevron look.
 */
@Composable
fun TitleWithDownArrow(title: String) {
    Spacer(modifier = Modifier.height(8.dp))
    HorizontalDivider(thickness = 1.dp)
    Spacer(modifier = Modifier.height(8.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 15.dp),
            color = colorResource(2131100553),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTheme.fontFamily,
            textAlign = TextAlign.Center,
        )
        Box {
            // Positional arguments follow the same order as the named call below: modifier, size,
            // colour, animate, duration, offset, direction.
            AnimatedArrow(
                Modifier.alpha(0.5f),
                60.dp,
                colorResource(2131100268),
                true,
                1000,
                22.dp,
                ArrowDirection.Down,
            )
            Column {
                Spacer(modifier = Modifier.height(15.dp))
                AnimatedArrow(
                    size = 60.dp,
                    color = colorResource(2131100268),
                    animate = true,
                    durationMillis = 1000,
                    offset = 22.dp,
                    direction = ArrowDirection.Down,
                )
            }
        }
    }
}

/**
 * Prompt that points left: two overlapping animated left arrows anchored at the start edge and a
 * centred title. The arrows differ in indent (20dp versus 35dp), vertical alignment and opacity,
 * which offsets them into a double chevron. The title row has 80dp horizontal padding so the text
 * does not run under the arrows.
 */
@Composable
fun TitleWithLeftArrow(title: String) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            AnimatedArrow(
                size = 60.dp,
                color = colorResource(2131100268),
                animate = true,
                durationMillis = 1000,
                offset = 72.dp,
                direction = ArrowDirection.Left,
            )
        }
        Row(
            modifier = Modifier
                .wrapContentSize()
                .alpha(0.5f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(35.dp))
            AnimatedArrow(
                size = 60.dp,
                color = colorResource(2131100268),
                animate = true,
                durationMillis = 1000,
                offset = 72.dp,
                direction = ArrowDirection.Left,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 80.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = colorResource(2131100553),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTheme.fontFamily,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Entry point: collects the view model's state, sets up the locale, sounds and screen-on flag, and
 * picks a layout from state.screenType. The back gesture is routed to CloseClicked, the same
 * action as the close buttons.
 */
@Composable
fun TransactionResultScreen(
    viewModel: TransactionResultViewModel,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val view = LocalView.current
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // A language code is honoured only for an approved charge. For example, code "de" on an
    // approved charge gives Locale("de"), while an empty code, a failed result or another type
    // gives the device default. The value is recomputed only when languageCode changes.
    val locale = remember(state.languageCode) {
        val approved = isApproved(state.transactionWrapper)
        val isCharge = transactionType(state.transactionWrapper) == TransactionType.Charge
        if (state.languageCode.isNotEmpty() && approved && isCharge) {
            Locale(state.languageCode)
        } else {
            Locale.getDefault()
        }
    }
    val currencyFormatter = remember(locale) {
        CurrencyFormatter(locale)
    }
    // This wrapped context feeds the themed content, the sound players and the orientation check,
    // so resources load in the chosen locale.
    val localeContext = remember(locale) { context.withLocale(locale) }
    // Remembered without keys, so the background follows the approval result seen on first
    // composition.
    val themeBackground = remember {
        if (isApproved(state.transactionWrapper)) {
            2131099691
        } else {
            2131099690
        }
    }

    // MediaPlayer.create returns null when the player cannot be made, hence the safe calls
    // wherever the players are used.
    val scanSound = remember {
        MediaPlayer.create(localeContext, 2131886085)
    }
    val tearSound = remember {
        MediaPlayer.create(localeContext, 2131886084)
    }
    // Both players live as long as this composable is in the composition and are released once,
    // when it leaves.
    DisposableEffect(Unit) {
        onDispose {
            scanSound?.release()
            tearSound?.release()
        }
    }

    // The screen stays on only while a receipt document is present; the effect is disposed, and
    // the flag cleared, when receiptDocument returns to null or the screen leaves.
    if (state.receiptDocument != null) {
        DisposableEffect(Unit) {
            view.keepScreenOn = true
            onDispose {
                view.keepScreenOn = false
            }
        }
    }

    // These run during composition, so any guard against replaying the sound on recomposition
    // rests with runOnce on the finished and dismissed values.
    state.finished?.runOnce {
        tearSound?.start()
    }
    state.dismissed?.runOnce {
        scanSound?.start()
    }

    BackHandler { viewModel.handleAction(CloseClicked) }
    // The result's screen type picks the content; no type yet draws nothing.
    AppTheme.provideContext(context = localeContext) {
        when (state.screenType) {
            null -> {}
            // ReceiptScreen is not passed modifier and paints its own background; only the default
            // branch gets the theme background and the orientation taken from the locale context.
            PricingMode.TapToReceipt -> ReceiptScreen(state, viewModel::handleAction)
            PricingMode.TapToReview -> TapToReviewScreen(modifier, state, currencyFormatter, viewModel::handleAction)
            else -> DefaultTransactionResultScreen(
                context = localeContext,
                isLandscape = localeContext.resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE,
                modifier = modifier,
                backgroundColorRes = themeBackground,
                screenState = state,
                currencyFormatter = currencyFormatter,
                viewModel = viewModel,
            )
        }
    }
}

/**
 * Main phone layout, also reused at reduced width on tablets: icon, title, detail line, amount,
 * split status, optional compact QR, icon buttons and bottom buttons. The upper column is weighted
 * so the buttons stay pinned at the bottom while the content above shrinks or grows.
 */
@Composable
fun TransactionResultScreenMobileContent(
    screenState: TransactionResultViewState,
    modifier: Modifier,
    currencyFormatter: CurrencyFormatter,
    onAction: (TransactionResultAction) -> Unit,
) {
    val transactionWrapper = screenState.transactionWrapper
    // Counts as a charge only when the wrapper is External; this flag decides the detail text and
    // whether the done icon is shown.
    val isCharge = transactionWrapper is External && transactionType(transactionWrapper) == TransactionType.Charge

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Remembered without keys, so these follow the approval result seen on first
            // composition.
            val imageRes = remember {
                if (isApproved(transactionWrapper)) 2131231077 else 2131231072
            }
            val titleRes = remember {
                if (isApproved(transactionWrapper)) {
                    resultTypeLabel(transactionType(transactionWrapper))
                } else {
                    // Failure title for each transaction type
                    when (transactionType(transactionWrapper).ordinal) {
                        0 -> 2131952985
                        1 -> 2131952991
                        2 -> 2131953001
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            val reviewUrl = screenState.reviewUrl
            val hasReview = !reviewUrl.isNullOrEmpty()
            val animationSpec = tween<Int>(durationMillis = 1000)
            // Icon 100dp, title 22sp and amount 50sp when a review URL exists, otherwise 140dp,
            // 25sp and 60sp, each animated over 1000ms.
            val iconSize by animateIntAsState(if (hasReview) 100 else 140, animationSpec)
            val titleSize by animateIntAsState(if (hasReview) 22 else 25, animationSpec)
            val amountSize by animateIntAsState(if (hasReview) 50 else 60, animationSpec)

            // widthIn and heightIn cap the icon at iconSize instead of forcing it, so a smaller
            // drawable keeps its own size.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier
                    .widthIn(max = iconSize.dp)
                    .heightIn(max = iconSize.dp)
                    .wrapContentSize(),
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(titleRes),
                color = colorResource(2131100553),
                fontSize = titleSize.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTheme.fontFamily,
            )
            Spacer(modifier = Modifier.height(16.dp))

            val declineReason = ((transactionWrapper as? External)?.transaction as? FailedTransaction2)?.toDeclineReason()
            // A decline reason takes priority; failing that, an approved charge gets a fixed
            // detail message, and every other result shows no detail line. The text is limited to
            // two lines.
            val detail = if (declineReason != null) {
                declineReason.messageResId()
            } else if (isCharge && isApproved(transactionWrapper)) {
                2131952984
            } else {
                null
            }
            if (detail != null) {
                Text(
                    text = stringResource(detail),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = colorResource(2131100555),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppTheme.fontFamily,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            val amount = transactionAmount(transactionWrapper)
            if (amount != null) {
                AmountText(
                    text = currencyFormatter.format(amount.toLong()),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = amountSize.sp,
                )
            }
            if (screenState.splitActive) {
                Spacer(modifier = Modifier.height(20.dp))
                SplitResultStatus(
                    isComplete = screenState.splitOrderComplete,
                    text = screenState.splitFooterText ?: "",
                )
            }
            // With a review URL the compact QR takes the weighted space; without one, a weighted
            // spacer fills it so the buttons stay at the bottom.
            if (hasReview) {
                ReviewQr(
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    reviewUrl ?: "",
                    compact = true,
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        // The print icon is shown whenever a printer is; the done icon only for non-charge results
        // (a charge has the new-transaction button).
        if (!isCharge || screenState.hasPrinter) {
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(64.dp),
            ) {
                if (screenState.hasPrinter) {
                    ResultIconButton(Modifier, 2131231063, 2131952988, false, 0f) {
                        onAction(PrintClicked)
                    }
                }
                if (!isCharge) ResultIconButton(Modifier, 2131231064, 2131952989, false, 0f) {
                    onAction(CloseClicked)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        // An active split swaps the whole bottom button group for the split CTAs, so neither of
        // the full-width buttons below is shown.
        if (screenState.splitActive) {
            SplitResultCtas(
                state = screenState,
                onAction = onAction,
            )
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            // This optional button sends SplitSecondaryClicked, the same action as the split "new
            // bill" link.
            if (screenState.showSecondaryButton) {
                PrimaryButton(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    text = stringResource(2131952973),
                    onClick = {
                        onAction(SplitSecondaryClicked)
                    },
                )
            }
            PrimaryButton(
                modifier = Modifier.padding(16.dp),
                text = stringResource(2131952972),
                onClick = {
                    onAction(CloseClicked)
                },
            )
        }
    }
}

/**
 * Tablet layout: the mobile column centred in a box at 40% of the width, sharing its state and
 * actions; the incoming modifier already fills the screen and sets the background.
 */
@Composable
fun TransactionResultScreenTabletContent(
    screenState: TransactionResultViewState,
    modifier: Modifier,
    currencyFormatter: CurrencyFormatter,
    onAction: (TransactionResultAction) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        TransactionResultScreenMobileContent(
            screenState = screenState,
            modifier = Modifier.fillMaxWidth(0.4f),
            currencyFormatter = currencyFormatter,
            onAction = onAction,
        )
    }
}

/**
 * Maps a transaction type to its success title resource by enum ordinal, so the result depends on
 * TransactionType's declaration order. Ordinals 0, 1 and 2 each have a label, and any higher
 * ordinal throws NoWhenBranchMatchedException.
 */
fun resultTypeLabel(type: TransactionType): Int {
    return when (type.ordinal) {
        0 -> 2131952986
        1 -> 2131952992
        2 -> 2131953002
        else -> throw NoWhenBranchMatchedException()
    }
}
