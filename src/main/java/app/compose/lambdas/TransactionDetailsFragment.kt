/*
 * Shows the details of a single transaction. The view model is built lazily in init. onViewCreated
 * wires click listeners, Compose content and the item adapter. render then rebinds every visible
 * view from a TransactionDetailsViewState. render splits on whether the transaction is a Payment
 * or a RefundOrVoid: payments fill the items, note, tip, discount, void and payout sections, while
 * refunds hide most of them. Shared sections such as colours, amounts, identifiers, timestamp and
 * device are set afterwards for both kinds, and the state's clipboard and dialog events are handed
 * to callbacks last.
 */
package app.compose.lambdas

import android.graphics.Paint
import android.os.Bundle
import android.support.v4.media.CommonUtils.Companion.iconResId
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import app.commerce.PaidPayout
import app.commerce.Payment
import app.commerce.RefundOrVoid
import app.commerce.RefundType
import app.commerce.signedAmount
import app.commerce.isCash
import app.commerce.isOnline
import app.deeplink.intro.ViewModelStoreLambda
import app.forgotpassword.DispatchLambda
import app.payment.select.FragmentProvider
import app.realtime.TransactionSubtype
import app.receipt.util.AppUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.state.ViewState
import app.transactiondetails.TransactionDetailsViewState
import app.util2.setProgressVisible
import binding.DetailScreenBinding
import util.viewBinding
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.ProviderHolder
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.toJavaLocalDateTime
import ui.fragment.BaseFragment

/**
 * presenter() gives BaseFragment the TransactionViewModel, and render receives
 * TransactionDetailsViewState values, which it casts back to that type.
 */
class TransactionDetailsFragment : BaseFragment<AppUtils, TransactionDetailsViewState>(R.layout.detail_screen) {

    private val binding: DetailScreenBinding by viewBinding(DetailScreenBinding::bind)

    /**
     * Assigned only in onViewCreated; render uses it in the Payment branch when items exist, so
     * render must not reach that branch before the view is created.
     */
    private lateinit var adapter: TransactionItemsAdapter

    internal val fragmentLazy = lazy(DetailsActions(this, 0))
    /**
     * Assigned in init rather than at declaration because it depends on the owner lazy built
     * there.
     */
    private val viewModelLazy: Lazy<TransactionViewModel>

