/*
 * Shows user-facing messages on the attached MainActivity: colored snackbars pinned under the home
 * app bar, dialogs built from resources, and the activity's progress indicator. Every method reads
 * the mutable activity field. Most skip silently when it is null, while showAlert requires it to
 * be set. The transaction-timeout dialog is not shown once the fragment manager has saved its
 * state; a deferred action is kept in pendingAction instead.
 */
package eu.sydania.lite.common.core

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import eu.sydania.lite.MainActivity
import eu.sydania.lite.R
import app.util2.TimeUtils.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.util.LifecycleStartObserver
import loading.LoadingIndicator
import app.support.showResDialogWithDefaults
import app.support.showTextDialogWithDefaults
import logging.Logger2 as Logger
import app.logging.ErrorLogger

class AlertPresenter(
    val host: AppRestarter
) : LoadingIndicator, AppSettings {

    /** The container's second presenter (kind 26): the error presenter's, on the same restarter. */
    constructor(errorPresenter: ErrorLogger, kind: Int) : this(errorPresenter.restarter!!)

    /**
     * Main-thread scope whose SupervisorJob keeps one failing child coroutine from cancelling its
     * siblings.
     */
    val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Assigned from outside; null means no UI is attached.
     */
    var activity: MainActivity? = null
    /**
     * Holds an action that could not run because fragment state was already saved; in this class
     * only showTransactionTimeoutDialog assigns it.
     */
    var pendingAction: (() -> Unit)? = null

    val lifecycleObserver = LifecycleStartObserver(this, 1)

    fun showAlertFromResource(
        resId: Int,
        alertType: AlertType
    ) {
        // The string is resolved on the activity, so with no activity attached nothing is shown.
        activity?.let {
            val text = it.getString(resId)
            showAlert(text, alertType)
        }
    }

    override fun setLoading(progress: Boolean, animate: Boolean) {
        // A null activity makes this a no-op.
        activity?.toggleProgress(progress, animate)
    }

    fun showAlert(
        message: String,
        alertType: AlertType
    ) {
        Logger.e("showAlert: message=$message, alertType=${alertType.name}")
        // Requires activity to be set; a null value throws NullPointerException before anything is
        // shown.
        val activityRef = activity!!

        // The color is picked by the ordinal of alertType, and each of the first two constants has
        // its own color resource. Any other ordinal throws NoWhenBranchMatchedException, so a new
        // AlertType constant needs a branch here.
        val color = ContextCompat.getColor(
            activityRef,
            when (alertType.ordinal) {
                0 -> 2131100555
                1 -> 2131099820
                else -> throw NoWhenBranchMatchedException()
            }
        )

        val homeAppBar = activity!!.binding.homeAppBar

        val text = SpannableStringBuilder()
        // The builder is empty, so start is 0 and the span covers the whole message: "Saved" is
        // colored over 0..5.
        val start = text.length
        text.append(message)
        text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val snackbar = Snackbar.make(homeAppBar, text, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view

        // Show the snackbar at the top, just below the app bar
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        // The cast assumes the snackbar view sits in a FrameLayout parent; any other parent type
        // throws ClassCastException.
        params.gravity = Gravity.TOP
        // The top margin is the app bar height plus a fixed offset, e.g. 168 px + 16 px = 184 px
        // from the top of the parent.
        val topMargin = homeAppBar.height + activity!!.resources.getDimensionPixelOffset(2131165266)
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
        snackbarView.layoutParams = params

        val themedContext = ContextThemeWrapper(activityRef, 2132017511)
        // Corner radius and elevation are read as whole pixel offsets from the themed context's
        // resources.
        val cornerSize = themedContext.resources.getDimensionPixelOffset(2131165941).toFloat()
        val elevation = themedContext.resources.getDimensionPixelOffset(2131165876).toFloat()
        val shapeModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(cornerSize)
            .build()
        val background = MaterialShapeDrawable.createWithElevationOverlay(themedContext, elevation)
        background.shapeAppearanceModel = shapeModel
        // Zero drawable padding keeps the new background from adding insets to the snackbar's
        // content.
        background.setPadding(0, 0, 0, 0)
        snackbarView.background = background

        // Fades in and out instead of sliding, which suits a snackbar moved to the top.
        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
        snackbar.show()
    }

    fun showTransactionTimeoutDialog() {
        Logger.e("showTransactionTimeout")

        // With no activity, orFalse turns the null into false and the else branch also does
        // nothing.
        if (activity?.supportFragmentManager?.isStateSaved.orFalse())  {
            pendingAction = InfoTip(this, 1)
        } else {
            activity?.let {
                it.showResDialogWithDefaults(2131952845, 2131952844, 2131952103)
            }
        }
    }

    fun showNotAuthorizedDialog() {
        activity?.let {
            Logger.e("showNotAuthorizedDialog")
            it.showResDialogWithDefaults(2131952547, 2131952546, 2131952158)
        }
    }

    fun showProcessorChangedDialog() {
        activity?.let {
            Logger.e("showProcessorChangedPopup")
            // Non-cancelable, so the dialog can only be left through its button, and InfoTip(this,
            // 2) is passed to the dialog helper.
            it.showResDialogWithDefaults(
                2131952607,
                2131952606,
                2131952115,
                InfoTip(this, 2),
                cancelable = false
                )

        }
    }

    /** The report the user created was mailed to [email]. */
    fun showReportSentToEmail(email: String) {
        // Shown as a success alert with the address formatted into the string.
        activity?.let { showAlert(it.getString(R.string.report_sent_to_email, email), AlertType.Success) }
    }

    fun showMinTransactionAmountDialog(minimumAmountFormatted: String) {
        activity?.let {
            Logger.e("showMinTransactionAmountPopup")
            val title = it.getString(2131952589)
            // The formatted minimum amount is inserted into the message string.
            val msg = it.getString(2131952588, minimumAmountFormatted)

            it.showTextDialogWithDefaults(
                title,
                msg,
                2131952103
            )
        }
    }

}
