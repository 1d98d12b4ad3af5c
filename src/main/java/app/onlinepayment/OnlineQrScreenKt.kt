/*
 * Renders the online QR payment flow from the view model's state. The screen collects the state
 * flow, plays a sound on final outcomes and formats the amount, then hands everything to a
 * stateless content composable. That content picks one body by the current step: a spinner while
 * loading, the QR code with countdown and cancel while waiting, or a success or failure outcome.
 * Every button press becomes an OnlineQrAction passed to the view model's handleAction. When the
 * state's showCancelWarning is set, a bottom sheet over the screen asks for confirmation and
 * reports the choice as CancelConfirmed or CancelDismissed.
 */
@file:JvmName("OnlineQrScreenKt")
package app.onlinepayment

import eu.sydania.lite.R
import android.media.MediaPlayer
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.VerticalSpacer
import app.receipt2.AppTheme.fontFamily
import app.ui.compose.GradientText
import app.ui.compose.SecondaryButton
import app.ui.compose.ctaButton
import app.util2.createQrCodeBitmap
import payment.PaymentState
import eu.sydania.lite.common.core.CurrencyFormatter

@Composable
fun OnlineQrScreen(
    viewModel: OnlinePaymentViewModel,
    currencyFormatter: CurrencyFormatter,
) {
    // collectAsState recomposes the screen on each new state, so every child below reads one
    // consistent OnlineQrViewState snapshot.
    val state by viewModel.stateFlow.collectAsState()

    // The sound depends on the step alone, through the resource chosen from it, so other state
    // changes such as countdown ticks do not restart playback.
    OutcomeSoundEffect(state.step)

    val amountText = currencyFormatter.formatCompose(state.amountCents)

    // The content gets only plain values and a callback; viewModel::handleAction is its single way
    // back to the view model.
    OnlineQrScreenContent(
        state = state,
        amountText = amountText,
        onAction = viewModel::handleAction,
    )
}

@Composable
private fun OnlineQrScreenContent(
    state: OnlineQrViewState,
    amountText: AnnotatedString,
    onAction: (OnlineQrAction) -> Unit,
) {
    val step = state.step
    // Back is intercepted only while waiting and while no warning sheet is open, and it sends the
    // same action as the cancel button. In any other step, or while the sheet is shown, the press
    // is left to other handlers.
    BackHandler(
        enabled = step is ZeroAction && !state.showCancelWarning,
        onBack = { onAction(OnlineQrAction.CancelNotPaidClick) },
    )

    // The final outcomes, success and failure alike, use the green background. Loading and
    // waiting use dark blue.
    val backgroundColor = when (step) {
        Header2,
        CheckoutState, OneAction, is Failed,
        -> colorResource(R.color.green_bg)
        else -> colorResource(R.color.dark_blue_bg)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Cart is compared by equality but ZeroAction by type, because the waiting step carries
        // data (checkoutUrl, customerOpened, showNewPaymentButton) that its body reads.
        when {
            step == Cart -> LoadingContent(amountText)
            step is ZeroAction -> WaitingContent(
                step = step,
                amountText = amountText,
                remainingTime = state.remainingTime,
                cancelInProgress = state.cancelInProgress,
                onCancel = { onAction(OnlineQrAction.CancelNotPaidClick) },
                onNewPayment = { onAction(OnlineQrAction.NewPaymentClick) },
            )
            // Success makes a new payment the main button and finishing the second one. The
            // failure branch below swaps the two, so finishing is the default after a failure.
            step == Header2 -> OutcomeContent(
                title = stringResource(R.string.payment_success_title),
                subtitle = null,
                amountText = amountText,
                primaryButtonText = stringResource(R.string.new_payment_button),
                onPrimaryClick = { onAction(OnlineQrAction.NewPaymentClick) },
                secondaryButtonText = stringResource(R.string.finish_button),
                onSecondaryClick = { onAction(OnlineQrAction.FinishClick) },
            )
            // These three steps share one body here, one background above and one sound below. A
            // step added to this group must be added to all three places to stay consistent.
            step == CheckoutState || step == OneAction || step is Failed -> OutcomeContent(
                title = stringResource(R.string.payment_failed_title),
                subtitle = stringResource(R.string.payment_failed_subtitle),
                amountText = amountText,
                primaryButtonText = stringResource(R.string.finish_button),
                onPrimaryClick = { onAction(OnlineQrAction.FinishClick) },
                secondaryButtonText = stringResource(R.string.new_payment_button),
                onSecondaryClick = { onAction(OnlineQrAction.NewPaymentClick) },
            )
        }
    }

    // The sheet is drawn over the column rather than replacing it, so the waiting body stays
    // visible beneath it.
    if (state.showCancelWarning) {
        CancelWarningBottomSheet(
            onConfirm = { onAction(OnlineQrAction.CancelConfirmed) },
            onDismiss = { onAction(OnlineQrAction.CancelDismissed) },
        )
    }
}

