/*
 * Reads amounts, tips, discounts and operation types out of a TransactionOutcome, and opens
 * dialogs from activities and fragments. The amount helpers branch on External, whose transaction
 * is a SuccessfulTransaction or FailedTransaction2, and on Internal, which is read through its
 * Payment fields or its own properties; missing values fall back to 0. Each dialog helper packs
 * its arguments into a Bundle, assigns callbacks as properties, then shows the fragment through
 * the activity's supportFragmentManager. The default variants fix some flags and forward to
 * showResDialog or showSimpleDialog, while the date picker is a ComposeView laid over the activity
 * content rather than a fragment.
 */
package app.support

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import app.commerce.LineItem
import app.commerce.Payment
import app.commerce.TransactionType2
import app.commerce.signedAmount
import app.dialog.ViewModelFragment
import app.enteremail.EnterEmailOrPrintFragment
import logging.Logger2.d as logDebug
import logging.Logger2.log as logMessage
import app.model.External
import app.model.FailedTransaction2
import app.model.Internal
import app.model.TransactionOutcome
import app.model.SuccessfulTransaction
import app.model.TrxType
import app.refund.admin.ActionDialog
import app.ui.compose.ResourceRef
import ui.fragment.BaseFragment
import app.ui.compose.ChooseDateDialog
import io.ktor.utils.io.ByteReadChannel
import kotlinx.datetime.LocalDate

/**
 * Resolves through stringResource, so it can only be called inside a composition.
 */
@Composable
fun ResourceRef.composeString(): String {
    val resId = when (this) {
        is ResourceRef -> this.resId
    }
    return stringResource(resId)
}

/**
 * A toIndex equal to size passes as an exclusive end: size 5 accepts toIndex 5 and throws for 6.
 */
fun checkToIndex(
    toIndex: Int,
    size: Int,
) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException(
            "toIndex ($toIndex) is greater than size ($size).",
        )
    }
}

/**
 * External yields its transaction's amountCents and Internal its signedAmount, so failed external
 * transactions still report an amount.
 */
fun TransactionOutcome.getNullableAmount(): Long? =
    when (this) {
        is External -> this.transaction.amountCents
        is Internal -> this.transaction.signedAmount
    }

/**
 * Returns null for Internal outcomes.
 */
fun TransactionOutcome.asPayment(): External? = this as? External


/**
 * Yields the discount, or 0 for a failed External or an Internal whose transaction is not a
 * Payment.
 */
fun TransactionOutcome.getReceivedAmount(): Long =
    when (this) {
        is External -> (this.transaction as? SuccessfulTransaction)?.discountCents ?: 0L
        is Internal -> (this.transaction as? Payment)?.discountCents ?: 0L
    }

/**
 * For a successful External with line items, sums their totalCents, and each item is cast to
 * LineItem. With no items it derives the total as amount minus tip plus discount: 1100 − 200 + 100
 * = 1000. A failed External gives 0, and an Internal gives the Payment's netAmount or 0.
 */
fun TransactionOutcome.getTotalSize(): Long =
    when (this) {
        is External -> (this.transaction as? SuccessfulTransaction)
            ?.let { it.items.takeIf{it.isNotEmpty()}  ?.sumOf { (it as LineItem).totalCents() }
                    ?: (it.amountCents - it.tipCents + it.discountCents)
            } ?: 0L
        is Internal -> (this.transaction as? Payment) ?.netAmount ?: 0L
    }

/**
 * Yields the tip in cents, or 0 when the transaction is failed or not a Payment.
 */
fun TransactionOutcome.getOffset(): Long =
    when (this) {
        is External ->  (this.transaction as? SuccessfulTransaction)?.tipCents ?: 0L
        is Internal -> (this.transaction as? Payment)?.tipCents ?: 0L
    }

/**
 * Both External branches use the same TrxType mapping as toChargeType, so failed and successful
 * transactions of one TrxType report the same TransactionType2; Internal supplies its own
 * transactionEnum.
 */
