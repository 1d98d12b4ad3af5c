/*
 * Keeps PaymentState.suspendUntil's lifecycle and waiter across suspensions. invokeSuspend stores
 * the resume result, sets the sign bit of label while keeping its lower bits, and re-enters
 * suspendUntil with a null first argument and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.util

import androidx.lifecycle.Lifecycle
import app.payment.PaymentState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.lambda.M_2

class LifecycleWaitContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var lifecycle: Lifecycle? = null

    var waiter: M_2? = null

    /**
     * Result or failure, passed to the continuation.
     */
    var result: Result<Any?> = Result.success(null)

    /**
     * The current state of the state machine.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return PaymentState.suspendUntil(null, this)
    }
}
