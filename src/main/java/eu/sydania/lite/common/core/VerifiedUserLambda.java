/*
 * A two-argument suspend lambda that receives UserDetails and starts PelneLinManager's
 * initialization only when init has not started, no duplicate warning is showing and the business
 * status is VerifiedByAcquirer.
 */
package eu.sydania.lite.common.core;

import eu.sydania.lite.common.data.domain.BusinessStatus;
import eu.sydania.lite.common.data.domain.UserDetails;

public final class VerifiedUserLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PelneLinManager owner;
    public Object userDetails;

    public VerifiedUserLambda(PelneLinManager pelneLinManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = pelneLinManager;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call gets a fresh instance that holds the same manager and the incoming details.
        VerifiedUserLambda lambda = new VerifiedUserLambda(this.owner, continuation);
        lambda.userDetails = obj;
        return lambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        VerifiedUserLambda lambda = (VerifiedUserLambda) create((UserDetails) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned.
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        UserDetails userDetails = (UserDetails) this.userDetails;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // All three checks must pass; for example, a VerifiedByAcquirer user does nothing while
        // getInitStarted() is true, and null details throw at getBusinessStatus once the first two
        // checks pass.
        if (!this.owner.getInitStarted() && !((Boolean) this.owner.getDuplicateWarningShown().getValue()).booleanValue() && userDetails.getBusinessStatus() == BusinessStatus.VerifiedByAcquirer) {
            this.owner.startInitialization(userDetails);
        }
        return kotlin.Unit.INSTANCE;
    }
}
