package coroutines.internal

import coroutinecontext.Continuation2
import app.lambda.FunctionBase
import app.lambda.Reflection

abstract class InterceptedSuspendLambda(
    public override val arity: Int,
    completion: Continuation2<Any?>?
) : InterceptedContinuation(completion), FunctionBase<Any?> {
    /**
     * Without a completion, the lambda's signature is rendered; otherwise the continuation's own
     * description is used.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