    init {
        val fragmentProvider = FragmentProvider(this, 8)
        // The owner is resolved only on first access, by invoking the provider and casting the
        // result to ViewModelStoreOwner; NONE skips synchronization, so it is read from one
        // thread.
        val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) { fragmentProvider() as ViewModelStoreOwner }
        // Nothing is created here; the view model, its store and its factory (cast from the
        // DetailsActions result) are all resolved on the first requireViewModel call.
        viewModelLazy = createViewModelLazy(TransactionViewModel::class, ViewModelStoreLambda(viewModelOwner, 4), ViewModelOwnerFactory(viewModelOwner)) { DetailsActions(this, 2)() as ViewModelProvider.Factory }
    }

    /**
     * Each of these lazies yields an untyped value that callers cast on read, such as
     * CurrencyFormatter or ProviderHolder.
     */
    private val moneyFormatterLazy = lazy(DetailsActions(this, 5))
    internal val dateHelperLazy = lazy(DetailsActions(this, 6))
    private val callbackHolderLazy = lazy(DetailsActions(this, 7))

    private fun requireBinding(): DetailScreenBinding {
        return binding
    }

    private fun getMoneyFormatter(): CurrencyFormatter {
        // The cast runs on every call; a value of another type fails with ClassCastException.
        return moneyFormatterLazy.value as CurrencyFormatter
    }

    fun requireViewModel(): TransactionViewModel {
        return viewModelLazy.value
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        requireBinding().badgeContainer.setOnClickListener(ClickListener(this, 0))
        requireBinding().mediaContainer.setOnClickListener(ClickListener(this, 1))
        requireBinding().transactionDetailsRefund.setOnClickListener(ClickListener(this, 2))
        val composeView = requireBinding().transactionDetailsPartnerDataWrapper
        // Ties the composition's disposal to the view tree's lifecycle owner, so it is released
        // when the fragment's view is destroyed.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent(LambdaInvoker(this, 3) as @Composable () -> Unit)
        // The adapter shares the same lazily created formatter used for amounts in render.
        adapter = TransactionItemsAdapter(getMoneyFormatter())
        // Nullable binding fields such as itemList are absent from some layout variants; the safe
        // call skips them there.
        requireBinding().itemList?.adapter = adapter
    }

    override fun presenter() = requireViewModel()

    override fun render(viewState: TransactionDetailsViewState) {
        val it = viewState as TransactionDetailsViewState
        (callbackHolderLazy.value as ProviderHolder).provider = DispatchLambda(it, 22)
        setProgressVisible(it.showProgress)
        requireBinding().transactionDetailsPrintWrapper.visibility = if (it.hasPrinter) View.VISIBLE else View.GONE
        requireBinding().transactionDetailsRefund.visibility =
            if (it.showRefundButton) View.VISIBLE else View.GONE

        val transaction = it.transaction

        // The subtitle follows the sync flag, and the header is shown only for online
        // transactions.
        requireBinding().subtitleView?.isVisible = transaction.isNotSynced
        requireBinding().headerCompose?.isVisible = transaction.isOnline

        val transactionCompose = requireBinding().headerCompose
        if (transactionCompose != null) {
            transactionCompose.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Content is set again on each render, replacing the previous composition for this
            // view.
            transactionCompose.setContent(
                TransactionDetailsLambdas.rowLambda as @Composable () -> Unit
            )
        }
        // Computed once and reused for the colour branches below; a transaction that is neither
        // Payment nor RefundOrVoid throws NoWhenBranchMatchedException.
        val isPayment = transaction is Payment
        if (isPayment) {

            if (transaction.items.isNotEmpty()) {
                requireBinding().itemsLayoutOne?.isVisible = true
                val itemsList = transaction.items
                with(adapter) {
                    // The whole list is replaced and fully redrawn on each render, rather than
                    // diffed.
                    items.clear()
                    items.addAll(itemsList)
                    notifyDataSetChanged()
                }
            } else {
                requireBinding().itemsLayoutOne?.isVisible = false
            }
            // Show nothing if the note is null or blank.
            val note = transaction.note.takeIf { !it.isNullOrBlank() }
            // A null note clears the title text, and the wrapper is hidden in the same case.
            requireBinding().titleView?.text = note
            requireBinding().itemsLayoutTwo?.isVisible = note != null


            // Tip + discount — hide if both are zero.
            val hasTip = transaction.tipCents > 0
            val hasDiscounts = transaction.discountCents > 0
            // Example: tip 0 and discount 150 gives hasExtras true, so the extras wrapper and
            // discount row show while the tip row stays hidden.
            val hasExtras = hasTip || hasDiscounts
            requireBinding().notesLayout?.isVisible = hasExtras
            requireBinding().divider?.isVisible = hasExtras

            // Only set when the net amount is not negative. A negative amount leaves the previous
            // text in place.
            if (transaction.netAmount >= 0L) {
                requireBinding().noteTitle?.text = getMoneyFormatter().formatAmount(transaction.netAmount)
            }

            requireBinding().transactionDetailsTipAndDiscountWrapper.isVisible = hasExtras
            requireBinding().transactionDetailsTipWrapper.isVisible = hasTip
            requireBinding().transactionDetailsDiscountWrapper.isVisible = hasDiscounts

            // Voided caption
            val voidRefund = transaction.refunds.firstOrNull { refundOrVoid ->  refundOrVoid.type == RefundType.Void}
            // Only the first Void entry counts; any other refund types do not show this caption.
            if (voidRefund != null) {
                requireBinding().transactionVoidDetailsWrapper.isVisible = true
                // Show the auto voided label if the transaction was voided automatically
                val textRes = if (transaction.isAutoVoided)
                    R.string.transaction_details_auto_void_message
                else
                    R.string.transaction_details_declined_message
                requireBinding().footerText.text = getString(
                    textRes, DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(voidRefund.transactionTime.toJavaLocalDateTime())
                )
                // Inside the void branch, the receipt section stays visible unless the payment
                // itself is marked voided.
                requireBinding().transactionDetailsReceiptWrapper.isVisible = !transaction.isVoided
            } else {
                requireBinding().transactionVoidDetailsWrapper.isVisible = false
            }

            requireBinding().transactionDetailsPartnerDataWrapper.isVisible = transaction.tags.isNotEmpty()
            requireBinding().transactionPendingWrapper.isVisible = true

            // Payout details
            val payoutDetails = transaction.payoutDetails
            // Any payout other than PaidPayout, including null, shows the loading icon and pending
            // text.
            if (payoutDetails is PaidPayout) {
                requireBinding().itemIcon.setImageResource(R.drawable.ic_bank)
                val dateStr = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(payoutDetails.payoutDate.toJavaLocalDateTime())
                requireBinding().itemCountText.text = getString(R.string.payout_to_format, payoutDetails.acquirerName, dateStr, payoutDetails.settlementNumber)
            } else {
                requireBinding().itemIcon.setImageResource(R.drawable.ic_loading)
                requireBinding().itemCountText.text = getString(R.string.payout_pending)
            }
        } else {
            if (transaction !is RefundOrVoid) throw NoWhenBranchMatchedException()
            // For refunds, the partner-data section appears only for the deposit subtype, and the
            // payment-only sections are hidden.
            requireBinding().transactionDetailsPartnerDataWrapper.isVisible = transaction.transactionSubtype == TransactionSubtype.deposit
            requireBinding().transactionPendingWrapper.isVisible = false
            requireBinding().transactionDetailsTipAndDiscountWrapper.isVisible = false
            requireBinding().notesLayout?.isVisible = false
            requireBinding().divider?.isVisible = false
            requireBinding().transactionVoidDetailsWrapper.isVisible = false
        }

        // Card colors
        // Use grey when there has been a refund.
        val cardInt = if (isPayment) {
            // A payment with any refunded amount greater than 0 gets a grey card; refunds always
            // use their own background.
            if ((transaction as Payment).refundedAmount > 0) R.color.grey
            else R.color.white
        } else {
            if (transaction !is RefundOrVoid) throw NoWhenBranchMatchedException()
            R.color.refund_card_background
        }
        requireBinding().cardView.setCardBackgroundColor(
            ContextCompat.getColor(requireContext(), cardInt)
        )

        // Caption colors
        // amount text color
        val captionInt = if (isPayment) {
            // The same refunded-amount test picks a dimmer caption colour for partly or fully
            // refunded payments.
            if ((transaction as Payment).refundedAmount > 0) R.color.textTertiary
            else R.color.textSecondary
        } else {
            if (transaction !is RefundOrVoid) throw NoWhenBranchMatchedException()
            R.color.black
        }

        requireBinding().captionView.setTextColor(
            ContextCompat.getColor(requireContext(), captionInt)
        )

        // Discount badge
        requireBinding().labelView?.isVisible = transaction.discountCents > 0
        // Example: discount 200 and signedAmount 1000 shows 1200 struck through beside the main
        // amount. Assigning paintFlags replaces all other paint flags.
        if (transaction.discountCents > 0) {
            requireBinding().labelView?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            requireBinding().labelView?.text = getMoneyFormatter().formatAmount(transaction.discountCents + transaction.signedAmount)
        }

        // Main amount
        requireBinding().captionView.text = getMoneyFormatter().formatAmount(transaction.signedAmount)

        // Provider logo
        val flagDrawableRes = transaction.paymentProvider.iconResId()
        // A provider with no icon hides the logo view instead of leaving an old image.
        if (flagDrawableRes != null) {
            requireBinding().transactionDetailsProvider.setImageResource(flagDrawableRes)
            requireBinding().transactionDetailsProvider.visibility = View.VISIBLE
        } else {
            requireBinding().transactionDetailsProvider.visibility = View.GONE
        }

        val partnerReferenceId = transaction.partnerReferenceId
        // Both identifier rows are hidden for cash transactions or blank ids, and each non-blank
        // id is rendered through its own Compose content.
        if (!partnerReferenceId.isNullOrBlank() && !transaction.isCash) {
            requireBinding().transactionDetailsTransactionIdWrapper.visibility = View.VISIBLE
            requireBinding().timeCompose.setContent(RenderLambdaInvoker(partnerReferenceId, this, 0) as @Composable () -> Unit)
        } else {
            requireBinding().transactionDetailsTransactionIdWrapper.visibility = View.GONE
        }

        // Timestamp
        val ldt = transaction.transactionTime.toJavaLocalDateTime()
        // Date and time both use the locale's SHORT style and are joined with a comma.
        val date = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(ldt)
        val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(ldt)
        requireBinding().noteText.text = "$date, $time"

        // Tip amount / discount badges
        requireBinding().noteFooter.text = getMoneyFormatter().formatAmount(transaction.tipCents)

        // The discount is negated for display, so 150 is formatted as -150.
        requireBinding().valueView.text = getMoneyFormatter().formatAmount(-transaction.discountCents)

        // Device (payments only)
        val deviceName = (transaction as? Payment)?.transactionDevice?.deviceName.orEmpty()
        requireBinding().timeLabel.text = deviceName
        requireBinding().transactionDeviceNameWrapper.isVisible = deviceName.isNotEmpty()
        requireBinding().spacer?.isVisible = deviceName.isEmpty()

        // Footer (deposit label)
        requireBinding().footerLayout?.isVisible =
            transaction.transactionSubtype == TransactionSubtype.deposit

        val acquirerTransactionId = transaction.acquirerTransactionId
        if (!acquirerTransactionId.isNullOrBlank() && !transaction.isCash) {
            requireBinding().transactionDetailsAcquirerAuthWrapper.visibility = View.VISIBLE
            requireBinding().itemCompose.setContent(RenderLambdaInvoker(acquirerTransactionId, this, 1) as @Composable () -> Unit)
        } else {
            requireBinding().transactionDetailsAcquirerAuthWrapper.visibility = View.GONE
        }

        // Each event, when present, is given to runOnce with a callback that casts its value to
        // String and passes it to the matching TransactionCallbacks handler.
        it.acquirerReferenceCopyToClipboard?.runOnce { TransactionCallbacks(this, 0)(it as String) }
        it.idCopyToClipboard?.runOnce { TransactionCallbacks(this, 1)(it as String) }
        it.showAdminCodeDialog?.runOnce { TransactionCallbacks(this, 2)(it as String) }
    }
}
