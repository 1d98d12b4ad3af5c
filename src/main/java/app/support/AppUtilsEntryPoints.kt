package app.support

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.model.External
import app.model.TransactionOutcome
import app.refund.admin.ActionDialog
import app.ui.compose.ResourceRef
import eu.sydania.lite.R
import kotlinx.datetime.LocalDate
import ui.fragment.BaseFragment
import util.viewBinding as fragmentViewBinding

/**
 * The helpers of this package as their callers name them, AppUtils.x(receiver, ...): each hands on
 * to the extension or top-level function of the same role; a dialog given no button gets "OK".
 */
object AppUtils {
    /** Only a failed external transaction is unsuccessful. */
    fun isSuccessfulTransaction(outcome: TransactionOutcome): Boolean = outcome.isAuthorizationOnly()

    fun showTextDialogWithDefaults(activity: AppCompatActivity, header: String?, body: String?, buttonText: Int) =
        activity.showTextDialogWithDefaults(header, body, buttonText)

    /** A confirm/cancel dialog; [flag] shows the confirm button. */
    fun showTextDialogWithDefaults(
        fragment: Fragment, title: String?, bodyText: String?, confirmLabel: Int, onConfirm: () -> Any,
        cancelLabel: Int, onCancel: () -> Any, flag: Boolean,
    ) = fragment.showDialogFromFragment(title, bodyText, confirmLabel, { onConfirm() }, cancelLabel, { onCancel() }, showCtaButton = flag)

    fun showDialogFromFragment(fragment: Fragment, title: String?, message: String?, ctaTextRes: Int = R.string.ok) =
        fragment.showDialogFromFragment(title, message, ctaTextRes)

    fun showEnterEmailDialog(fragment: BaseFragment<*, *>, email: String, onEmail: ((String) -> Unit)?, onSkip: (() -> Unit)?) =
        fragment.showEnterEmailDialog(email, onEmail, onSkip)

    fun showAdminPromptDefault(activity: AppCompatActivity, adminCode: String, onEnterCorrectCode: (ActionDialog) -> Unit, onUserPreferPassword: () -> Unit) =
        activity.showAdminPromptDefault(adminCode, onEnterCorrectCode, onUserPreferPassword)

    fun showResDialogFromView(fragment: BaseFragment<*, *>, title: Int?, message: Int, ctaTextRes: Int = R.string.ok) =
        fragment.showResDialogFromView(title, message, ctaTextRes)

    fun showChooseDateDialog(
        fragment: BaseFragment<*, *>,
        minDate: LocalDate,
        maxDate: LocalDate,
        currentYear: Int?,
        currentMonth: Int?,
        currentDay: Int?,
        dateChangeListener: ((LocalDate) -> Unit)?,
    ) = fragment.showChooseDateDialog(minDate, maxDate, currentYear, currentMonth, currentDay, dateChangeListener)

    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T) = fragment.fragmentViewBinding(bind)

    fun wrapBytes(content: ByteArray) = app.support.wrapBytes(content)

    @Composable
    fun composeString(ref: ResourceRef): String = ref.composeString()

    /** A card transaction just run on this device: an External result that no online (QR) payment gave. */
    fun isTapFlow(outcome: TransactionOutcome): Boolean = outcome is External && !outcome.isOnlinePaymentResult
}
