package handlers

import eu.sydania.lite.common.core.PelneLinManager
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * Runs when the collector of a card transaction flow stops: the jobs that the transaction
 * started are cancelled and so is a transaction still running on the reader.
 */
class TransactionCloseHandler(
    private val finalJobRef: Ref.ObjectRef<Job?>,
    private val transactionJob: Job,
    private val cardJobRef: Ref.ObjectRef<Job?>,
    private val onlineJobRef: Ref.ObjectRef<Job?>,
    private val manager: PelneLinManager,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        transactionJob.cancel()
        cardJobRef.element?.cancel()
        onlineJobRef.element?.cancel()
        finalJobRef.element?.cancel()
        manager.pelnelinService.cancelTransaction()
    }
}
