/*
 * Pairs a tag name with its sales chart, read from the JSON key graph into tagGraph.
 */
package eu.sydania.lite.home.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TagChartWrapperResponse(
    val tagName: String,
    @SerialName("graph")
    val tagGraph: TagSalesChartResponse,
)
