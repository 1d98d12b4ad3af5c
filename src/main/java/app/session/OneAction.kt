package app.session

import kotlinx.coroutines.flow.Flow

/** The session store's data flow: each stored session's data as the store reads it. */
class OneAction(private val source: Flow<AmountInputEffect>) : Flow<AmountInputEffect> by source
