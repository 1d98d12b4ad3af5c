/*
 * Suspend lambda that turns each AppLifecycleState it receives into an analytics event sent
 * through the service locator's event dispatcher. invoke builds a fresh instance through create,
 * which stores the state, then runs invokeSuspend once and returns Unit whatever that produced.
 * There is no suspension point, so each call runs to completion on the caller's thread.
 */
package app.bootstrap;

import analytics.AnalyticsTracker;
import app.model.AppLifecycleState;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppLifecycleEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;
    /**
     * Held so that each copy made by create reaches the same service locator.
     */
    public final ServiceApplication application;

    public AppLifecycleEffect(ServiceApplication serviceApplication, Continuation continuation) {
        super(2, continuation);
        this.application = serviceApplication;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AppLifecycleEffect effect = new AppLifecycleEffect(this.application, continuation);
        effect.state = obj;
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppLifecycleEffect effect = (AppLifecycleEffect) create((AppLifecycleState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppLifecycleState appLifecycleState = (AppLifecycleState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; invoke passes Unit, so nothing is thrown on
        // that path.
        ResultKt.throwOnFailure(obj);
        // Branches on the ordinal, so reordering AppLifecycleState's constants swaps which event
        // is sent; an ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
        int ordinal = appLifecycleState.ordinal();
        if (ordinal == 0) {
            AnalyticsTracker.track(this.application.getServiceLocator().eventDispatcher, "app_in_foreground", new kotlin.Pair[0]);
        } else if (ordinal == 1) {
            AnalyticsTracker.track(this.application.getServiceLocator().eventDispatcher, "app_in_background", new kotlin.Pair[0]);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
