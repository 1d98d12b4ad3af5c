/*
 * Suspend effect, run for a LoginActionEvent, that records the logout confirmation in home
 * analytics and then asks the view model's logout helper to log out. The event itself is ignored:
 * create drops it and keeps only the view model, and invoke returns Unit.
 */
package app.bootstrap;

import analytics.AnalyticsTracker;
import app.login.events.LoginActionEvent;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogoutEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public LogoutEffect(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // No state is carried over, and every copy shares the same view model.
        return new LogoutEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogoutEffect effect = (LogoutEffect) create((LoginActionEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Tracking comes first, so the event is recorded even if the logout call then throws.
        AnalyticsTracker.track(this.viewModel.homeAnalytics.getTracker(), "home_confirm_logout", new kotlin.Pair[0]);
        this.viewModel.logoutHelper.logout();
        return Unit.INSTANCE;
    }
}
