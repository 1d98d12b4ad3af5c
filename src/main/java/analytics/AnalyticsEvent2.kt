/*
 * Gives each payment analytics key one typed object. Every data object passes its fixed snake_case
 * string to the sealed class, whose constructor property overrides HeaderName's name. Callers
 * refer to the object and read name to get the key, so the set of keys is closed and a when over
 * it can be exhaustive.
 */
package analytics

import names.HeaderName

/** Analytics names of payment events and their attributes. */
sealed class AnalyticsEvent2(override val name: String) : HeaderName {
    /**
     * Each string here is the exact key sent. Editing one changes it for every caller of that
     * object.
     */
    data object DuplicateTransactionWarningRefundClicked : AnalyticsEvent2("duplicate_transaction_warning_refund_clicked")
    data object ResultScreenShow : AnalyticsEvent2("result_screen_show")
    data object InternalSessionID : AnalyticsEvent2("internal_session_id")
    data object ExtraAuthentication : AnalyticsEvent2("extra_authentication")
    /**
     * ExtraAuthentication and TrxExtraAuthentication are separate objects with separate keys, so
     * one cannot stand in for the other.
     */
    data object TrxExtraAuthentication : AnalyticsEvent2("trx_extra_authentication")
    data object TrxAcquirerID : AnalyticsEvent2("trx_acquirer_id")
    data object TrxFlow : AnalyticsEvent2("trx_flow")
    data object TrxFlowType : AnalyticsEvent2("trx_flow_type")
    data object ProcessorName : AnalyticsEvent2("processor_name")
    data object Processor : AnalyticsEvent2("processor")
    data object TrxType : AnalyticsEvent2("trx_type")
    data object TrxDiscountCents : AnalyticsEvent2("trx_discount_cents")
    data object TrxAmountCents : AnalyticsEvent2("trx_amount_cents")
    data object TrxReferenceID : AnalyticsEvent2("trx_reference_id")
    data object TrxTipsCents : AnalyticsEvent2("trx_tips_cents")
    data object TrxID : AnalyticsEvent2("trx_id")
}
