package app.http.client

import kotlinx.coroutines.cancel

/**
 * Completion handler: on failure, cancels the client's scope (kind 0) or calls
 * `app.async.L(g6.b_2.e)` on the client (kind 1).
 */
internal class CloseHandler private constructor(private val kind: Int, private val owner: HttpClient) : (Throwable?) -> Unit {

    constructor(owner: HttpClient) : this(0, owner)

    constructor(owner: HttpClient, @Suppress("UNUSED_PARAMETER") source: f6.c) : this(1, owner)

    override fun invoke(cause: Throwable?) {
        when (kind) {
            // A null cause means normal completion, so both kinds act only when the job failed.
            0 -> if (cause != null) owner.a.cancel()
            else -> if (cause != null) owner.k.L(g6.b_2.e)
        }
    }
}
