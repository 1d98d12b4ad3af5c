/*
 * A two-argument suspend lambda that takes a CoroutineScope and calls FileLoggingTree.startLogcat
 * for its owning tree with that scope.
 */
package eu.sydania.lite.common.core;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FileLoggingTree owner;

    public Object scope;
    public ScopeLambda(FileLoggingTree fileLoggingTree, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = fileLoggingTree;
    }

    /**
     * Each call gets a fresh instance that holds the same owner and the scope passed as obj, so
     * one lambda can be started many times.
     */
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ScopeLambda lambda = new ScopeLambda(this.owner, continuation);
        lambda.scope = obj;
        return lambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        ScopeLambda lambda;
        lambda = (ScopeLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value of invokeSuspend is dropped and Unit is returned, so callers never receive a
        // suspension marker from here.
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure Result passed in is rethrown before startLogcat runs.
        kotlin.ResultKt.throwOnFailure(obj);

        FileLoggingTree.startLogcat(this.owner, coroutineScope);
        return kotlin.Unit.INSTANCE;
    }
}
