/*
 * Feeds a RecyclerView with a day-grouped, paged list of transactions that mixes date-header rows
 * and transaction rows. Submitted lists are diffed by TransactionDiffCallback; each item maps to a
 * view type, onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Binding
 * also drives paging: when the row a fixed distance from the end is bound, the paging callback is
 * invoked to load more. One Calendar is shared by all header binds, and each bind sets every view
 * property it touches in both directions because holders are recycled between rows.
 */
package app.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.support.v4.media.CommonUtils
import android.support.v4.media.CommonUtils.Companion.iconResId
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.commerce.EmptyPayout
import app.commerce.EstimatedPayout
import app.commerce.PaidPayout
import app.commerce.Payment
import app.commerce.PaymentProvider
import app.commerce.RefundOrVoid
import app.commerce.RegisteredPayout
import app.commerce.TransactionType2
import app.commerce.isOnline
import app.commerce.signedAmount
import app.forgotpassword.MultiCallback
import app.support2.FilterUtils
import app.util2.getViewHolderContext
import binding.TitleSubtitleBinding
import binding.TransactionItemBinding
import eu.sydania.lite.common.core.CurrencyFormatter
import eu.sydania.lite.common.core.TimeZones
import eu.sydania.lite.common.ui.R as UiR
import home.transactions.list.PagingCallbackHolder
import java.util.Calendar
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import transactions.DateTitle
import transactions.ListItem
import transactions.TransactionItem

