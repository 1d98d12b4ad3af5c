package app.flow

import app.session.SocketFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored catalog items as the products the cart prices its lines with, keyed by item id
 * (SocketFlowCollector's branch 3 with the catalog repository's formatter).
 */
class CatalogItemsFlow(private val upstream: Flow<Any?>, private val repository: Any, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SocketFlowCollector(3, collector, repository))
    }
}