fun TransactionOutcome.getOperationType(): TransactionType2 =
    when (this) {
        is External ->
            when (val trx = this.transaction) {
                is FailedTransaction2 -> {
                    when (trx.trxType) {
                        TrxType.Payment -> TransactionType2.Charge
                        TrxType.Void -> TransactionType2.Void
                        TrxType.Refund -> TransactionType2.Refund
                    }
                }
                is SuccessfulTransaction -> {
                    when (trx.trxType) {
                        TrxType.Payment -> TransactionType2.Charge
                        TrxType.Void -> TransactionType2.Void
                        TrxType.Refund -> TransactionType2.Refund
                    }
                }
            }
        is Internal -> this.transaction.transactionEnum

    }

/**
 * Returns false only for a failed External, and true for every successful External and every
 * Internal.
 */
fun TransactionOutcome.isAuthorizationOnly(): Boolean =
    when (this) {
        is External ->
            when (val trx = this.transaction) {
                is FailedTransaction2 -> false
                is SuccessfulTransaction -> true
            }
        is Internal -> true

    }

/**
 * The admin code travels in the argument Bundle under "arg_admin_code", while the callbacks are
 * set directly on the ActionDialog instance.
 */
fun AppCompatActivity.showAdminPromptDialog(
    adminCode: String,
    cancelable: Boolean = true,
    onEnterCorrectCode: (ActionDialog) -> Unit,
    onEnterWrongCode: (ActionDialog) -> Unit,
    onUserPreferPassword: () -> Unit,
    onDismiss: (ActionDialog) -> Unit
) {
    ActionDialog().apply {
        arguments = Bundle().apply {
            putString("arg_admin_code", adminCode)
        }
        isCancelable = cancelable
        this.onEnterCorrectCode = onEnterCorrectCode
        this.onEnterWrongCode = onEnterWrongCode
        this.onUserPreferPassword = onUserPreferPassword
        this.onDismiss = onDismiss
        // After onSaveInstanceState a fragment transaction would throw IllegalStateException, so
        // in that state the dialog is built but never shown.
        if (!supportFragmentManager.isStateSaved) {
            // Inside apply, tag is the new dialog's own Fragment tag, which is still null before
            // it is added.
            show(supportFragmentManager, tag)
        }
    }
}

/**
 * The dialog stays cancelable, and wrong-code entries and dismissal do nothing.
 */
fun AppCompatActivity.showAdminPromptDefault(
    adminCode: String,
    onEnterCorrectCode: (ActionDialog) -> Unit,
    onUserPreferPassword: () -> Unit
) {
    showAdminPromptDialog(
        adminCode = adminCode,
        cancelable = true,
        onEnterCorrectCode = onEnterCorrectCode,
        onEnterWrongCode = { },
        onUserPreferPassword = onUserPreferPassword,
        onDismiss = { }
    )
}

fun BaseFragment<*, *>.showChooseDateDialog(
    minDate: LocalDate,
    maxDate: LocalDate,
    currentYear: Int?,
    currentMonth: Int?,
    currentDay: Int?,
    dateChangeListener: ((LocalDate) -> Unit)?
) {
    // Uses the activity's content frame as the host, so the picker overlays the whole screen
    // content and not just this fragment's view.
    val root: ViewGroup = requireActivity().requireViewById<ViewGroup>(android.R.id.content)
    val content: @Composable () -> Unit = {
        ChooseDateDialog(
            minDate = minDate,
            maxDate = maxDate,
            initialYear = currentYear,
            initialMonth = currentMonth,
            initialDay = currentDay,
            dismissDialog = { root.removeView(root.findViewWithTag("choose_date_dialog")) },
            onConfirm = { dateChangeListener?.invoke(it) }
        )
    }
    val dialogTag = "choose_date_dialog"
    logMessage(null, 3, "showSimpleDialog: $dialogTag", null)
    // The dialog is drawn in a ComposeView laid over the activity content
    val dialogView = ComposeView(root.context)
    dialogView.tag = dialogTag
    // Sets the Compose content only after the view has been laid out, once it is attached under
    // root.
    dialogView.doOnLayout {
        dialogView.setContent {
            content()
        }
    }
    // Added as the last child of the content frame, so it draws on top of the existing views.
    root.addView(dialogView)
}