@Composable
private fun OutcomeSoundEffect(step: PaymentState) {
    val context = LocalContext.current
    // Only final outcomes play a sound; other steps leave the composable early.
    val rawRes = when (step) {
        Header2 -> R.raw.confirm
        CheckoutState, OneAction, is Failed -> R.raw.swipe_buddy_to_not_go
        else -> null
    } ?: return
    // MediaPlayer.create can return null, so both start and release go through a safe call. Keying
    // on rawRes means the failure steps share one player, so moving from one straight to another
    // neither replays nor recreates it.
    val mediaPlayer = remember(rawRes) {
        MediaPlayer.create(context, rawRes)
    }
    // Playback starts from a LaunchedEffect rather than inside remember, so it begins after the
    // composition is committed and runs again only when rawRes changes.
    LaunchedEffect(rawRes) {
        mediaPlayer?.start()
    }
    DisposableEffect(rawRes) {
        // Runs when rawRes changes, and also when the step becomes non-final, because the early
        // return then drops these effects from composition.
        onDispose {
            mediaPlayer?.release()
        }
    }
}

@Composable
private fun ColumnScope.WaitingContent(
    step: ZeroAction,
    amountText: AnnotatedString,
    remainingTime: String?,
    cancelInProgress: Boolean,
    onCancel: () -> Unit,
    onNewPayment: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on checkoutUrl, so the QR bitmap is built once per URL and not on every countdown
    // recomposition. A null result leaves out the image below.
    val bitmap = remember(step.checkoutUrl) {
        createQrCodeBitmap(context, step.checkoutUrl)
    }

    // With the weighted spacer after the countdown, this splits the spare height evenly above and
    // below the amount, QR and text, which pins the button to the bottom. Weight needs
    // ColumnScope, hence the receiver.
    Spacer(modifier = Modifier.weight(1f))
    AmountText(amountText)
    VerticalSpacer(16f, Modifier)

    bitmap?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = stringResource(R.string.qr_code_content_description),
        )
    }
    VerticalSpacer(16f, Modifier)

    Text(
        text = if (step.customerOpened) {
            stringResource(R.string.opened_state_text)
        } else {
            stringResource(R.string.qr_code_instruction)
        },
        color = colorResource(R.color.icon_grey),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        textAlign = TextAlign.Center,
    )

    // A null remainingTime hides both the countdown line and its spacer. Otherwise timeText is
    // inserted into the countdown string as its format argument.
    remainingTime?.let { timeText ->
        VerticalSpacer(8f, Modifier)
        Text(
            text = stringResource(R.string.countdown_label, timeText),
            color = colorResource(R.color.light_grey),
            fontSize = 14.sp,
            fontFamily = fontFamily,
        )
    }

    Spacer(modifier = Modifier.weight(1f))

    // When showNewPaymentButton is set, a restart button sending NewPaymentClick takes the place
    // of cancel.
    if (step.showNewPaymentButton) {
        SecondaryButton(
            text = stringResource(R.string.restart_payment_button),
            onClick = onNewPayment,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
    } else {
        // The button is disabled while cancelInProgress is true, so repeated taps cannot send
        // CancelNotPaidClick again. The back handler does not check this flag.
        ctaButton(
            text = stringResource(R.string.cancel_button_text),
            enabled = !cancelInProgress,
            onClick = onCancel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
    }
}

@Composable
private fun LoadingContent(amountText: AnnotatedString) {
    // This is not a ColumnScope extension, but it is called inside the parent Column, so its items
    // stack in that centered column.
    AmountText(amountText)
    VerticalSpacer(24f, Modifier)
    CircularProgressIndicator(
        modifier = Modifier.size(48.dp),
    )
    VerticalSpacer(16f, Modifier)
    Text(
        text = stringResource(R.string.generating_qr),
        color = colorResource(R.color.grey),
        fontSize = 16.sp,
        fontFamily = fontFamily,
    )
}

@Composable
private fun OutcomeContent(
    title: String,
    subtitle: String?,
    amountText: AnnotatedString,
    primaryButtonText: String,
    onPrimaryClick: () -> Unit,
    secondaryButtonText: String?,
    onSecondaryClick: (() -> Unit)?,
) {
    // The same illustration is used for both success and failure; only the texts and the button
    // order differ.
    Image(
        painter = painterResource(id = R.drawable.no_receipt_illustration),
        contentDescription = null,
        modifier = Modifier.size(150.dp),
    )
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = title,
        color = colorResource(R.color.icon_grey),
        fontSize = 25.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        textAlign = TextAlign.Center,
    )
    subtitle?.let {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = it,
            color = colorResource(R.color.grey),
            fontSize = 16.sp,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )
    }
    VerticalSpacer(16f, Modifier)
    AmountText(amountText, fontSize = 50)
    VerticalSpacer(32f, Modifier)
    ctaButton(
        text = primaryButtonText,
        onClick = onPrimaryClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    )
    // The second button appears only when both its text and its callback are non-null. Both
    // callers above always pass both.
    secondaryButtonText?.let { text ->
        onSecondaryClick?.let { onClick ->
            VerticalSpacer(12f, Modifier)
            ctaButton(
                text = text,
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
        }
    }
}

