package eu.sydania.lite.common.core;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeLambda extends M6.i_2 implements T6.g {
    public final FileLoggingTree owner;

    public Object scope;
    public ScopeLambda(FileLoggingTree fileLoggingTree, K6.d continuation) {
        super(2, continuation);
        this.owner = fileLoggingTree;
    }

    public final K6.d create(Object obj, K6.d continuation) {
        ScopeLambda lambda = new ScopeLambda(this.owner, continuation);
        lambda.scope = obj;
        return lambda;
    }

    /**
     * Always returns unit, after invokeSuspend runs on a fresh instance.
     */
    public final Object invoke(Object obj, Object obj2) {
        ScopeLambda lambda;
        lambda = (ScopeLambda) create((CoroutineScope) obj, (K6.d) obj2);
        F6.H_2 unit = F6.H_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        L6.a_2 suspended = L6.a_2.COROUTINE_SUSPENDED;
        k7.d.G(obj);

        // Hands the scope received by invoke to startLogcat.
        FileLoggingTree.startLogcat(this.owner, coroutineScope);
        return F6.H_2.a;
    }
}
