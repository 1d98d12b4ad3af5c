/*
 * Serializable holder for one non-null float, the average income per employee.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.Serializable

@Serializable
data class EmployeeSalesGraphExtraInfoResponse(
    val averageIncomePerEmployee: Float,
)