class TransactionListAdapter(
    context: Context,
    private val currencyFormatter: CurrencyFormatter,
    pagingCallback: PagingCallbackHolder,
    clickCallback: MultiCallback,
) : ListAdapter<ListItem, ViewHolder>(TransactionDiffCallback()) {

    private val loadMoreCallback = pagingCallback
    private val clickHandler = clickCallback
    /**
     * Built once from the context's locale settings and shared with every date-header holder.
     */
    private val dateFormat = android.text.format.DateFormat.getDateFormat(context)
    /**
     * Single mutable Calendar reused for every date header; only year, month and day are
     * overwritten, so its other fields keep the values from creation.
     */
    private val calendar = Calendar.getInstance()

    init {
        // With stable IDs, getItemId must return a distinct, unchanging ID per item.
        setHasStableIds(true)
    }

    /**
     * The ID is the item's key(), so two items sharing a key are treated as one row by
     * RecyclerView.
     */
    override fun getItemId(position: Int) = getItem(position).key()

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so ListItem has only these two kinds; another kind would
        // need its own view type and holder.
        return when (getItem(position)) {
            is TransactionItem -> TRANSACTION_ROW_TYPE
            is DateTitle -> DATE_TITLE_TYPE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // Request the next page when this position is bound
        if (position == itemCount - PAGING_THRESHOLD)
            // Fires only when position equals itemCount minus 8 exactly: with 50 items, binding
            // position 42 triggers it. Lists shorter than 8 items never reach it, and rebinding
            // that position calls it again.
            loadMoreCallback.invoke()

        when (item) {
            is DateTitle -> withBinding<TransactionDateViewHolder>(holder) {
                // Calendar months start at 0 while monthNumber starts at 1, so March (3) is set as
                // 2.
                calendar[item.date.year, item.date.monthNumber - 1] = item.date.dayOfMonth
                var title: CharSequence = dateFormat.format(calendar.time)
                // Today is taken in TimeZones.cet, so the today and yesterday labels follow that
                // zone's calendar day, not the device's.
                val today = Clock.System.todayIn(TimeZones.cet)
                val isToday = item.date == today
                val isYesterday = item.date == today.minus(DatePeriod(days = 1))

                // Only today and yesterday get a title built from a string resource plus the
                // formatted date; any other date shows the plain formatted date.
                if (isToday)
                    title = FilterUtils.formatText(getViewHolderContext(), UiR.string.transactions_date_today, title)
                else if (isYesterday)
                    title = FilterUtils.formatText(getViewHolderContext(), UiR.string.transactions_date_yesterday, title)

                binding.titleView.text = title

                with(binding.transactionTitleTotal) {
                    // A null total hides the amount; visibility is set in both branches so a
                    // recycled holder cannot keep an earlier header's total.
                    val total = item.totalCents
                    if (total != null) {
                        visibility = View.VISIBLE
                        text = currencyFormatter.format(total)

                        // Negative totals take the refund colour, zero and positive totals the
                        // charge colour: -1500 cents is coloured as a refund.
                        val type = if (total < 0) {
                            TransactionType2.Refund
                        } else {
                            TransactionType2.Charge
                        }
                        setTextColor(ContextCompat.getColor(getViewHolderContext(), CommonUtils.getColorResId(type)))
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            is TransactionItem -> withBinding<TransactionViewHolder>(holder) {
                // Keeps the bound item on the holder, which is the holder its row click dispatcher
                // was built with.
                this.item = item

                val transaction = item.transaction
                val isFailed = transaction.isFailed

                with(binding.selfCheckoutIndication) {
                    // Shown only for online transactions; its Compose content is set again on
                    // every bind.
                    isVisible = transaction.isOnline
                    // Disposes the composition when the view is detached or its holder is released
                    // from RecyclerView's pool.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    setContent(ComposableContent.transactionContent)
                }

                with(binding.transactionBottomDivider) {
                    // The divider is hidden under the last transaction of each day.
                    isVisible = !item.isLastInDay
                }

                val transactionAmount = transaction.signedAmount
                val titleText = currencyFormatter.format(transactionAmount)
                with(binding.titleView) {
                    this.text = titleText

                    // A voided payment is grey even when failed; otherwise failure wins over the
                    // type's colour.
                    val textColor = when {
                        transaction is Payment && transaction.isVoided -> UiR.color.grey_text_color
                        isFailed -> UiR.color.failed_color
                        else -> CommonUtils.getColorResId(transaction.transactionEnum)
                    }
                    setTextColor(getViewHolderContext().getColor(textColor))
                }

                // Failure comes first, then cash, void and payout state for payments; refunds and
                // voids get the refund icon, and any other transaction type throws.
                val icon = when {
                    // Failed payments
                    isFailed -> UiR.drawable.ic_alert_warning_24dp

                    // Other payments
                    transaction is Payment -> {
                        when {

                            // Cash is checked before void, so a voided cash payment still shows
                            // the cash icon.
                            transaction.paymentProvider == PaymentProvider.Cash ->
                                UiR.drawable.ic_cash_outline_24dp
                            // Voided payment
                            transaction.isVoided ->
                                UiR.drawable.ic_void_transaction_primary_24dp
                            // Other payment cases
                            else -> when (val payoutDetails = transaction.payoutDetails) {
                                EmptyPayout,
                                is RegisteredPayout,
                                is EstimatedPayout,
                                -> {
                                    // Empty, registered and estimated payouts share one icon
                                    // choice that depends only on whether the final status is
                                    // still awaited.
                                    if (transaction.isAwaitingFinalStatus)
                                        UiR.drawable.ic_estimated_payout_bright_blue_24dp
                                    else
                                        UiR.drawable.ic_self_checkout_primary_24dp
                                }

                                is PaidPayout ->
                                    UiR.drawable.ic_completed_payout_green_24dp
                            }
                        }
                    }
                    // Refund
                    transaction is RefundOrVoid -> UiR.drawable.ic_refund_primary_24dp
                    else -> throw NoWhenBranchMatchedException()
                }

                // Follows the icon's order, with a fully-refunded check after void; a null text
                // leaves the subtitle empty.
                val (subtitleColor, subtitle) = when {
                    isFailed -> UiR.color.failed_color to getViewHolderContext().getString(UiR.string.transactions_subtitle_failure)
                    transaction is Payment -> when {
                        transaction.paymentProvider == PaymentProvider.Cash ->
                            UiR.color.paid_color to getViewHolderContext().getString(UiR.string.transactions_subtitle_cash)
                        transaction.isVoided ->
                            UiR.color.grey_text_color to getViewHolderContext().getString(UiR.string.transactions_subtitle_void)
                        transaction.isFullyRefunded ->
                            2131100555 to getViewHolderContext().getString(UiR.string.transactions_subtitle_fully_refunded)
                        else -> when (val payoutDetails = transaction.payoutDetails) {
                            is EstimatedPayout ->
                                if (transaction.isAwaitingFinalStatus)
                                    // Estimated and registered payouts show the waiting text only
                                    // while the final status is awaited; otherwise only the colour
                                    // is set.
                                    2131100555 to getViewHolderContext().getString(UiR.string.transactions_subtitle_waiting)
                                else
                                    2131100555 to null
                            is RegisteredPayout ->
                                if (transaction.isAwaitingFinalStatus)
                                    2131100555 to getViewHolderContext().getString(UiR.string.transactions_subtitle_waiting)
                                else
                                    2131100555 to null
                            // Empty and paid payouts never carry subtitle text, only a colour.
                            EmptyPayout ->
                                2131100576 to null
                            is PaidPayout ->
                                UiR.color.payout_color to null
                        }
                    }
                    transaction is RefundOrVoid -> when {
                        // Refunds and voids always show a subtitle, with separate wording for
                        // cash.
                        transaction.paymentProvider == PaymentProvider.Cash -> UiR.color.refund_yellow_color to getViewHolderContext().getString(UiR.string.transactions_subtitle_refund_cash)
                        else -> UiR.color.refund_yellow_color to getViewHolderContext().getString(UiR.string.transactions_subtitle_refunded)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                val droidTransactionType = transaction.paymentProvider

                // Null when the provider has no icon; the visibility check and the image update
                // below both handle that case.
                val flagDrawableRes = droidTransactionType.iconResId()

                with(binding) {
                    val color = getViewHolderContext().getColor(subtitleColor)
                    subtitleView.apply {
                        setTextColor(color)
                        text = subtitle
                    }

                    with(transactionProvider) {
                        // Hidden for cash and when no icon exists; a hidden view keeps whatever
                        // image it had before.
                        this.isVisible =
                            transaction.paymentProvider != PaymentProvider.Cash && flagDrawableRes != null
                    }

                    iconView.setImageResource(icon)

                    if (flagDrawableRes != null)
                        transactionProvider.setImageResource(flagDrawableRes)

                    // Pads hour and minute to two digits: hour 9, minute 5 gives 09:05.
                    timeView.text = "${transaction.transactionTime.hour.toString().padStart(2, '0')}:" +
                        transaction.transactionTime.minute.toString().padStart(2, '0')

                    // Voided payments grey out the time as well as the amount.
                    val transactionTimeColor =  if (transaction is Payment && transaction.isVoided) {
                        UiR.color.grey_text_color
                    } else {
                        2131100555
                    }
                    timeView.setTextColor(getViewHolderContext().getColor(transactionTimeColor))
                }

                // Failed rows cannot be opened: the chevron is hidden and the row is neither
                // clickable nor focusable, all set either way because rows are recycled.
                val isClickable = !isFailed

                with(binding.transactionChevron) {
                    isVisible = isClickable
                }

                with(binding.rowView) {
                    this.isClickable = isClickable
                    isFocusable = isClickable
                }
            }
        }
    }

    /**
     * The constants from getItemViewType select the holder; an unknown type throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TRANSACTION_ROW_TYPE -> {
                val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The click handler is attached once here, at holder creation, not on each bind.
                TransactionViewHolder(binding, currencyFormatter, clickHandler as MultiCallback)
            }
            DATE_TITLE_TYPE -> {
                val binding = TitleSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TransactionDateViewHolder(binding, dateFormat, currencyFormatter)
            }
            else -> throw IllegalArgumentException("Unknown type: $viewType")
        }
    }

    /**
     * The reified cast throws ClassCastException if the holder's type does not match the item, so
     * view types and holders must stay paired.
     */
    private inline fun <reified T : ViewHolder> withBinding(viewHolder: ViewHolder, block: T.() -> Unit) {
        (viewHolder as T).block()
    }

    companion object {
        /**
         * Distance from the end of the list at which the next page is requested.
         */
        private const val PAGING_THRESHOLD = 8
        /**
         * The view type values must differ, since onCreateViewHolder picks the holder by them.
         */
        private const val TRANSACTION_ROW_TYPE = 1
        private const val DATE_TITLE_TYPE = 2
    }
}
