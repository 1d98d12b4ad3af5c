package eu.sydania.lite.common.core;

public final class BooleanLambda extends M6.i_2 implements T6.g {
    public boolean value;

    public BooleanLambda(int arity, K6.d cont){ super(arity, cont); }
    /**
     * Copies the boolean into a new instance and leaves the receiver unchanged.
     */
    public final K6.d create(Object obj, K6.d continuation) {
        BooleanLambda lambda = new BooleanLambda(2, continuation);
        lambda.value = ((Boolean) obj).booleanValue();
        return lambda;
    }
    public final Object invoke(Object obj, Object obj2) {
       return ((BooleanLambda) create((Boolean) obj, (K6.d) obj2)).invokeSuspend(F6.H_2.a);
    }

    /**
     * Returns the stored boolean unchanged.
     */
    public final Object invokeSuspend(Object obj) {
        boolean result = this.value;
        L6.a_2 suspended = L6.a_2.COROUTINE_SUSPENDED;
        k7.d.G(obj);
        return java.lang.Boolean.valueOf(result);
    }
}