/**
 * The default size of 40 serves loading and waiting; the outcome screens pass 50 for a larger
 * amount.
 */
@Composable
private fun AmountText(
    amountText: AnnotatedString,
    fontSize: Int = 40,
) {
    GradientText(
        text = amountText,
        fontWeight = FontWeight.SemiBold,
        fontSize = fontSize.sp,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CancelWarningBottomSheet(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded opens the sheet straight to full height instead of stopping at a
    // partial height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Swiping the sheet away or tapping outside it calls onDismiss, as the go-back button does, so
    // each way out except confirm sends CancelDismissed.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        // showIcon is true, so the warning icon heads this sheet.
        bottomSheetContent(
            headerText = stringResource(R.string.cancel_warning_title),
            subText = stringResource(R.string.cancel_warning_description),
            primaryButtonText = stringResource(R.string.cancel_warning_confirm),
            secondaryButtonText = stringResource(R.string.go_back),
            onPrimaryClick = onConfirm,
            onSecondaryClick = onDismiss,
            showIcon = true,
        )
    }
}

/** A bottom sheet's body: an optional warning icon, the header and text, then the two buttons. */
@Composable
private fun bottomSheetContent(
    headerText: String,
    subText: String,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    showIcon: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showIcon) {
            Image(painter = painterResource(R.drawable.warning), contentDescription = null)
            VerticalSpacer(12f, Modifier)
        }
        Text(text = headerText, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = fontFamily, textAlign = TextAlign.Center)
        VerticalSpacer(12f, Modifier)
        Text(text = subText, fontSize = 16.sp, fontFamily = fontFamily, textAlign = TextAlign.Center)
        VerticalSpacer(24f, Modifier)
        // Only the primary button is given full width; the secondary button keeps its own default
        // sizing.
        ctaButton(modifier = Modifier.fillMaxWidth(), text = primaryButtonText, onClick = onPrimaryClick)
        VerticalSpacer(12f, Modifier)
        SecondaryButton(text = secondaryButtonText, onClick = onSecondaryClick)
    }
}
