/*
 * A three-argument suspend lambda that combines a Boolean flag and an AppLifecycleState into one
 * Boolean, true only when the flag is set and the state is OnForeground.
 */
package eu.sydania.lite.common.core;

public final class ForegroundCheckLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean foreground;
    public app.model.AppLifecycleState mode;
    public ForegroundCheckLambda(int arity, kotlin.coroutines.Continuation continuation) {super(arity, continuation);}
    /**
     * Builds a fresh instance for each call, copies both inputs into it and runs it at once; a
     * wrong type in either slot throws ClassCastException.
     */
    @Override public final Object invoke(Object p1, Object p2, Object p3) {
        boolean foreground = ((Boolean) p1).booleanValue();
        app.model.AppLifecycleState mode = (app.model.AppLifecycleState) p2;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p3;
        ForegroundCheckLambda l = new ForegroundCheckLambda(3, completion);
        l.foreground = foreground;
        l.mode = mode;
        return l.invokeSuspend(kotlin.Unit.INSTANCE);
    }
    public final Object invokeSuspend(Object obj) {
        boolean isForeground = this.foreground;
        app.model.AppLifecycleState event = this.mode;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // For example true with OnForeground gives true, while false with OnForeground, or true
        // with any other state, gives false.
        return Boolean.valueOf(isForeground && event == app.model.AppLifecycleState.OnForeground);
    }
}
