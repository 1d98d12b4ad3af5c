/*
 * Describes the transaction result destination for navigation. The route, bar visibility, title
 * and analytics parameters all come from the outcome and pricing mode carried in the key.
 */
package app.transactionresult

import android.content.Context
import app.auth2.PricingMode
import app.flow.actions.FragmentNavItem
import app.support.AppUtils
import kotlinx.parcelize.Parcelize
import app.model.External
import app.model.Internal
import app.model.TransactionOutcome
import eu.sydania.lite.R

@Parcelize
internal data class TransactionResultKey(
    val transactionWrapper: TransactionOutcome,
    val showNavigationBar: Boolean,
    val screenType: PricingMode
) : FragmentNavItem() {

    /**
     * Example: a successful outcome gives transaction_result_success, and any other gives
     * transaction_result_failed.
     */
    override val route =
        "transaction_result_" + if (AppUtils.isSuccessfulTransaction(transactionWrapper)) "success" else "failed"

    /**
     * Built once when the key is constructed. Both when blocks are exhaustive, so a new
     * PricingMode or outcome subtype must be mapped here. An external outcome without a session id
     * reports an empty string, the same as an internal one.
     */
    private val analyticsParams = mapOf(
        "result_screen_variant" to when (screenType) {
            PricingMode.TapToReview -> "review_primary"
            PricingMode.TapToReceipt -> "receipt_primary"
            PricingMode.Default -> "default_no_reviews"
            PricingMode.QrReview -> "qr_review"
        },
        "internal_session_id" to when (val transaction = transactionWrapper) {
            is External -> transaction.internalSessionId ?: ""
            is Internal -> ""
        }
    )

    override fun showsAppBar() = false
    override fun showsNavigationBar() = showNavigationBar
    override fun resetsNavigation() = true

    /**
     * The title is the passed key string itself, and the subtitle is always the more-details
     * resource.
     */
    override fun titleAndSubtitle(context: Context, key: String?) =
        key to context.getString(R.string.more_details)

    override fun createFragment() = TransactionResultFragment()

    override fun screenParams() = analyticsParams
}
