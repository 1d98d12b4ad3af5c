/*
 * Each instance answers one fixed request, chosen by the caseIndex given at construction. The
 * answer is the fragment's TapCardKey, a view model factory, the currency formatter, the
 * ProviderHolder service, one of three status drawables, or the back-press decision. The result is
 * typed Any, so callers must cast it to whatever their index yields. Every invoke recomputes its
 * value; index 1, for example, builds a fresh factory on each call.
 */
package app.tapcard

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.util2.getFragmentAppContainer
import app.util2.getStackArguments
import analytics.logEvent
import analytics.ReceiptStatus
import eu.sydania.lite.R
import eu.sydania.lite.common.core.ProviderHolder
import com.zhuinden.simplestackextensions.fragmentsktx.backstack

typealias ActionCallback  = ()-> Any

class TapCardProvider(
    private val fragment: TapCardFragment,
    private val caseIndex: Int
): ActionCallback {
    override fun invoke(): Any = when(caseIndex){
        0 -> fragment.getStackArguments() as TapCardKey
        1 -> {
            // The request is read from the key when invoke runs and captured by the initializer,
            // which builds TapCardViewModel from it and the app container's services.
            val req = (fragment.getStackArguments() as TapCardKey).request
            val initializerFactory=viewModelFactory {
                initializer {
                    fragment.getFragmentAppContainer().run {
                        TapCardViewModel(req, eventEmitter, transactionModule.homeService, outgoingMessageDispatcher, deviceSpecificHandler)
                    }
                }
            }

            initializerFactory
        }

        2 -> fragment.getFragmentAppContainer().currencyFormatter
        3 -> {
            // The lookup key is the fully qualified class name of ProviderHolder.
            val serviceTag = ProviderHolder::class.java.name
            // The service must be registered in one of the backstack's scopes
            val found = fragment.backstack.canFindService(serviceTag)
            // Fails with IllegalStateException rather than attempting a lookup when no scope holds
            // the service.
            if (!found) {
                throw IllegalStateException("Expected BackClickDispatcher")
            }
            val clicks = fragment.backstack.lookupService(serviceTag) as ProviderHolder

            clicks
        }

        // Indexes 4 to 6 each load one drawable; !! throws if the resource cannot be resolved.
        4 -> ContextCompat.getDrawable(fragment.requireContext(), R.drawable.circle_success)!!
        5 -> ContextCompat.getDrawable(fragment.requireContext(), R.drawable.circle_pending)!!
        6 -> ContextCompat.getDrawable(fragment.requireContext(), R.drawable.circle_failure)!!
        else -> {
            // Any index outside 0 to 6 runs the back-press handler, and the logged event records
            // whether a tap was being awaited.
            val state = fragment.viewModel
            val isWaiting = state.isWaitingForTap

            logEvent(state.homeAnalytics.tracker, "tap_card_click_back", "allowToGoBack" to "$isWaiting")

            if(state.isWaitingForTap){
                val pelneLinManager = state.yazaraHelperAndroid
                val pelneLin = pelneLinManager.pelnelinService
                pelneLin.cancelTransaction()
                val transactionAnalytics = pelneLinManager.transactionAnalytics
                transactionAnalytics.sendPaymentResult(null, receiptStatus = ReceiptStatus.Cancelled)
                // In this branch isWaiting was true, so the result is false; when no tap is
                // awaited, true is returned without cancelling anything.
                !isWaiting
            }else{
                true
            }
        }
    }
}
