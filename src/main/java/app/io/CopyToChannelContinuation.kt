/*
 * Keeps readChannelUpTo's source, copy callback, limit and counter across suspensions.
 * invokeSuspend stores the resume result, marks label and re-enters readChannelUpTo with null and
 * zero arguments, so the values it passes carry no state and these fields do.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.io

import app.channels.readChannelUpTo
import io.ktor.utils.io.ByteReadChannel
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Suspension state of [readChannelUpTo].
 */
class CopyToChannelContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var src: ByteReadChannel? = null

    var copy: ((ByteBuffer) -> Unit)? = null

    var limit: Long = 0L

    var counter: Ref.LongRef? = null

    var result: Result<Any?> = Result.success(null)

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits: a label of 1 becomes -2147483647.
        this.label = this.label or Integer.MIN_VALUE
        return readChannelUpTo(null, null, 0L, this)
    }
}
