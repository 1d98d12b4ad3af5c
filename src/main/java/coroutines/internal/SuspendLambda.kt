package coroutines.internal

import coroutinecontext.Continuation2
import app.lambda.FunctionBase
import app.lambda.Reflection

abstract class SuspendLambda(
    public override val arity: Int,
    completion: Continuation2<Any?>?
) : M6.g(completion), FunctionBase<Any?> {
    /**
     * Without a completion, the lambda's signature is shown instead of the continuation's
     * description.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
