/*
 * Suspend lambda base on RestrictedContinuationImpl that reports its arity; with a null
 * completion, toString renders the lambda through Reflection, otherwise it uses the parent's text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package coroutines.internal

import kotlin.coroutines.Continuation as Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(
    public override val arity: Int,
    completion: Continuation2<Any?>?
) : kotlin.coroutines.jvm.internal.RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
