/*
 * Suspend lambda base built on InterceptedContinuation that reports its arity and prints as a
 * lambda signature when it has no completion.
 */
package coroutines.internal

import kotlin.coroutines.Continuation as Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class InterceptedSuspendLambda(
    public override val arity: Int,
    completion: Continuation2<Any?>?
) : InterceptedContinuation(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
