/*
 * Adapts the void-list request callbacks to a suspended coroutine, which resumes with true only
 * when a void is available.
 */
package eu.sydania.lite.common.core

import analytics.trackEvent
import com.pelriren.pelnelin.interfaces.CustomRequestListener
import com.pelriren.pelnelin.results.PelneLinError
import app.model.TransactionRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VoidListListener(
    val continuation: Continuation<Boolean>,
    private val transactionContext: PelneLinManager,
    private val sessionInfo: TransactionRequest
) : CustomRequestListener<ListResponse> {
    /**
     * On error, the codes, a message cut to 100 characters and the session id are tracked, then
     * the caller gets false.
     */
    override fun onCustomRequestError(error: PelneLinError) {
        trackEvent(
            transactionContext.analyticsTracker,
            "yazara_error_getting_void_list",
            "error_code" to error.errorCode.toString(),
            "internal_error_code" to error.internalErrorCode.toString(),
            "internal_error_sub_code" to error.internalErrorSubCode.toString(),
            "error_message" to error.errorMessage.toString().take(100),
            "internal_session_id" to sessionInfo.internalSessionId,
        )

        continuation.resume(false)
    }

    override fun onGetCustomResponse(result: ListResponse) {
        // Only a total of exactly one means a void is available; totals of 0 or 2 both give false.
        val isVoidAvailable = if (result.total == 1) {
            true
        } else {
            false
        }
        continuation.resume(isVoidAvailable)
    }
}