fun BaseFragment<*, *>.showEnterEmailDialog(
    email: String,
    onQueryHandler: ((String) -> Unit)?,
    onBackHandler: (() -> Unit)?
) {
    // The cast throws ClassCastException if the hosting activity is not an AppCompatActivity.
    logDebug("showEnterEmailOrPrintDialog: email=$email")
    (requireActivity() as AppCompatActivity).run {
        EnterEmailOrPrintFragment().apply {
            arguments = Bundle().apply {
                putString("arg_email", email)
                // The print button is requested only when a back handler is given.
                putBoolean("arg_show_print_button", onBackHandler != null)
            }
            // A missing query handler becomes a no-op, while a missing back handler leaves the
            // fragment's own backHandler as it is.
            this.queryHandler = onQueryHandler ?: {}
            onBackHandler?.let { this.backHandler = it }

            if (!supportFragmentManager.isStateSaved) {
                show(supportFragmentManager, tag)
            }
        }
    }


}

fun AppCompatActivity.showResDialog(
    titleRes: Int?,
    messageRes: Int?,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null,
    secondaryTextRes: Int? = null,
    onSecondary: (() -> Unit)? = null,
    cancelable: Boolean,
    showCtaButton: Boolean,
    dismissOnButtonClick: Boolean,
): ViewModelFragment {
    // Resolves the title and message strings just for this log line.
    logDebug("showSimpleDialog: title=${titleRes?.let { getString(it) }}, message=${messageRes?.let { getString(it) }}")
    return ViewModelFragment().also {
        it.arguments = Bundle().apply {
            // Null resource ids are left out of the Bundle entirely, not stored as null.
            if (titleRes != null) {
                putInt("arg_title_res", titleRes)
            }
            if (messageRes != null) {
                putInt("arg_message_res", messageRes)
            }
            putInt("arg_cta_text_res", ctaTextRes)
            if (secondaryTextRes != null) {
                putInt("arg_secondary_text_res", secondaryTextRes)
            }
            // The key text "arg_arg_dismiss_on_button_click" is shared with showSimpleDialog and
            // must match whatever ViewModelFragment reads.
            putBoolean("arg_arg_dismiss_on_button_click", dismissOnButtonClick)
            putBoolean("arg_show_cta_button", showCtaButton)
        }
        it.onCta = onCta
        it.onSecondary = onSecondary
        it.isCancelable = cancelable
        // When state is already saved, the fragment is still returned but never shown.
        if (!supportFragmentManager.isStateSaved) {
            it.show(supportFragmentManager, it.tag)
        }
    }
}

fun AppCompatActivity.showSimpleDialog(
    title: String?,
    message: String?,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null,
    secondaryTextRes: Int? = null,
    onSecondary: (() -> Unit)? = null,
    cancelable: Boolean,
    showCtaButton: Boolean,
    dismissOnButtonClick: Boolean,
): ViewModelFragment {
    logDebug("showSimpleDialog: title=$title, message=$message")
    // title is already a String, so toString only passes it through and null stays null.
    val titleText = title?.toString()
    val messageText = message?.toString()
    // Unlike showResDialog, all texts are resolved to strings here, and null title, message or
    // secondary text is stored as a null value under its key.
    val ctaText = getString(ctaTextRes)
    val secondaryText = secondaryTextRes?.let { getString(it) }
    return ViewModelFragment().also {
        it.arguments = Bundle().apply {
            putString("arg_title", titleText)
            putString("arg_message", messageText)
            putString("arg_cta_text", ctaText)
            putString("arg_secondary_text", secondaryText)
            putBoolean("arg_arg_dismiss_on_button_click", dismissOnButtonClick)
            putBoolean("arg_show_cta_button", showCtaButton)
        }
        it.onCta = onCta
        it.onSecondary = onSecondary
        it.isCancelable = cancelable
        if (!supportFragmentManager.isStateSaved) {
            it.show(supportFragmentManager, it.tag)
        }
    }
}

