package app.refund.admin;

import F6.H_2;

import androidx.compose.ui.focus.FocusRequester;

import app.receipt.util.AppUtils;

import coroutinecontext.Continuation2;

import coroutines.internal.InterceptedSuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import T6.g;

/**
 * Suspend block that asks the FocusRequester for focus once and never suspends.
 */
public final class RequestFocusEffect extends InterceptedSuspendLambda implements g {
    public final FocusRequester focusRequester;

    public RequestFocusEffect(FocusRequester focusRequester, Continuation2 continuation2) {
        super(2, continuation2);
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new RequestFocusEffect(this.focusRequester, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance for the given continuation and runs its body at once. It
        // returns the unit value, because the body cannot suspend.
        RequestFocusEffect requestFocusEffect = (RequestFocusEffect) create((CoroutineScope) obj, (Continuation2) obj2);
        H_2 unit = H_2.a;
        requestFocusEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        L6.a_2 coroutineSingletons = L6.a_2.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        this.focusRequester.requestFocus();
        return H_2.a;
    }
}
