/*
 * Given UserDetails, replaces the registration view state with one built wholly from those
 * details. The portal URL, mid and acquirer fields come from getPosRt(). The info text combines
 * the details with device data read fresh from deviceInfoProvider on each attempt.
 * StatusUpdateCoroutine writes the same mutableState.
 */
package app.registration2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.support.CoroutineSupport;

import eu.sydania.lite.common.data.domain.UserDetails;

import kotlinx.coroutines.flow.MutableStateFlow;

/* Updates the view state whenever new user details arrive. */
public final class UserDetailsUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final PosRegistrationViewModel owner;

    public UserDetailsUpdateCoroutine(PosRegistrationViewModel posRegistrationViewModel, Continuation completion) {
        super(2, completion);
        this.owner = posRegistrationViewModel;
    }

    @Override
    public final Continuation create(Object value2, Continuation completion) {
        UserDetailsUpdateCoroutine userDetailsUpdateCoroutine = new UserDetailsUpdateCoroutine(this.owner, completion);
        userDetailsUpdateCoroutine.value = value2;
        return userDetailsUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UserDetailsUpdateCoroutine) create((UserDetails) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str;
        String mid;
        String acquirerCountry;
        String acquirerFiscalCode;
        String acquirerLegalName;
        String portalUrl;
        Object obj;
        UserDetails userDetails = (UserDetails) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PosRegistrationViewModel posRegistrationViewModel = this.owner;
        MutableStateFlow state = posRegistrationViewModel.mutableState;
        // The current state serves only as the expected value for compareAndSet, and none of its
        // fields carry over. The loop retries whenever another writer, such as the
        // device-information update, replaced the state first.
        do {
            Object value2 = state.getValue();
            PosRegistrationViewState posRegistrationViewState = (PosRegistrationViewState) value2;
            str = CoroutineSupport.formatRegistrationInfo(userDetails, posRegistrationViewModel.deviceInfoProvider.getDeviceInformation());
            // getPosRt() is called once per field on every retry. mid fills the third constructor
            // slot, the one the device-information update fills from contractNumber.
            mid = userDetails.getPosRt().getMid();
            acquirerCountry = userDetails.getPosRt().getAcquirerCountry();
            acquirerFiscalCode = userDetails.getPosRt().getAcquirerFiscalCode();
            acquirerLegalName = userDetails.getPosRt().getAcquirerLegalName();
            portalUrl = userDetails.getPosRt().getPortalUrl();
            obj = value2;
        } while (!state.compareAndSet(obj, new PosRegistrationViewState(portalUrl, str, mid, acquirerCountry, acquirerFiscalCode, acquirerLegalName)));
        return Unit.INSTANCE;
    }
}
