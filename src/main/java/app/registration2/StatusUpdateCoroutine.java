/*
 * Given a DeviceInformation value, rebuilds the registration view state so its info text combines
 * the stored user details with that device data. The other five fields are left as they were.
 * create copies the lambda with the incoming value, invoke runs it at once, and the body has no
 * suspension point.
 */
package app.registration2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.DeviceInformation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.support.CoroutineSupport;

import kotlinx.coroutines.flow.MutableStateFlow;

/* Updates the view state whenever new device information arrives. */
public final class StatusUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final PosRegistrationViewModel owner;

    public StatusUpdateCoroutine(PosRegistrationViewModel posRegistrationViewModel, Continuation completion) {
        super(2, completion);
        this.owner = posRegistrationViewModel;
    }

    @Override
    public final Continuation create(Object value2, Continuation completion) {
        StatusUpdateCoroutine statusUpdateCoroutine = new StatusUpdateCoroutine(this.owner, completion);
        // The incoming element is kept in value because invokeSuspend receives only the resumption
        // result, which invoke sets to Unit.
        statusUpdateCoroutine.value = value2;
        return statusUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StatusUpdateCoroutine) create((DeviceInformation) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        Object obj;
        DeviceInformation deviceInformation = (DeviceInformation) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result carries a failure; invoke always supplies Unit, so that path
        // continues.
        ResultKt.throwOnFailure(result);
        PosRegistrationViewModel posRegistrationViewModel = this.owner;
        MutableStateFlow state = posRegistrationViewModel.mutableState;
        // The loop reads the current state and builds a new one from it. compareAndSet succeeds
        // only if no other writer replaced the state in between; otherwise the loop retries with
        // the fresh value. This keeps a concurrent write from UserDetailsUpdateCoroutine, which
        // uses the same mutableState, from being lost.
        do {
            Object value2 = state.getValue();
            PosRegistrationViewState posRegistrationViewState = (PosRegistrationViewState) value2;
            str6 = CoroutineSupport.formatRegistrationInfo(posRegistrationViewModel.userDetailsStore.getUserDetails(), deviceInformation);
            str = posRegistrationViewState.portalUrl;
            str2 = posRegistrationViewState.contractNumber;
            str3 = posRegistrationViewState.acquirerCountry;
            str4 = posRegistrationViewState.acquirerFiscalCode;
            str5 = posRegistrationViewState.acquirerLegalName;
            obj = value2;
        } while (!state.compareAndSet(obj, new PosRegistrationViewState(str, str6, str2, str3, str4, str5)));
        return Unit.INSTANCE;
    }
}
