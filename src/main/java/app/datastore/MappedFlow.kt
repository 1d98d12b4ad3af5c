package app.datastore

import eu.sydania.lite.common.data.domain.UserDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A view of a flow the cart holds, by kind: 8 the merchant's tip type, 9 whether the merchant
 * allows discounts (both from user details), 10 the number of items in the cart's line items.
 */
class MappedFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            collector.emit(
                when (kind) {
                    8 -> (value as UserDetails).tipSettings.tipsType
                    9 -> (value as UserDetails).saleSettings.discountsEnabled
                    else -> (value as List<*>).size
                }
            )
        }
    }
}
