/*
 * Shows the card-tap payment screen and redraws it from each DomainRecord the view model emits.
 * render picks one of three layouts from the kind of state. Reading shows the signed amount, a
 * prompt, four step indicators and a shrinking time bar. Processing and LongProcessing switch to a
 * processing panel. pickDrawable turns the step status into each indicator's image from three
 * lazily created drawables, and onViewCreated gives the screen's ProviderHolder its provider once
 * the view exists.
 */
package app.tapcard

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import eu.sydania.lite.common.core.CurrencyFormatter
import app.deeplink.intro.ViewModelStoreLambda
import app.forgotpassword.MultiCallback
import app.model.LongProcessing
import app.model.Processing
import app.model.Reading
import app.model.Refund
import app.model.SaleRequest
import app.model.UiEvent
import app.model.UiStep
import app.model.VoidRequest
import app.payment.select.FragmentProvider
import app.receipt.util.AppUtils
import app.sheet.ProducerLambda as InfoTip
import app.tapcard.model.DomainRecord
import app.util2.setProgressVisible
import eu.sydania.lite.MainActivity as ToolbarActivity
import eu.sydania.lite.common.core.ProviderHolder
import ui.fragment.BaseFragment
import eu.sydania.lite.R

class TapCardFragment : BaseFragment<Unit, DomainRecord>(R.layout.fragment_tap_card) {

    private val screenKey = lazy(TapCardProvider(this, 0))
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, InfoTip(FragmentProvider(this, 7), 5))
    /**
     * The view model comes from the store built from ownerLazy and from the factory returned by
     * TapCardProvider(this, 1), so it lives as long as that store rather than as long as this
     * view.
     */
    internal val viewModel: TapCardViewModel by createViewModelLazy(
        TapCardViewModel::class,
        ViewModelStoreLambda(ownerLazy, 3),
        ViewModelOwnerExtras(ownerLazy),
        { TapCardProvider(this, 1)() as ViewModelProvider.Factory }
    )
    override fun presenter() = viewModel

    /**
     * The formatter and the three drawables are created only on first use, which happens during
     * render and pickDrawable.
     */
    private val currencyFormatter = lazy { TapCardProvider(this, 2)() as CurrencyFormatter }
    private val scanListenerHolder = lazy(TapCardProvider(this, 3))
    private val binding by AppUtils.viewBinding(this, TapCardBinder.bindFunction)
    val activeDrawable: Drawable by lazy { TapCardProvider(this, 4)() as Drawable }
    val inactiveDrawable: Drawable by lazy { TapCardProvider(this, 5)() as Drawable }
    val errorDrawable: Drawable by lazy { TapCardProvider(this, 6)() as Drawable }

    override fun render(data: DomainRecord) {
        val state = data.state
        // The progress indicator shows only for the plain Processing state; LongProcessing keeps
        // it hidden and uses its own panel instead.
        setProgressVisible(state is Processing)
        // The ?. skips this update when the binding has no such view.
        binding.tapCardNonProcessingContent?.visibility = if (state is Processing) View.GONE else View.VISIBLE
        if (state is Reading) {
            binding.tapCardStateReading.isVisible = true
            binding.tapCardStateProcessing.isVisible = false
            // Refunds and voids are shown as negative amounts: a refund of 500 cents is formatted
            // from -500, while a sale of 500 is formatted from 500.
            val amountCents = when (val request = data.request) {
                is SaleRequest -> request.saleData.totalCents
                is Refund -> -request.amountCents
                is VoidRequest -> -request.amountCents
            }
            binding.tapCardAmount.text = currencyFormatter.value.format(amountCents)
            // Used as an expression, this when must cover every UiEvent, so adding a UiEvent value
            // does not compile until it is given a string.
            binding.tapCardMessage.setText(
                when (state.message) {
                    UiEvent.BeginTransaction -> R.string.tap_card_begin_transaction
                    UiEvent.RemoveCard -> R.string.tap_card_remove_card
                    UiEvent.TapCard -> R.string.tap_card_tap
                    UiEvent.TryAgain -> R.string.tap_card_tap_again
                    UiEvent.WaitCard -> R.string.tap_card_wait
                    UiEvent.QrCodeTimeout -> R.string.tap_card_qr_timeout
                    UiEvent.TransactionFail -> R.string.tap_card_transaction_failed
                    UiEvent.TransactionSuccess -> R.string.tap_card_transaction_success
                }
            )

            // All four indicators are recomputed on every render, so a step that falls back is
            // redrawn as inactive.
            binding.tapCardStep1.setImageDrawable(pickDrawable(state.ledStatus, 1))
            binding.tapCardStep2.setImageDrawable(pickDrawable(state.ledStatus, 2))
            binding.tapCardStep3.setImageDrawable(pickDrawable(state.ledStatus, 3))
            binding.tapCardStep4.setImageDrawable(pickDrawable(state.ledStatus, 4))

            // The bar's width is a fraction of its constraints, so a timeLeftRatio of 0.25 gives a
            // quarter-width bar. Changing the params in place does not trigger a layout pass,
            // which is why requestLayout is called.
            val params = binding.tapCardTimeBar.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentWidth = state.timeLeftRatio
            binding.tapCardTimeBar.requestLayout()
            // A null playSound plays nothing.
            state.playSound?.runOnce(MultiCallback(this, 16) as (Any?) -> Unit)
        } else if (state == Processing) {
            binding.tapCardStateReading.isVisible = false
            binding.tapCardStateProcessing.isVisible = true
            binding.tapCardProcessingText.setText(R.string.processing)
            binding.tapCardLongProcessingWrapper.isVisible = false
        } else if (state is LongProcessing) {
            // LongProcessing hides the host activity's app bar, and no other branch of render
            // shows it again.
            val toolbarActivity = requireActivity() as ToolbarActivity
            val root = toolbarActivity.binding
            root.homeAppBar.isVisible = false
            binding.tapCardStateReading.isVisible = false
            binding.tapCardStateProcessing.isVisible = true
            binding.tapCardProcessingText.setText(R.string.tap_card_long_processing)
            // The extra long-processing panel appears only when the state's showLongProcessing
            // flag is set.
            binding.tapCardLongProcessingWrapper.isVisible = state.showLongProcessing
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    // Error lights only the last indicator; otherwise indicators up to the step's count are active.
    private fun pickDrawable(step: UiStep, index: Int): Drawable {
        return if (step == UiStep.Error) {
            if (index == 4) errorDrawable else inactiveDrawable
        } else {
            // If activeSteps() is 2, indicators 1 and 2 are active and 3 and 4 are inactive; if it
            // is 0, all four are inactive.
            if (index <= step.activeSteps()) activeDrawable else inactiveDrawable
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder is cast to ProviderHolder, the service type that TapCardKey registers. Its
        // provider is set only after super.onViewCreated, once the view exists.
        val scanListener = scanListenerHolder.value as ProviderHolder
        scanListener.provider = TapCardProvider(this, 7)
    }
}
