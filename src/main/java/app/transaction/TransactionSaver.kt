/*
 * Saves one captured HTTP transaction through the shared repository when invoked.
 */
package app.transaction

import app.repository.RepositoryHolder
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

class TransactionSaver(private val transaction: HttpTransaction) {

    suspend operator fun invoke() {
        // Throws before inserting if the repository was never initialized.
        val repository = RepositoryHolder.transactionRepository
            ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
        repository.insert(transaction)
    }
}
