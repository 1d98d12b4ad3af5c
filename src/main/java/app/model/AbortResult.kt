package app.model

/** How a partner's abort request ended; each goes back on the callback as its abortResult value. */
enum class AbortResult { SUCCESS, FAIL_NO_PENDING_TRANSACTION, FAIL_ALREADY_PROCESSING }
