package eu.sydania.lite.common.core;

import eu.sydania.lite.common.data.domain.BusinessStatus;
import eu.sydania.lite.common.data.domain.UserDetails;

public final class VerifiedUserLambda extends M6.i_2 implements T6.g {
    public final PelneLinManager owner;
    public Object userDetails;

    public VerifiedUserLambda(PelneLinManager pelneLinManager, K6.d continuation) {
        super(2, continuation);
        this.owner = pelneLinManager;
    }

    public final K6.d create(Object obj, K6.d continuation) {
        VerifiedUserLambda lambda = new VerifiedUserLambda(this.owner, continuation);
        lambda.userDetails = obj;
        return lambda;
    }

    /**
     * Always returns unit, whatever invokeSuspend produced.
     */
    public final Object invoke(Object obj, Object obj2) {
        VerifiedUserLambda lambda = (VerifiedUserLambda) create((UserDetails) obj, (K6.d) obj2);
        F6.H_2 unit = F6.H_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        UserDetails userDetails = (UserDetails) this.userDetails;
        L6.a_2 suspended = L6.a_2.COROUTINE_SUSPENDED;
        k7.d.G(obj);
        // Initialization starts only when not already started, no duplicate warning is showing,
        // and the business is VerifiedByAcquirer. A null userDetails throws only once the first
        // two checks pass.
        if (!this.owner.initStarted && !((Boolean) this.owner.duplicateWarningShown.getValue()).booleanValue() && userDetails.getBusinessStatus() == BusinessStatus.VerifiedByAcquirer) {
            this.owner.startInitialization(userDetails);
        }
        return F6.H_2.a;
    }
}
