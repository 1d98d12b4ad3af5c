/*
 * Suspend effect that routes a password-authenticated payment to a login navigation target. It
 * reads the flow type from the event's payment auth data and asks the view model's navigator to go
 * to the matching LoginAction. invoke builds a fresh copy through create and returns Unit.
 */
package app.bootstrap;

import app.event3.AuthUsingPassword;
import app.login.events.LoginAction;
import kotlin.ResultKt;
import app.event3.BaseEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentTypeEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseEvent event;
    public final HomeViewModel viewModel;

    public PaymentTypeEffect(BaseEvent event, Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.event = event;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope argument is dropped, and every copy keeps the same event and view
        // model.
        return new PaymentTypeEffect(this.event, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentTypeEffect effect = (PaymentTypeEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The event must be an AuthUsingPassword; any other BaseEvent throws ClassCastException
        // here.
        int ordinal = ((AuthUsingPassword) this.event).getPaymentAuthData().getFlowType().ordinal();
        // Ordinals 0, 1 and 2 map to DeeplinkPayment, DorvaTia and DirectPayment. Reordering the
        // type's constants changes the route taken.
        if (ordinal == 0) {
            this.viewModel.sydaniaNavigator.navigate(LoginAction.DeeplinkPayment);
        } else if (ordinal == 1) {
            this.viewModel.sydaniaNavigator.navigate(LoginAction.DorvaTia);
        } else if (ordinal == 2) {
            this.viewModel.sydaniaNavigator.navigate(LoginAction.DirectPayment);
        } else {
            // An ordinal above 2 throws NoWhenBranchMatchedException, so a new flow type needs its
            // own branch here.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
