/*
 * Handles the two buttons of the tag screen. Each click logs an analytics event tagged with the
 * session id from the view model's sale data state, then asks the view model to proceed with the
 * sale. Kind 0 logs the call-to-action event and proceeds with skipTags false, and every other
 * kind logs the skip event with skipTags true.
 */
package app.location.parcel

import analytics.AnalyticsEvent2
import analytics.logEvent

class TagsClickHandler(
  val viewModel: TagSelectionViewModel,
  val kind: Int
) : () -> Unit {
  override fun invoke(): Unit {
    val result = Unit
        val tagsViewModel = viewModel
       when (kind) {
           0 -> {
                  val analytics = tagsViewModel.homeAnalytics
          val internalSessionId = tagsViewModel.saleDataState.internalSessionId
          val event = AnalyticsEvent2.DuplicateTransactionWarningRefundClicked
          // The event is logged before proceeding, so it is recorded even if proceedWithSale
          // leaves the screen.
          logEvent(analytics.tracker, "tags_select_click_cta", Pair("internal_session_id", internalSessionId))
          tagsViewModel.proceedWithSale(skipTags = false); result
           }

           else -> {
          val analytics = tagsViewModel.homeAnalytics
          val internalSessionId = tagsViewModel.saleDataState.internalSessionId
          val event = AnalyticsEvent2.DuplicateTransactionWarningRefundClicked
          logEvent(analytics.tracker, "tags_select_click_skip", Pair("internal_session_id", internalSessionId))
          tagsViewModel.proceedWithSale(skipTags = true); result
           }
        }
  }
}
