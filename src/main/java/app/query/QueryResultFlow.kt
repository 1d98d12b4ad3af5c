package app.query

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * The results of a query flow, read again on [context] each time the query's tables change:
 * [kind] 1 gives the list of rows, any other kind the single row or null.
 */
class QueryResultFlow<T : Any>(source: Flow<Query<T>>, context: CoroutineContext, kind: Int) :
    Flow<Any?> by (if (kind == 1) source.mapToList(context) else source.mapToOneOrNull(context))
