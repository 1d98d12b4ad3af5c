package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Extra information sent by the server alongside the time sales graph.
 *
 * @property totalIncome Total income of the business in the period.
 * @property numberOfTransactions Total number of transactions in the period.
 * @property totalRefunds Total of all refunds in the period.
 * @property averageSaleAmount Average sale amount over the period.
 * @property totalTips Total of all given tips in the period.
 * @property trendDetails Details about the total income trend compared to an earlier period.
 */
@Serializable
data class TimeSalesGraphExtraInfoResponse(
    val totalIncome: Float,
    val numberOfTransactions: Int,
    val totalRefunds: Float,
    val averageSaleAmount: Float,
    val totalTips: Float,
    @SerialName("totalIncomeChange")
    val trendDetails: TimeSalesGraphExtraInfoTrendDetailsResponse
)
