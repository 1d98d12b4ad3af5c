package eu.sydania.lite.common.core;

public final class ForegroundCheckLambda extends M6.i_2 implements T6.h_2 {
    public boolean foreground;
    public K3.LifecycleEvent mode;
    public ForegroundCheckLambda(int arity, K6.d continuation) {super(arity, continuation);}
    /**
     * Builds a fresh instance per call, so separate calls never share foreground or mode.
     */
    @Override public final Object invoke(Object p1, Object p2, Object p3) {
        boolean foreground = ((Boolean) p1).booleanValue();
        K3.LifecycleEvent mode = (K3.LifecycleEvent) p2;
        K6.d completion = (K6.d) p3;
        ForegroundCheckLambda l = new ForegroundCheckLambda(3, completion);
        l.foreground = foreground;
        l.mode = mode;
        return l.invokeSuspend(F6.H_2.a);
    }
    public final Object invokeSuspend(Object obj) {
        boolean isForeground = this.foreground;
        K3.LifecycleEvent event = this.mode;
        L6.a_2 suspended = L6.a_2.COROUTINE_SUSPENDED;
        k7.d.G(obj);
        // True only when the flag is set and the event is OnForeground.
        return Boolean.valueOf(isForeground && event == K3.LifecycleEvent.OnForeground);
    }
}
