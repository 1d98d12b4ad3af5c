/*
 * Shows a shift summary as a LinearLayout. At construction it inflates one child layout and looks
 * up its key-value rows, a total text view and four compose views. bindShiftInfo fills each row
 * with a label from string resources and a value from ShiftInfo. Dates use the date format
 * captured at construction and money uses the app container's currency formatter. Each breakdown
 * goes to bindComposeSegment, which hides its compose view when there is nothing to show and
 * otherwise sets that view's composition. Whether tips appear is read from user settings on every
 * bind, so the same instance can be bound again with fresh data.
 */
package eu.sydania.lite.home.screens.zennemex.main.ui

import app.event.ShiftInfo
import app.event.ShiftInfoBreakdownItem
import app.event.ShiftInfoKeyValueData
import app.util2.getAppContainer
import app.ui.compose.BreakdownSegment
import app.util2.formatDate
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import binding.ShiftInfoViewBinding
import eu.sydania.lite.R
import eu.sydania.lite.common.core.CurrencyFormatter
import java.text.DateFormat
import app.datastore.UserRepository

/**
 * Holds the inflated child and its binding for its whole life; binding can be repeated, and each
 * bind overwrites every row and resets the visibility of each compose segment.
 */
@StabilityInferred(parameters = 0)
class ShiftInfoView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    /**
     * Resolved from the app container on first use, which happens during the first bind or the
     * first segment composition, not at construction.
     */
    private val currencyFormatter by lazy {
        context.getAppContainer().currencyFormatter
    }

    private val userDetailsStore: UserRepository by lazy {
        context.getAppContainer().userDetailsStore
    }

    /**
     * Read fresh on each bind, so a settings change shows up the next time bindShiftInfo runs and
     * not before.
     */
    private fun getShowTip(): Boolean {
        return userDetailsStore.getUserDetails().zenneMexSettings.showTip
    }

    /**
     * Captured once at construction, so a later change to the device's date settings does not
     * reach this instance.
     */
    private val dateFormat: DateFormat = android.text.format.DateFormat.getDateFormat(context)

    // Inflates the layout into this view and binds its children, failing if one is missing
    val binding: ShiftInfoViewBinding = run {
        // Inflated with attachToRoot false and then added by hand, so this view's only child is
        // the layout root, which is cast to LinearLayout below and must be one.
        val view = LayoutInflater.from(context).inflate(2131558571, this, false)
        addView(view)

        // Returns Nothing, so it can sit on the right of each elvis below; it throws with the
        // resource name of the first lookup that finds nothing.
        fun missingId(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Each lookup searches the inflated child's descendants and must return a view of the
        // declared type.
        val averageSale = ViewBindings.findChildViewById<ShiftInfoKeyValueView>(view, 2131362418)
            ?: missingId(2131362418)
        val businessName = ViewBindings.findChildViewById<ShiftInfoKeyValueView>(view, 2131362419)
            ?: missingId(2131362419)
        val shiftInfoCards = ViewBindings.findChildViewById<ComposeView>(view, 2131362420)
            ?: missingId(2131362420)
        val shiftInfoDevices = ViewBindings.findChildViewById<ComposeView>(view, 2131362422)
            ?: missingId(2131362422)
        val endTime = ViewBindings.findChildViewById<ShiftInfoKeyValueView>(view, 2131362424)
            ?: missingId(2131362424)
        val numberOfSales = ViewBindings.findChildViewById<ShiftInfoKeyValueView>(view, 2131362428)
            ?: missingId(2131362428)
        val startTime = ViewBindings.findChildViewById<ShiftInfoKeyValueView>(view, 2131362429)
            ?: missingId(2131362429)
        val shiftInfoTags = ViewBindings.findChildViewById<ComposeView>(view, 2131362430)
            ?: missingId(2131362430)
        val shiftInfoTips = ViewBindings.findChildViewById<ComposeView>(view, 2131362431)
            ?: missingId(2131362431)
        val totalSales = ViewBindings.findChildViewById<TextView>(view, 2131362432)
            ?: missingId(2131362432)
        val totalIncVat = ViewBindings.findChildViewById<ShiftInfoKeyValueView>(view, 2131362433)
            ?: missingId(2131362433)
        val totalRefunds = ViewBindings.findChildViewById<ShiftInfoKeyValueView>(view, 2131362434)
            ?: missingId(2131362434)
        val email = ViewBindings.findChildViewById<ShiftInfoKeyValueView>(view, 2131362435)
            ?: missingId(2131362435)
        // Arguments are positional; several share the type ShiftInfoKeyValueView, so swapping two
        // of them would still compile and would fill the wrong rows.
        ShiftInfoViewBinding(
            view as LinearLayout,
            averageSale,
            businessName,
            shiftInfoCards,
            shiftInfoDevices,
            endTime,
            numberOfSales,
            startTime,
            shiftInfoTags,
            shiftInfoTips,
            totalSales,
            totalIncVat,
            totalRefunds,
            email,
        )
    }

    /**
     * Every field is overwritten on each call; the tips segment is bound when getShowTip is true
     * and hidden otherwise.
     */
    fun bindShiftInfo(shiftInfo: ShiftInfo) = with(binding) {
        businessName.setLabelAndValue(
            label = context.getString(R.string.ShiftInfo_businessName_label),
            value = shiftInfo.businessName,
        )
        email.setLabelAndValue(
            label = context.getString(R.string.ShiftInfo_email_label),
            value = shiftInfo.email,
        )
        // Start and end times go through the same date format held by this view.
        startTime.setLabelAndValue(
            label = context.getString(R.string.ShiftInfo_startTime_label),
            value = shiftInfo.startTime.formatDate(this@ShiftInfoView.dateFormat),
        )
        endTime.setLabelAndValue(
            label = context.getString(R.string.ShiftInfo_endTime_label),
            value = shiftInfo.endTime.formatDate(this@ShiftInfoView.dateFormat),
        )
        bindComposeSegment(
            view = shiftInfoDevices,
            label = context.getString(R.string.ShiftInfo_devices_label),
            item = shiftInfo.deviceBreakdown,
        )
        numberOfSales.setLabelAndValue(
            label = context.getString(R.string.ShiftInfo_numberOfSales_label),
            value = shiftInfo.numberOfSales.toString(),
        )
        // All four money values use the same formatSpanned arguments, so they render alike;
        // changing one call makes that figure differ from the others.
        averageSale.setLabelAndValue(
            label = context.getString(R.string.ShiftInfo_averageSaleAmount_label),
            value = this@ShiftInfoView.currencyFormatter.formatSpanned(
                shiftInfo.averageSaleAmount,
                false,
                14
            )
        )
        totalIncVat.setLabelAndValue(
            label = context.getString(R.string.ShiftInfo_totalIncVat_label),
            value = this@ShiftInfoView.currencyFormatter.formatSpanned(
                shiftInfo.totalIncVat,
                false,
                14
            )
        )
        totalRefunds.setLabelAndValue(
            label = context.getString(R.string.ShiftInfo_totalRefunds_label),
            value = this@ShiftInfoView.currencyFormatter.formatSpanned(
                shiftInfo.totalRefundsIncVat,
                false,
                14
            )
        )
        // When false, shiftInfoTips is hidden, whatever visibility it had from the layout or an
        // earlier bind.
        if (getShowTip()) {
            bindComposeSegment(
                view = shiftInfoTips,
                label = context.getString(R.string.ShiftInfo_tips_label),
                item = shiftInfo.tipsBreakdown,
            )
        } else {
            // Needed because bindComposeSegment only hides a view when its data is empty, so
            // without this branch tips could stay visible from an earlier bind.
            shiftInfoTips.isGone = true
        }
        totalSales.text = this@ShiftInfoView.currencyFormatter.formatSpanned(
            shiftInfo.totalSalesIncVat,
            false,
            14
        )
        bindComposeSegment(
            view = shiftInfoCards,
            label = context.getString(R.string.ShiftInfo_cards_label),
            item = shiftInfo.cardTypeBreakdown,
        )
        bindComposeSegment(
            view = shiftInfoTags,
            label = context.getString(R.string.ShiftInfo_tags_label),
            item = shiftInfo.tagsBreakdown,
        )
    }

    fun bindComposeSegment(
        view: ComposeView,
        label: String,
        item: ShiftInfoBreakdownItem
    ) {
        // orEmpty treats null items as an empty list. For example, null items with a null value
        // hide the view; an empty list with a non-null value still shows it.
        if (item.items.orEmpty().isEmpty() && item.currentItemData.value == null) {
            view.isGone = true
            return
        }
        // Undoes a hide from an earlier bind with empty data.
        view.isVisible = true

        // Ties disposal of the composition to the destruction of the view tree lifecycle, not to
        // detachment; each later setContent replaces the previous content.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // Shows the segment under the given label, keeping its value and items
            val breakdownSegment = ShiftInfoBreakdownItem(
                true,
                ShiftInfoKeyValueData(label, item.currentItemData.value),
                item.items,
            )
            // Uses the same currency formatter as the rows above, so amounts inside segments match
            // the rest of the view.
            BreakdownSegment(
                breakdownSegment,
                currencyFormatter,
                null,
                isNested = false,
            )
        }
    }
}