/**
 * Always shows the CTA button and dismisses on any button click, with cancelable defaulting to
 * true.
 */
fun AppCompatActivity.showResDialogWithDefaults(
    titleRes: Int?,
    messageRes: Int?,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null,
    secondaryTextRes: Int? = null,
    onSecondary: (() -> Unit)? = null,
    cancelable: Boolean = true,
) = showResDialog(
    titleRes = titleRes,
    messageRes = messageRes,
    ctaTextRes = ctaTextRes,
    onCta = onCta,
    secondaryTextRes = secondaryTextRes,
    onSecondary = onSecondary,
    cancelable = cancelable,
    showCtaButton = true,
    dismissOnButtonClick = true
)

/**
 * Text counterpart of showResDialogWithDefaults, with the same fixed flags, routed through
 * showSimpleDialog.
 */
fun AppCompatActivity.showTextDialogWithDefaults(
    title: String?,
    message: String?,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null,
    secondaryTextRes: Int? = null,
    onSecondary: (() -> Unit)? = null,
    cancelable: Boolean = true,
) = showSimpleDialog(
    title = title?.toString(),
    message = message?.toString(),
    ctaTextRes = ctaTextRes,
    onCta = onCta,
    secondaryTextRes = secondaryTextRes,
    onSecondary = onSecondary,
    cancelable = cancelable,
    showCtaButton = true,
    dismissOnButtonClick = true
)

/**
 * Forwards to the hosting activity, whose cast throws if it is not an AppCompatActivity, and keeps
 * dismissOnButtonClick fixed to true.
 */
fun Fragment.showDialogFromFragment(
    title: String?,
    message: String?,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null,
    secondaryTextRes: Int? = null,
    onSecondary: (() -> Unit)? = null,
    cancelable: Boolean = true,
    showCtaButton: Boolean = true,
) = (requireActivity() as AppCompatActivity).showSimpleDialog(
    title = title,
    message = message,
    ctaTextRes = ctaTextRes,
    onCta = onCta,
    secondaryTextRes = secondaryTextRes,
    onSecondary = onSecondary,
    cancelable = cancelable,
    showCtaButton = showCtaButton,
    dismissOnButtonClick = true
)

/**
 * Shows a single-button, cancelable dialog where messageRes is required, unlike the nullable
 * message in showResDialog.
 */
fun BaseFragment<*, *>.showResDialogFromView(
    titleRes: Int?,
    messageRes: Int,
    ctaTextRes: Int,
    onCta: (() -> Unit)? = null
) = (requireActivity() as AppCompatActivity).showResDialog(
    titleRes = titleRes,
    messageRes = messageRes,
    ctaTextRes = ctaTextRes,
    onCta = onCta,
    secondaryTextRes = null,
    onSecondary = null,
    cancelable = true,
    showCtaButton = true,
    dismissOnButtonClick = true
)

/**
 * Same mapping as the External branches of getOperationType: Payment becomes Charge, and Void and
 * Refund keep their names.
 */
val TrxType.toChargeType: TransactionType2
    get() = when (this) {
        TrxType.Payment -> TransactionType2.Charge
        TrxType.Void -> TransactionType2.Void
        TrxType.Refund -> TransactionType2.Refund
    }

/**
 * The channel reads a copy of content, so later changes to the array are not seen.
 */
fun wrapBytes(content: ByteArray): ByteReadChannel = ByteReadChannel(
    content, 0, content.size,
)
