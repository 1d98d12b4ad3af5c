/*
 * A suspend lambda of two arguments that hands back the Boolean it was given, boxed, once any
 * failure passed into it has been rethrown.
 */
package eu.sydania.lite.common.core;

public final class BooleanLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean value;

    public BooleanLambda(int arity, kotlin.coroutines.Continuation cont){ super(arity, cont); }
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BooleanLambda lambda = new BooleanLambda(2, continuation);
        // Unboxes the first argument, so anything but a Boolean fails here with a
        // ClassCastException.
        lambda.value = ((Boolean) obj).booleanValue();
        return lambda;
    }
    public final Object invoke(Object obj, Object obj2) {
       return ((BooleanLambda) create((Boolean) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        boolean result = this.value;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result arriving as obj is rethrown here, before the stored value is returned.
        kotlin.ResultKt.throwOnFailure(obj);
        return java.lang.Boolean.valueOf(result);
    }
}
