/*
 * Removes this task's key from the handler's shared store of unresolved transactions when run.
 */
package eu.sydania.lite.common.core

import kotlinx.coroutines.flow.update

class StatusObserverTask(private val repository: UnresolvedTransactionHandler, val key: String) {


    suspend fun run() {
        repository.store.update { transactions -> transactions - key }
    }

}
